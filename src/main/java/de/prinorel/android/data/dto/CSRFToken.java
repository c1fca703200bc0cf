/*
 * Wraps a single CSRF token string, which ModelMapper reads and Jackson writes.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class CSRFToken {

    public String csrfToken;

}
