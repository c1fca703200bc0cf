/*
 * Holds an authentication result: whether the user is logged in, a map of wrong fields, a form
 * description, and name and customer id strings.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.dto.form.FormComponent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class Authentication {

    public Map<String, String> wrongFields;
    public boolean loggedIn;
    public FormComponent form;

    public String firstName;
    public String lastName;
    public String sapCustomerId;

}
