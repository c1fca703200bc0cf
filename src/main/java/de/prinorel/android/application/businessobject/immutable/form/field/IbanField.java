package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

/**
 * This is a field that transmits IBANs (international bank account numbers)
 */
public class IbanField extends BaseFormField {

}
