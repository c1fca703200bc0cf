/*
 * Extends the field view contract with setting text and requesting focus, for fields edited as
 * text.
 */
package de.prinorel.android.presentation.view.form;

import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;

public interface EditFieldView<F extends FormField> extends FieldViewMeta<F> {
    void setText(@Nullable CharSequence text);
    void requestFieldFocus();
}
