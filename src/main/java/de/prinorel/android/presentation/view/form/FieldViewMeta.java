package de.prinorel.android.presentation.view.form;

import android.support.annotation.NonNull;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;

/**
 * Base interface of a view that shows a single form field.
 */
public interface FieldViewMeta<F extends FormField> extends ViewMeta {

    /**
     * Text sizes in sp, used with TypedValue.COMPLEX_UNIT_SP.
     */
    float CUSTOM_TEXT_SIZE = 16f;
    float CUSTOM_ERROR_TEXT_SIZE = 12f;
    float SUB_HEADER_CUSTOM_TEXT_SIZE = 14f;
    float HEADER_CUSTOM_TEXT_SIZE = 18f;
    /**
     * @return {@link FormField} field which is associated to field component
     */
    @NonNull
    F getFormField();


    /**
     * Recomputes active and enabled state from the field and its parent form.
     */
    void checkEnabled();

    /**
     * @return {@code true} if the field value passes the validator of the given type and pattern
     */
    boolean isEnabledFor(@NonNull FormField.Validator enabledOn);

    void setActive(boolean active);

    void setErrorMessage(@NonNull final String errorMessage);

    void setCaptionView(@NonNull final TextView captionView);
}
