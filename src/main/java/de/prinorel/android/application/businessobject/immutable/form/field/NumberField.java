/*
 * Adds no state or behaviour; all its fields come from BaseFormField.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

public class NumberField extends BaseFormField {}
