/*
 * Reports form validation as a hasErrors flag plus a map of wrong fields to strings, both filled
 * through ModelMapper.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class FormErrors {

    public boolean hasErrors;
    public Map<String, String> wrongFields;

}
