/*
 * Wraps an EditText in a TextInputLayout to edit a text field. initialize creates the EditText,
 * applies the field's maximum length, preset value, hint and required styling, and makes a
 * disabled or hidden field inactive. While the field is active, a TextWatcher clears the error on
 * each edit and posts ChangeAddressServiceEvent on this view's own Bus for the postcode and
 * house-number field names. The hosting Context is registered on that Bus while the view is
 * attached to a window, so the Context's subscriber methods receive those events. The field's
 * value is the raw EditText text, which is used for reporting, for validation (skipped when
 * hidden) and for isEnabledFor.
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

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import de.prinorel.android.application.businessobject.immutable.form.field.TextField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.event.ChangeAddressServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.QAUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.Map;

/**
 * Template for {@link TextField}.
 */
public class TextFieldView extends TextInputLayout implements EditFieldView<TextField> {

    @Nullable
    private TextView mCaptionView;
    private TextField mField;
    private EditText mEditText;
    private boolean mInitialized;
    private FormViewMeta<? extends Form> mParentFormViewMeta;

    /**
     * Each view has its own Bus, so only objects registered on this instance receive its events.
     * ThreadEnforcer.ANY allows posting from any thread.
     */
    final Bus mBus = new Bus(ThreadEnforcer.ANY);

    /**
     * Names compared with the field name in the TextWatcher to decide which event to post.
     */
    private static final String SHIPPING_POSTCODE = "shipping_postcode";
    private static final String BILLING_POSTCODE = "billing_postcode";
    private static final String SHIPPING_HOUSE_NUMBER = "shipping_housenumber";
    private static final String BILLING_HOUSE_NUMBER = "billing_housenumber";
    /**
     * Postcode events start at four characters. House-number events have no minimum length.
     */
    private static final int MIN_POST_CODE_LENGTH =4;

    public TextFieldView(final Context context, final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextFieldView(final Context context) {
        this(context, null);
    }

    public TextFieldView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering and unregistering are paired with attach and detach, so the Context receives
        // events only while this view is in a window.
        mBus.register(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBus.unregister(getContext());
    }

    /**
     * Initializes view with {@link TextField}.
     *
     * @param parentFormViewMeta parent form view
     * @param field              field for view
     */
    public void initialize(@NonNull final FormViewMeta<?> parentFormViewMeta,
                           @NonNull final TextField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;
        // The EditText exists only after this point, so setActive, requestFieldFocus and
        // getEditText must not be called before initialize.
        mEditText = new TextInputEditText(getContext());
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        addView(mEditText);

        // A maximum length of 0 or less means no limit and no counter. With 5, input is capped at
        // five characters and the counter shows n/5.
        if (field.getMaxLength() > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())});
            setCounterMaxLength(field.getMaxLength());
            setCounterEnabled(true);
        }
        // The preset text is set before the TextWatcher is added, so it neither clears errors nor
        // posts address events.
        if (!TextUtils.isEmpty(mField.getValue())) {
            mEditText.setText(mField.getValue());
        }
        mInitialized = true;

        // An inactive field gets no hint, no watcher and no bold styling.
        if (mField.isDisabled() || mField.isHidden()) {
            mEditText.removeTextChangedListener(mTextWatcher);
            setActive(false);
        } else {
            setHint(getLabelAndPlaceholder());
            setActive(true);
            mEditText.addTextChangedListener(mTextWatcher);
            if (mField.isRequired()) {
                // Only required fields get the bold typeface, which marks their hint.
                setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        // The QA description is set whether or not the field is active.
        QAUtils.setDescription(mEditText, field);
    }

    @Override
    public void setText(@Nullable final CharSequence text) {
        ensureState();
        // For an active field this runs the TextWatcher, so it can clear the error and post
        // address events.
        mEditText.setText(text);
    }

    @Override
    public void requestFieldFocus() {
        ViewUtils.requestFocus(mEditText);
    }

    @NonNull
    @Override
    public TextField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        // hidden and disabled fields are both treated as inactive
        if (mField.isDisabled() || mField.isHidden()) {
            setActive(false);
        } else {
            setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
        }

    }

    @Override
    public boolean isEnabledFor(@NonNull final FormField.Validator enabledOn) {
        boolean validationResult = true;
        // Same rule as the tab field: a disabled field passes every validator, and any exception
        // from the validator yields false.
        if (!mField.isDisabled()) {
            try {
                enabledOn.getType().getValidator().validate(enabledOn.getPattern(), getFormFieldValue());
            } catch (final Exception e) {
                validationResult = false;
            }
        }
        return validationResult;
    }

    @Override
    public void setActive(final boolean active) {
        setEnabled(active);
        // The inner EditText is enabled separately, because enabling only the layout would leave
        // the input state unchanged.
        mEditText.setEnabled(active);
        setVisibility(active ? VISIBLE : GONE);
        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? VISIBLE : GONE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull final String errorMessage) {
        // The error stays until the next edit, when the TextWatcher clears it.
        setError(errorMessage);
    }

    @Override
    public void setCaptionView(@NonNull final TextView captionView) {
        mCaptionView = captionView;
    }

    @NonNull
    @Override
    public Map<String, Object> executeReport(@NonNull final Map<String, Object> report) {
        ensureState();
        // Both branches require a non-empty name and value; a visible field must also not be disabled. A hidden field's
        // preset value is therefore reported even though the user cannot see it.
        if (mField.isHidden()) {
            final String key = mField.getName();
            final String value = getFormFieldValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                report.put(key, value);
            } else if (isEnabled() && mField.isDisabled()) {
            }
        } else {
            final String key = mField.getName();
            final String value = getFormFieldValue();
            if (!mField.isDisabled() && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                report.put(key, value);
            }
        }
        return report;
    }

    @Override
    public void validate() throws ValidatorException {
        ensureState();
        // A hidden field is never validated, so its preset value cannot fail validation.
        if (!mField.isHidden()) {
            FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
        }
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized",
                    FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        // The text is not trimmed, so a value of only spaces counts as non-empty and is reported.
        return mEditText.getText().toString();
    }

    @NonNull
    private String getErrorMessage() {
        String field = mField.getErrorMessage();
        return field == null ? "" : field;
    }

    /**
     * Builds label, space, bracketed placeholder and then the optional marker. For example, label
     * "City", placeholder "Berlin" and not required give "City (Berlin) " plus the optional text.
     * A required field with no placeholder gives "City ".
     */
    private String getLabelAndPlaceholder() {
        final String label = mField.getLabel() == null ? "" : mField.getLabel();
        final String placeholder = mField.getPlaceholder() == null ? "" : "(" + mField.getPlaceholder() + ")";
        final String optional = mField.isRequired() ? "" : " " + getContext().getString(R.string.text_optional);
        return label + " " + placeholder + optional;
    }

    // posts address events for postcode and house number fields
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit clears the error and collapses the error area.
            setError(null);
            setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(final Editable s) {
            final String userInput = mEditText.getText().toString();
            // For a postcode field, "1234" posts an event and "123" does not. The inner empty
            // check cannot fail once the length is at least four.
            if(userInput.length()>=MIN_POST_CODE_LENGTH){
                if(BILLING_POSTCODE.equals(mField.getName())){
                    if (!TextUtils.isEmpty(userInput)) {
                        mBus.post(new ChangeAddressServiceEvent(BILLING_POSTCODE, userInput));
                    }
                }
                if (SHIPPING_POSTCODE.equals(mField.getName())){
                    if (!TextUtils.isEmpty(userInput)) {
                        mBus.post(new ChangeAddressServiceEvent(SHIPPING_POSTCODE, userInput));
                    }
                }
            }
            // A house-number event is posted for any non-empty input. Clearing the text posts
            // nothing.
            if(BILLING_HOUSE_NUMBER.equals(mField.getName())) {
                if (!TextUtils.isEmpty(userInput)) {
                    mBus.post(new ChangeAddressServiceEvent(BILLING_HOUSE_NUMBER, userInput));
                }
            }
            if(SHIPPING_HOUSE_NUMBER.equals(mField.getName())) {
                if (!TextUtils.isEmpty(userInput)) {
                    mBus.post(new ChangeAddressServiceEvent(SHIPPING_HOUSE_NUMBER, userInput));
                }
            }
        }
    };
}
