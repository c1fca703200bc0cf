/*
 * Form field type that adds no members to BaseFormField, inheriting everything.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class EmailField extends BaseFormField {

}
