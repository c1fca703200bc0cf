/*
 * Shows a boolean form field as a checkbox whose text comes from the field's options or, failing
 * that, from its label and placeholder. initialize stores the parent form and the field, fills in
 * the text and checked state, then attaches a listener only for enabled fields; each toggle makes
 * the parent run updateFieldsEnabled again. When the box is checked, the value is the value of the
 * option whose label matches the shown text; otherwise it is empty. getFormField, checkEnabled,
 * validate and executeReport throw until initialize has run.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.List;
import java.util.Map;

public class CheckboxFieldView extends AppCompatCheckBox implements FieldViewMeta<CheckboxField> {

    /**
     * A field with exactly this name is forced to disabled in initialize, so it is hidden, gets no
     * listener and is never reported.
     */
    private static final String NEWSLETTER_FIELD_NAME = "billing_registerNewsletter";

    private boolean mInitialized;
    private CheckboxField mField;
    /**
     * Parent form, used by the change listener and by checkEnabled; set in initialize.
     */
    private FormViewMeta<? extends Form> mParentFormViewMeta;

    @Nullable private TextView mCaptionView;

    private final CompoundButton.OnCheckedChangeListener mCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Lets the parent recompute which fields are enabled now that this value
                    // changed, then removes any error shown on the box.
                    mParentFormViewMeta.updateFieldsEnabled();
                    CheckboxFieldView.this.setError(null);
                }
            };

    public CheckboxFieldView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckboxFieldView(@NonNull Context context) {
        this(context, null);
    }

    public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull CheckboxField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;
        mInitialized = true;

        // Text size and gravity are set in code, not from attributes.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        setGravity(Gravity.CENTER_VERTICAL);

        // fillView calls setChecked before any listener is attached, so the initial state doesn't
        // trigger updateFieldsEnabled.
        fillView();

        // Changes the field object itself, so later isDisabled checks, for example in
        // executeReport, see the flag.
        if (NEWSLETTER_FIELD_NAME.equals(mField.getName())) {
            mField.setDisabled(true);
        }
        // Disabled boxes are hidden and get no listener; enabled ones are shown and report each
        // toggle to the parent.
        if (mField.isDisabled()) {
            setActive(false);
            setOnCheckedChangeListener(null);
        } else {
            setActive(true);
            setOnCheckedChangeListener(mCheckedChangeListener);
        }
    }

    @NonNull
    @Override
    public CheckboxField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        // shouldBeActive decides from the field and the parent form; the result hides or shows
        // this box and its caption.
        setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
    }

    @Override
    public boolean isEnabledFor(@NonNull FormField.Validator enabledOn) {
        if (!mField.isDisabled()) {
            try {
                enabledOn.getType().getValidator().validate(enabledOn.getPattern(), getFormFieldValue());
            } catch (Exception exception) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void setActive(boolean active) {
        // Also resets the text color to black, undoing the red set by setErrorMessage.
        setEnabled(active);
        setVisibility(active ? VISIBLE : GONE);
        setTextColor(ContextCompat.getColor(getContext(), R.color.conrad_black));
        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? VISIBLE : GONE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull String errorMessage) {
        // Shows the error on the box and turns its text red until setActive runs again.
        setError(errorMessage);
        setTextColor(ContextCompat.getColor(getContext(), R.color.conrad_red));
    }

    @Override
    public void setCaptionView(@NonNull TextView captionView) {
        mCaptionView = captionView;
    }

    @NonNull
    @Override
    public Map<String, Object> executeReport(@NonNull Map<String, Object> report) {
        ensureState();

        // Reports only when the view is enabled, the field has at least one option and isn't
        // disabled; an unchecked box yields "" and so adds nothing.
        if (isEnabled()) {
            List<? extends ResourceOptions> options = mField.getOptions();
            if (!options.isEmpty() && !mField.isDisabled()) {
                String name = mField.getName();
                String value = getFormFieldValue();
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(name)) {
                    report.put(name, value);
                }
            }
        }

        return  report;
    }

    @Override
    public void validate() throws ValidatorException {
        ensureState();
        // Passes the option value ("" when unchecked) and the field's message, or "", to the
        // shared validator.
        FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
    }

    @Nullable
    private ResourceOptions getOptionByLabel(@Nullable String label) {
        if (label != null) {
            for (ResourceOptions resourceOptions : mField.getOptions()) {
                if (resourceOptions != null && label.equals(resourceOptions.getLabel())) {
                    return resourceOptions;
                }
            }
        }

        return null;
    }

    private void fillView() {
        // The last option with a non-empty label wins; for example, labels "", "A", "B" give "B".
        CharSequence text = "";
        List<? extends ResourceOptions> resourceOptions = mField.getOptions();
        for (ResourceOptions option : resourceOptions) {
            if (!TextUtils.isEmpty(option.getLabel())) {
                text = option.getLabel();
            }
        }

        if (TextUtils.isEmpty(text)) {
            text = getLabelAndPlaceholder();
        }

        // parseBoolean is true only for "true" in any case; null or any other value leaves the box
        // unchecked.
        boolean checked = Boolean.parseBoolean(mField.getValue());
        setChecked(checked);
        setText(text);
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        // The lookup uses the displayed text, so when that text came from getLabelAndPlaceholder
        // no option matches and the value is "". Example: an option with label "Yes" and value "1"
        // on a checked box showing "Yes" gives "1".
        if (isChecked()) {
            ResourceOptions option = getOptionByLabel(getText().toString());

            if (option != null) {
                String value = option.getValue();
                if (value == null) {
                    value = "";
                }
                return value;
            }
        }

        return "";
    }

    @NonNull
    private String getErrorMessage() {
        String errorMessage = mField.getErrorMessage();

        if (errorMessage == null) {
            errorMessage = "";
        }

        return errorMessage;
    }

    private CharSequence getLabelAndPlaceholder() {
        // A null label or placeholder becomes "", and a placeholder is wrapped in parentheses.
        String label = mField.getLabel() == null ? "" : mField.getLabel();

        String placeholder = mField.getPlaceholder() == null ? "" : "(" + mField.getPlaceholder() + ")";

        CharSequence content;
        // Required fields get the whole text in bold, for example "Terms (x)"; optional ones get
        // plain text with the optional string appended after another space.
        if (mField.isRequired()) {
            SpannableString spannableString = new SpannableString(label + " " + placeholder);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    0, spannableString.length(), 0);
            content = spannableString;
        } else {
            content = label + " " + placeholder + " " + getContext().getString(R.string.text_optional);
        }

        return content;
    }
}
