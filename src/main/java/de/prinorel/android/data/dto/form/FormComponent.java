/*
 * Describes a whole form: an action and method string plus its fields in list order. Each entry in
 * formFields gets its concrete class from its resourceType.
 */
package de.prinorel.android.data.dto.form;

import de.prinorel.android.data.dto.content.ContentComponent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                             "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
                            })
public class FormComponent extends ContentComponent {

    // The resourceType value that identifies a form.
    public static final String RESOURCE_TYPE = "form";
    public String action;
    public List<ContentFormField> formFields;
    public String method;

}
