package de.prinorel.android.data.dto.form.field;

import de.prinorel.android.data.dto.form.ContentFormField;

/**
 * Checkbox field that only adds RESOURCE_TYPE, matching its Jackson subtype name.
 */
public class CheckboxFormField extends ContentFormField {

  public static final String RESOURCE_TYPE = "checkboxFormField";

}
