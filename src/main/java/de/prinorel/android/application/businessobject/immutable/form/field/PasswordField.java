/*
 * Form field that adds nothing beyond what BaseFormField defines.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class PasswordField extends BaseFormField {
}
