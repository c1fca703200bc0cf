package de.prinorel.android.data.dto.form.field;

import de.prinorel.android.data.dto.form.ContentFormField;

/**
 * Email field whose RESOURCE_TYPE equals the subtype name Jackson maps here.
 */
public class EmailFormField extends ContentFormField {

  public static final String RESOURCE_TYPE = "emailFormField";

}
