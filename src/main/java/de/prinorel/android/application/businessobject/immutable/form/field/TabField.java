/*
 * A @Parcel BaseFormField subtype; read relies on its implicit no-argument constructor.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;

import org.parceler.Parcel;

@Parcel
public class TabField extends BaseFormField {

}
