/*
 * Base DTO for a selectable form option that adds a display label and a submitted value to a
 * content component; the option, payment, shipping and account address DTOs all extend it.
 */
package de.prinorel.android.data.dto.form.option;

import de.prinorel.android.data.dto.content.ContentComponent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * DTO for field option values.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class ResourceOptions extends ContentComponent {
    // Each subclass declares its own RESOURCE_TYPE, which hides this one rather than overriding
    // it, because static fields are not polymorphic.
    public static final String RESOURCE_TYPE = "option";
    public String label;
    public String value;
}
