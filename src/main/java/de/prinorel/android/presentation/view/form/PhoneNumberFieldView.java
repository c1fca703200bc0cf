/*
 * Binds a PhoneNumberField to a text input layout holding a single-line phone-keyboard edit text.
 * The same initialize-first sequence applies: initialize creates the edit text, applies the length
 * limit, prefills the value, sets the hint and active state, and unlocks ensureState. Edits clear
 * any error shown on the layout. isEnabledFor runs the validator supplied by the condition's type,
 * and executeReport adds the entered number under the field's name.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.PhoneNumberField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.QAUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.Map;

/**
 * Phone Number Field View
 * {@link PhoneNumberField}
 */
public class PhoneNumberFieldView extends TextInputLayout implements FieldViewMeta<PhoneNumberField> {

    /**
     * Optional caption whose enabled state and visibility setActive updates, if one was given.
     */
    @Nullable
    private TextView mCaptionView;

    private FormViewMeta<? extends Form> mParentFormViewMeta;
    private PhoneNumberField mField;
    private EditText mEditText;
    private boolean mInitialized;

    /**
     * Removes the layout's error as soon as the number is edited. It is only registered for fields
     * that are not disabled.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setError(null);
            setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public PhoneNumberFieldView(final Context context) {
        this(context, null);
    }

    public PhoneNumberFieldView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No edit text exists yet, and initialize must run before other calls.
     */
    public PhoneNumberFieldView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(@NonNull final FormViewMeta<?> parentFormViewMeta, @NonNull PhoneNumberField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;

        // getEditText returns null until this runs.
        mEditText = new TextInputEditText(getContext());
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Single line, so Enter does not insert line breaks into the number.
        mEditText.setSingleLine();
        // A non-positive max length disables both the length filter and the counter. With a max
        // length of 15, typing stops at 15 characters and the counter shows n/15.
        if (field.getMaxLength() > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())});
            setCounterMaxLength(field.getMaxLength());
            setCounterEnabled(true);
        }

        // Prefills only a non-empty stored value.
        if (!TextUtils.isEmpty(mField.getValue())) {
            mEditText.setText(mField.getValue());
        }

        addView(mEditText);

        // Lets getFormField, checkEnabled, executeReport and validate pass ensureState.
        mInitialized = true;

        // A disabled field is hidden with no hint. An enabled one gets a hint, is shown, and
        // listens for edits.
        if (mField.isDisabled()) {
            mEditText.removeTextChangedListener(mTextWatcher);
            setActive(false);
        } else {
            setHint(getLabelAndPlaceholder());
            setActive(true);
            mEditText.addTextChangedListener(mTextWatcher);
            if (mField.isRequired()) {
                // Bold marks a required field.
                setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        QAUtils.setDescription(mEditText, field);
    }

    @NonNull
    @Override
    public PhoneNumberField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        // FormViewUtils decides visibility from the field and its parent form meta.
        setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
    }

    @Override
    public boolean isEnabledFor(@NonNull final FormField.Validator enabledOn) {
        // Succeeds when the field is disabled or the validator for the condition's type accepts
        // the current text. Any exception thrown by validate counts as failure, so a bad pattern
        // also yields false.
        boolean fulfilled = false;
        if (!mField.isDisabled()) {
            try {
                enabledOn.getType().getValidator().validate(enabledOn.getPattern(), getFormFieldValue());
                fulfilled = true;
            } catch (Exception ignored) {
            }
        } else {
            fulfilled = true;
        }
        return fulfilled;
    }

    @Override
    public void setActive(final boolean active) {
        setEnabled(active);
        mEditText.setEnabled(active);
        // GONE removes the view from layout entirely while inactive.
        setVisibility(active ? VISIBLE : GONE);
        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(!active ? GONE : VISIBLE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull String errorMessage) {
        setError(errorMessage);
    }

    @Override
    public void setCaptionView(@NonNull TextView captionView) {
        mCaptionView = captionView;
    }

    @NonNull
    @Override
    public Map<String, Object> executeReport(@NonNull final Map<String, Object> report) {
        ensureState();

        // Reports only when the view is enabled and the field is not disabled. Entries with an
        // empty name or empty text are skipped, and the passed map is returned.
        if (isEnabled() && !mField.isDisabled()) {
            String name = mField.getName();
            String value = getFormFieldValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                report.put(name, value);
            }
        }
        return report;
    }

    @Override
    public void validate() throws ValidatorException {
        ensureState();
        // A null error message from the field becomes "".
        FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    private void ensureState() {
        if (!mInitialized) {
            // Reports FormView in the message rather than this class.
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        return mEditText.getText().toString();
    }

    @NonNull
    private String getErrorMessage() {
        String errorMessageCopy = mField.getErrorMessage();
        return errorMessageCopy == null ? "" : errorMessageCopy;
    }

    private String getLabelAndPlaceholder() {
        String labelCopy = mField.getLabel() == null ? "" : mField.getLabel();
        String placeholderCopy = mField.getPlaceholder() == null ? "" : "(" + mField.getPlaceholder() + ")";
        // With label "Phone", placeholder "mobile" and required false, the result is "Phone
        // (mobile) " followed by the optional text. With a null label, the result starts with a
        // space.
        return labelCopy + " " + placeholderCopy + ((mField.isRequired()) ? "" : " " + getContext().getString(R.string.text_optional));
    }
}
