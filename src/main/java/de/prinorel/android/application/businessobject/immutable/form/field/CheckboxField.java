package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

/**
 * Checkbox field
 */
public class CheckboxField extends BaseFormField {
}
