/*
 * Phone number form field that adds no state beyond BaseFormField.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class PhoneNumberField extends BaseFormField {
}
