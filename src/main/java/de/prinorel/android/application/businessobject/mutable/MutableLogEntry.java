/*
 * Plain holder for a log record with the logging class name, a message and an exception. The
 * exception is itself a chain of nested entries, each with its own list of stack frames. Fields
 * are only written here, through setters, and have no getters; the FindBugs suppressions record
 * that ModelMapper reads them.
 */
package de.prinorel.android.application.businessobject.mutable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", justification = "Is mapped by ModelMapper and therefore not visually read")
public class MutableLogEntry {

    /**
     * Null when the record carries no exception; only this field links to the nested types below.
     */
    protected MutableLoggedException exception;
    protected String message;
    protected String className;

    public void setClassName(@Nullable String className) {
        this.className = className;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    public void setException(@Nullable MutableLoggedException exception) {
        this.exception = exception;
    }

    /**
     * Despite its name, this is not a Throwable. It stores an exception's class name and message
     * as strings, and cause points to another instance to form a chain that ends where cause is
     * null.
     */
    @SuppressFBWarnings(value = "NM_CLASS_NOT_EXCEPTION", justification = "Is mapped by ModelMapper and therefore not visually read")
    public static class MutableLoggedException {

        private MutableLoggedException cause;
        private String exceptionClass;
        private String message;
        private List<MutableStacktraceElement> stacktraceElements;

        public void setMessage(@Nullable String message) {
            this.message = message;
        }

        public void setExceptionClass(@Nullable String exceptionClass) {
            this.exceptionClass = exceptionClass;
        }

        public void setCause(@Nullable MutableLoggedException cause) {
            this.cause = cause;
        }

        /**
         * The given list is stored as is, so later changes the caller makes to it show through
         * here.
         */
        public void setStacktraceElements(@Nullable List<MutableStacktraceElement> stacktraceElements) {
            this.stacktraceElements = stacktraceElements;
        }
    }

    /**
     * Describes one stack frame by class, method, file name and line number.
     */
    public static class MutableStacktraceElement {

        private String className;
        private String methodName;
        private String fileName;
        /**
         * A primitive int, so a frame whose line is never set reads as 0 rather than null.
         */
        private int lineNumber;

        public void setClassName(@Nullable String className) {
            this.className = className;
        }

        public void setMethodName(@Nullable String methodName) {
            this.methodName = methodName;
        }

        public void setFileName(@Nullable String fileName) {
            this.fileName = fileName;
        }

        public void setLineNumber(int lineNumber) {
            this.lineNumber = lineNumber;
        }
    }

}
