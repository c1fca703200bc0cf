/*
 * Renders an e-mail form field as a single-line text input inside a Material text input layout,
 * tied to the field's value, length limit and flags. A caller must run initialize with the parent
 * form view and the field before any method that calls ensureState. initialize builds the edit
 * text and applies the hint, required styling and the read-only or disabled state. Later the
 * parent form drives checkEnabled, validate and executeReport, which read the text the user typed
 * rather than the field's stored value. While the field is editable, a text watcher clears any
 * shown error as soon as the text changes.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.EmailField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.QAUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.Map;

public class EmailFieldView extends TextInputLayout implements EditFieldView<EmailField> {

    /**
     * Optional label supplied through setCaptionView; setActive mirrors its enabled state and
     * visibility when it is set.
     */
    @Nullable private TextView mCaptionView;
    private EmailField mField;
    /**
     * Parent form that checkEnabled passes to FormViewUtils.shouldBeActive to decide whether this
     * field is shown.
     */
    private FormViewMeta<? extends Form> mParentFormViewMeta;
    private EditText mEditText;
    /**
     * Set once initialize has created the edit text; ensureState throws while it is false.
     */
    private boolean mInitialized;

    /**
     * Registered only for editable fields; clearing the error and then turning error display off
     * on every change removes a validation message as soon as the user edits.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EmailFieldView.this.setError(null);
            EmailFieldView.this.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public EmailFieldView(Context context) {
        this(context, null);
    }

    public EmailFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmailFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(@NonNull final FormViewMeta<?> parentFormViewMeta, @NonNull final EmailField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;

        mEditText = new TextInputEditText(getContext());
        // CUSTOM_TEXT_SIZE comes from FieldViewMeta and is applied in scaled pixels, so it follows
        // the user's font-size setting.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, CUSTOM_TEXT_SIZE);//16sp
        // The e-mail variation only refines the text class, so both flags are combined to request
        // address input.
        mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        mEditText.setSingleLine();
        // A max length of zero or less means no limit; a positive value such as 50 blocks typing
        // past 50 characters and shows the layout's counter against 50.
        if (field.getMaxLength() > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())});
            setCounterMaxLength(field.getMaxLength());
            setCounterEnabled(true);
        }

        // Prefill only when the stored value has text, so a null or empty value leaves the edit
        // text blank.
        if (!TextUtils.isEmpty(mField.getValue())) {
            mEditText.setText(mField.getValue());
        }

        addView(mEditText);

        mInitialized = true;

        // Disabled fields are hidden and get no hint or watcher; otherwise the hint joins label,
        // placeholder and an optional marker, and required fields get a bold typeface.
        if (mField.isDisabled()) {
            setActive(false);
            mEditText.removeTextChangedListener(mTextWatcher);
        } else {
            setActive(true);
            setHint(getLabelAndPlaceholder());
            if (mField.isRequired()) {
                setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Read-only fields stay visible with their text but both the layout and the edit text
            // are disabled, so the value is shown and reported but cannot be edited.
            if (mField.isReadOnly()) {
                mEditText.removeTextChangedListener(mTextWatcher);
                setEnabled(false);
                mEditText.setEnabled(false);
            } else {
                mEditText.addTextChangedListener(mTextWatcher);
            }
        }
        QAUtils.setDescription(mEditText, field);
    }

    @Override
    @NonNull
    public EmailField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void setText(@Nullable final CharSequence text) {
        ensureState();
        mEditText.setText(text);
    }

    /**
     * Order matters: setActive enables the views whenever the field should be active, then the two
     * calls after it force read-only fields back to disabled while visibility stays as setActive
     * left it.
     */
    @Override
    public void checkEnabled() {
        ensureState();
        setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
        setEnabled(!mField.isReadOnly());
        mEditText.setEnabled(!mField.isReadOnly());
    }

    @Override
    public boolean isEnabledFor(@NonNull final FormField.Validator enabledOn) {
        boolean result = true;
        if (!mField.isDisabled()) {
            try {
                enabledOn.getType().getValidator().validate(enabledOn.getPattern(), getFormFieldValue());
            } catch (Exception ignored) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void setActive(final boolean active) {
        setEnabled(active);
        mEditText.setEnabled(active);
        setVisibility(active ? View.VISIBLE : View.GONE);
        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? View.VISIBLE : View.GONE);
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

    @Override
    @NonNull
    public Map<String, Object> executeReport(@NonNull final Map<String, Object> report) {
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
        ensureState();
        FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        return mEditText.getText().toString();
    }

    @NonNull
    private String getErrorMessage() {
        return mField.getErrorMessage() == null ? "" : mField.getErrorMessage();
    }

    /**
     * Builds the hint as label, a space, the placeholder in parentheses and, for optional fields,
     * a space plus the localized optional text. For example, a required field with label Email and
     * placeholder work gives "Email (work)", and a required field with null label and placeholder
     * gives a single space.
     */
    private String getLabelAndPlaceholder(){
        String label = mField.getLabel() == null ? "" : mField.getLabel();
        String placeholder = mField.getPlaceholder() == null ? "" : "(" + mField.getPlaceholder() + ")";
        String optional = mField.isRequired()?"":" "+getContext().getString(R.string.text_optional);

        return label+" "+placeholder+optional;
    }

    @Override
    public void requestFieldFocus() {
        // Focus goes to the inner edit text, not to the surrounding layout.
        ViewUtils.requestFocus(mEditText);
    }
}
