package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

/**
 * {@link BaseFormField} which contains information about form dates.
 */
public class DateField extends BaseFormField {
}
