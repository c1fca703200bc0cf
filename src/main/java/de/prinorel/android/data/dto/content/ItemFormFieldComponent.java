/*
 * Carries only a label for a form-field item, beyond the inherited resourceType.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class ItemFormFieldComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "itemFormField";

    public String label;
}
