/*
 * Holds a hidden field's stored value in an invisible Space so the value still reaches the form
 * report. After initialize the view is GONE and nothing here changes that; setActive,
 * setErrorMessage and setCaptionView have no effect, and validate never throws. The value comes
 * from the field itself, not from user input, and is added under the field name unless the field
 * is disabled or the name or value is empty.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.HiddenField;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;

import java.util.Map;

/**
 * {@link Space} implementation of {@link FieldViewMeta} to hold a {@link HiddenField} defined in form.
 */
public class HiddenFieldView extends Space implements FieldViewMeta<HiddenField> {
    private boolean mInitialized;
    private HiddenField mField;

    public HiddenFieldView(final Context context) {
        this(context, null);
    }

    public HiddenFieldView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiddenFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(@NonNull final HiddenField field) {
        mField = field;

        mInitialized = true;
        // Stays GONE from here on, since setActive and checkEnabled never change visibility.
        setVisibility(View.GONE);
    }

    @Override
    @NonNull
    public HiddenField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
    }

    /**
     * Unlike the other field views, a validator without a type is skipped and counts as passing; a
     * disabled field also passes, and any exception from validation gives false.
     */
    @Override
    public boolean isEnabledFor(@NonNull final FormField.Validator enabledOn) {
        boolean result = true;
        if (!mField.isDisabled()) {
            try {
                final String value = getFormFieldValue();
                if(enabledOn.getType() != null) {
                    enabledOn.getType().getValidator().validate(enabledOn.getPattern(), value);
                }
            } catch (Exception ignored) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void setActive(final boolean active) {
    }

    @Override
    public void setErrorMessage(final @NonNull String errorMessage) {
        // do nothing
    }

    @Override
    public void setCaptionView(final @NonNull TextView captionView) {
        // do nothing
    }

    @Override
    @NonNull
    public Map<String, Object> executeReport(final @NonNull Map<String, Object> report) {
        ensureState();

        if (!mField.isDisabled()) {
            final String key = mField.getName();
            final String value = getFormFieldValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                report.put(key, value);
            }
        }
        return report;
    }

    @Override
    public void validate() throws ValidatorException {
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        // A null value becomes an empty string, which executeReport then leaves out.
        return mField.getValue() == null ? "" : mField.getValue();
    }
}
