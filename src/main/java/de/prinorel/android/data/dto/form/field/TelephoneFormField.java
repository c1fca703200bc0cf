package de.prinorel.android.data.dto.form.field;

import de.prinorel.android.data.dto.form.ContentFormField;

/**
 * Telephone field whose RESOURCE_TYPE is the shorter "telFormField" subtype name.
 */
public class TelephoneFormField extends ContentFormField {

  public static final String RESOURCE_TYPE = "telFormField";

}
