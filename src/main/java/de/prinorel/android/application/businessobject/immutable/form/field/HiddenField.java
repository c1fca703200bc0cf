/*
 * A form field type that adds nothing to BaseFormField.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class HiddenField extends BaseFormField {
}
