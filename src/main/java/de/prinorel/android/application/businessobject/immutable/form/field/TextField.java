/*
 * A BaseFormField subtype with no members of its own.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class TextField extends BaseFormField {
}
