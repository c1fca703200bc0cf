/*
 * Holds version, build date and run modes as strings; inside this package the simple name System
 * refers to this class, not java.lang.System.
 */
package de.prinorel.android.data.dto.configuration;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class System {
    public String version;
    public String dateOfBuild;
    public String[] runmode;
}
