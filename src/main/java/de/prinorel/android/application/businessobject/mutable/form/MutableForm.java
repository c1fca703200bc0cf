/*
 * Editable FormImpl: ModelMapper copies an existing form into it, and setFormFields then replaces
 * the whole field list.
 */
package de.prinorel.android.application.businessobject.mutable.form;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;

import java.util.List;

import org.modelmapper.ModelMapper;

public class MutableForm extends FormImpl{

    /**
     * This is the only constructor, so a source form is always required.
     */
    public MutableForm(@NonNull FormImpl immutableForm, @NonNull ModelMapper modelMapper) {
        modelMapper.map(immutableForm, this);
    }

    public void setFormFields(List<FormField> formFields) {
        this.formFields = formFields;
    }
}
