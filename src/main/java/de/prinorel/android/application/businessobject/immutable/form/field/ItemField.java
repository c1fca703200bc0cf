/*
 * Form field with no members of its own; all state is inherited.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class ItemField extends BaseFormField {

}
