/*
 * Shows a form field as a group of radio buttons, one for each labelled option, and reports the
 * chosen option's value back to the parent form. initialize must be called first: it stores the
 * field and the parent form, builds the child views through fillView and sets mInitialized, which
 * ensureState checks before the field is read, enabled, reported or validated. The chosen value is
 * recovered by matching the checked button's text against each option's button text. Checking a
 * button makes the parent form re-evaluate which fields are enabled and hides the error line. In
 * shipping-address mode each option also gets edit and delete buttons that report to
 * OnButtonsClickListener.
 */
package de.prinorel.android.presentation.view.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RadioGroupFieldView extends RadioGroup implements FieldViewMeta<RadioGroupField> {

    /**
     * Field name whose buttons are laid out horizontally, and which is disabled after initialize
     * when the field is read-only.
     */
    private static final String CUSTOMER_TYPE_FIELD_NAME = "billing_customerType";

    /**
     * Field name whose first option is preselected in fillView when the field has no value yet.
     */
    private static final String SHIPPING_ADDRESS_FIELD_NAME = "shipping_addressId";
    /**
     * Holds only the option buttons, in option order. The error line and the edit/delete rows are
     * children of the group but are not in this list.
     */
    private final List<RadioButton> mRadioButtons = new ArrayList<>();
    private @Nullable TextView mCaptionView;
    private FormViewMeta<? extends Form> mParentFormViewMeta;
    private RadioGroupField mField;
    /**
     * Becomes true inside initialize after fillView, before setActive runs; ensureState throws
     * while it is false.
     */
    private boolean mInitialized;
    private int mRadioButtonGravity;
    private AccountManageType mAccountManageType;
    private TextView mErrorTextView;
    private OnButtonsClickListener mOnButtonsClickListener;

    public interface OnButtonsClickListener {
        void onDeleteShippingAddress(String addressId);

        void onUpdateShippingAddress(String addressId);
    }

    /**
     * Attached only to active fields. Other fields may depend on this value, so each change
     * re-runs the parent's enablement pass and clears any error shown.
     */
    private final RadioGroup.OnCheckedChangeListener mCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            mParentFormViewMeta.updateFieldsEnabled();
            mErrorTextView.setVisibility(GONE);
        }
    };

    public RadioGroupFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioGroupFieldView(Context context) {
        this(context, null);
    }

    /**
     * The listener is attached only after fillView, so buttons checked while the group is being
     * built do not reach the parent form.
     */
    public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta,
                           @NonNull RadioGroupField field, int radioButtonGravity, AccountManageType accountManageType, OnButtonsClickListener onButtonsClickListener) {
        mParentFormViewMeta = parentFormViewMeta;
        mRadioButtonGravity = radioButtonGravity;
        this.mAccountManageType = accountManageType;
        mField = field;
        mOnButtonsClickListener = onButtonsClickListener;
        if (CUSTOMER_TYPE_FIELD_NAME.equals(mField.getName())) {
            setOrientation(HORIZONTAL);
        }
        fillView();
        mInitialized = true;
        // Hidden fields, and disabled fields with no options, are hidden and get no listener. A
        // disabled field that has options stays active here.
        if ((mField.isDisabled() && mField.getOptions().isEmpty()) || mField.isHidden()) {
            setActive(false);
            setOnCheckedChangeListener(null);
        } else {
            setActive(true);
            setOnCheckedChangeListener(mCheckedChangeListener);
        }
        // The field stays visible but cannot be changed; this applies only to the customer-type
        // field.
        if (mField.isReadOnly() && mField.getName().equals(CUSTOMER_TYPE_FIELD_NAME)) {
            setEnabled(false);
        }
    }

    /**
     * ViewGroup.setEnabled does not reach the children, so each option button is toggled
     * explicitly.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (RadioButton radioButton : mRadioButtons) {
            radioButton.setEnabled(enabled);
        }

    }

    @Override
    public @NonNull RadioGroupField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        if (mField.isDisabled() || mField.getOptions().isEmpty() || mField.isHidden()) {
            setActive(false);
        } else {
            setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
        }
    }

    @Override
    public boolean isEnabledFor(@NonNull FormField.Validator enabledOn) {
        if (!mField.isDisabled()) {
            try {
                enabledOn.getType().getValidator().validate(enabledOn.getPattern(), getFormFieldValue());
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setActive(boolean active) {
        setEnabled(active);
        setVisibility(active ? VISIBLE : GONE);

        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? VISIBLE : GONE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull String errorMessage) {
        mErrorTextView.setVisibility(VISIBLE);
        mErrorTextView.setError(errorMessage);
        mErrorTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.conrad_red));
        // Appends a single trailing space to the message, with fixed German locale formatting.
        mErrorTextView.setText(String.format(Locale.GERMANY, "%s%s", errorMessage, " "));
        mErrorTextView.setTextSize(12);
    }

    @Override
    public void setCaptionView(@NonNull TextView captionView) {
        mCaptionView = captionView;
    }

    @Override
    public @NonNull Map<String, Object> executeReport(@NonNull Map<String, Object> report) {
        ensureState();

        if (mField.isHidden()) {
            String key = mField.getName();
            String value = getFormFieldValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                report.put(key, value);

            } else if (isEnabled() && !mField.isDisabled() && mField.getOptions().isEmpty()) {
            }
        } else {
            String key = mField.getName();
            String value = getFormFieldValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                report.put(key, value);
            }
        }
        return report;
    }

    @Override
    public void validate() throws ValidatorException {
        ensureState();
        if (!mField.isHidden()) {
            FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    private void fillView() {
        List<? extends ResourceOptions> options = mField.getOptions();
        // Added before any button, so the error line sits above the options.
        mErrorTextView = new TextView(getContext());
        mErrorTextView.setVisibility(GONE);
        addView(mErrorTextView);
        for (int indexOption = 0; indexOption < options.size(); indexOption++) {
            ResourceOptions option = options.get(indexOption);
            String label = option.getLabel();
            String value = option.getValue();

            // Preselect the first shipping address when no value is set yet
            if (indexOption == 0
                    && !TextUtils.isEmpty(mField.getName())
                    && mField.getName().equals(SHIPPING_ADDRESS_FIELD_NAME)
                    && TextUtils.isEmpty(mField.getValue())) {
                // This runs before the label check, so the value is set even when the first option
                // gets no button; it must run before the setChecked below so that the first button
                // starts checked.
                mField.setValue(value);
            }

            // Options with an empty label get no button and cannot be chosen.
            if (!TextUtils.isEmpty(label)) {
                RadioButton radioButton = new AppCompatRadioButton(getContext());
                radioButton.setGravity(mRadioButtonGravity);
                radioButton.setText(buttonText(label));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.f);
                // Dividing the pixel dimension by the density gives its dp count, which is then
                // used as pixels; for example, 24 px at density 2.0 gives a 12 px top padding.
                int paddingTop = (int) (getResources().getDimension(R.dimen.padding_text_radio_button) / getResources().getDisplayMetrics().density);
                radioButton.setPadding(0, paddingTop, 0, 0);

                // The theme-aware getColorStateList overload exists only from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    radioButton.setTextColor(getResources()
                            .getColorStateList(R.color.text_color_cyan_lightgrey_selector, getContext().getTheme()));
                } else {
                    radioButton.setTextColor(getResources()
                            .getColorStateList(R.color.text_color_cyan_lightgrey_selector));
                }

                // A new view has no id (-1). RadioGroup tracks the checked button by id, and
                // getFormFieldValue compares ids, so each button needs a positive one.
                if (radioButton.getId() <= 0) {
                    radioButton.setId(ViewUtils.generateViewId());
                }

                // An option with an empty value is never checked, even when the field's value is
                // empty too.
                radioButton.setChecked(!TextUtils.isEmpty(value) && value.equals(mField.getValue()));

                mRadioButtons.add(radioButton);
                addView(radioButton);
                // In shipping-address mode, each option button is followed by its own row of edit
                // and delete buttons.
                if (AccountManageType.SHIPPING_ADDRESS == mAccountManageType) {
                    addButtons(option);
                }
            }
        }
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    /**
     * Maps the checked button back to an option by comparing the button's full text with each
     * option's label as shown on a button. Returns "" when nothing is checked, no label matches, or the matched value
     * is null.
     */
    private @NonNull String getFormFieldValue() {
        // getCheckedRadioButtonId returns -1 when no button is checked.
        @IdRes int checkedId = getCheckedRadioButtonId();
        if (checkedId != -1) {
            for (RadioButton radioButton : mRadioButtons) {
                if (radioButton.getId() == checkedId) {
                    for (ResourceOptions option : mField.getOptions()) {
                        // Because matching is done by text, options sharing a label always resolve
                        // to the first such option.
                        if (radioButton.getText().toString().equals(buttonText(option.getLabel()))) {
                            String value = option.getValue();
                            return value != null ? value : "";
                        }

                    }
                }
            }
        }
        return "";

    }

    /** The text of an option's button: its label, marked optional when the field is not required. */
    private String buttonText(String label) {
        // For a label "Firma" on a field that is not required, this gives "Firma" plus a space and
        // the text_optional string; required fields show the bare label. fillView and
        // getFormFieldValue must build the same text for the lookup to work.
        return label + (mField.isRequired() ? "" : (" " + getContext().getString(R.string.text_optional)));
    }

    private @NonNull
    String getErrorMessage() {
        String errorMessage = mField.getErrorMessage();
        // A null message from the field becomes "", so validateFieldView always receives a string.
        return errorMessage != null ? errorMessage : "";
    }

    /**
     * Adds a row directly after the option's button. Edit passes the option's value straight to
     * the listener. Delete hands the listener and the option to DialogUtils' shipping-address
     * delete dialog instead of calling the listener directly.
     */
    private void addButtons(final ResourceOptions option) {
        LinearLayout buttonsLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonsLayout.setLayoutParams(layoutParams);

        Button editButton = new AppCompatButton(getContext());
        editButton.setText(R.string.edit_button_text);
        editButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_change, 0, 0, 0);
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnButtonsClickListener.onUpdateShippingAddress(option.getValue());
            }
        });

        Button deleteButton = new AppCompatButton(getContext());
        deleteButton.setText(R.string.view_cart_entry_text_title_clear);
        deleteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_delete, 0, 0, 0);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDeleteShippingAddressDialog(mOnButtonsClickListener, option, getContext());
            }
        });

        buttonsLayout.addView(editButton);
        buttonsLayout.addView(deleteButton);
        this.addView(buttonsLayout);
    }

}
