/*
 * Holds a form's method, action and field list and exposes them read-only. FormImpl$$Parcelable
 * fills the protected fields directly from the same package. getFormFields never returns null, and
 * getFieldNamed looks a field up by name.
 */
package de.prinorel.android.application.businessobject.immutable.form;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FormImpl implements Form {

    protected String method;

    protected String action;

    protected List<FormField> formFields;

    @Override
    @Nullable
    public String getMethod() {
        return method;
    }

    @Override
    @Nullable
    public String getAction() {
        return action;
    }

    @Override
    @NonNull
    public List<? extends FormField> getFormFields() {
        // A null list comes back as an empty list and a non-null one as an unmodifiable view, so
        // callers cannot change the stored list through the result.
        return this.formFields == null ? Collections.<FormField>emptyList() : Collections.unmodifiableList(this.formFields);
    }

    @Override
    @Nullable
    public FormField getFieldNamed(@Nonnull String fieldName) {
        // Returns the first field whose name equals fieldName and skips null entries. fieldName
        // must not be null, since equals is called on it.
        if (this.formFields != null) {
            for (FormField formField : this.formFields) {
                if (formField != null && fieldName.equals(formField.getName())) {
                    return formField;
                }
            }
        }
        return null;
    }
}
