/*
 * Describes a logged message with the class name and an optional exception. LoggedException holds
 * an exception as plain data: class name, message, stack frames and a nested cause, so a chain of
 * causes becomes a chain of LoggedException objects. StacktraceElement holds one frame's class,
 * method, file and line number.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(justification = "The values are mapped by ModelMapper and Jackson",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class LogEntry {

    public String className;
    public String message;
    public LoggedException exception;

    @SuppressFBWarnings(justification = "The values are mapped by ModelMapper and Jackson. The class should not extend Exception",
            value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "NM_CLASS_NOT_EXCEPTION"})
    public static class LoggedException {
        public String exceptionClass;
        public String message;
        public List<StacktraceElement> stacktraceElements;
        public LoggedException cause;
    }

    @SuppressFBWarnings(justification = "The values are mapped by ModelMapper and Jackson",
            value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
    public static class StacktraceElement {
        public String className;
        public String methodName;
        public String fileName;
        public int lineNumber;
    }
}
