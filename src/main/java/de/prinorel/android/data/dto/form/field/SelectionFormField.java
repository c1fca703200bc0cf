package de.prinorel.android.data.dto.form.field;

import de.prinorel.android.data.dto.form.ContentFormField;

/**
 * Selection field whose RESOURCE_TYPE is "selectFormField", not the class name.
 */
public class SelectionFormField extends ContentFormField {

  public static final String RESOURCE_TYPE = "selectFormField";

}
