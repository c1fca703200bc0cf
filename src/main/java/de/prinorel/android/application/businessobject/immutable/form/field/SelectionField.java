package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

/** A form field in a form. */
public class SelectionField extends BaseFormField {

}
