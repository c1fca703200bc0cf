/*
 * Form field type that adds no members beyond what BaseFormField provides.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class RadioGroupField extends BaseFormField {
}
