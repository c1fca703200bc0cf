/*
 * Shows one option of a form field as a checkable, expandable button, and makes every such button
 * in the enclosing FormView that shares the field name act as one radio group. initialize must run
 * first; it sets the text from the single option and installs a listener that clears group errors,
 * unchecks siblings and asks the parent form to recheck field enablement. Payment options show an
 * image loaded through Picasso above a styled label, and shipping options get an expandable
 * details view. Reporting and validation read the value of whichever button in the group is
 * checked.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.PaymentOption;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.interfaces.form.option.ShippingOption;
import de.prinorel.android.presentation.FormViewFactory;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomToast;
import de.prinorel.android.presentation.view.ExpandableRadioButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Special view for RadioButton fields
 */
public class RadioButtonFieldView extends ExpandableRadioButton implements FieldViewMeta<RadioGroupField> {
    /**
     * Set only after fillView has run; ensureState throws until then.
     */
    private boolean mInitialized;
    private RadioGroupField mField;
    /**
     * Notified after this button becomes checked so other fields can re-evaluate whether they are
     * enabled.
     */
    private FormViewMeta<? extends Form> mParentFormViewMeta;
    /**
     * Holding the getter in a field keeps a strong reference to it, since it also serves as the
     * Picasso target for the payment image.
     */
    private CustomImageGetter mImageGetter;
    @Nullable
    private TextView mCaptionView;

    public RadioButtonFieldView(Context context) {
        this(context, null);
    }

    public RadioButtonFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * mField must be assigned before fillView, which reads it. The first check here deactivates a
     * field only when it is hidden, or when it is disabled and also has no options, so a disabled
     * field with one option stays visible until checkEnabled runs.
     */
    public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull RadioGroupField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        fillView();
        mInitialized = true;

        if ((mField.isDisabled() && mField.getOptions().isEmpty()) || mField.isHidden()) {
            setActive(false);
            setOnCheckedChangeListener(null);
        } else {
            setActive(true);
            setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only user taps clear group errors; setChecked calls from code, such as
                    // unCheckSiblings, leave errors in place.
                    if (isPressed()) {
                        resetGroupError();
                    }
                    if (isChecked) {
                        // Exclusivity within the group is kept by hand, by unchecking each
                        // same-named sibling.
                        unCheckSiblings();

                        if (mParentFormViewMeta != null) {
                            mParentFormViewMeta.updateFieldsEnabled();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void checkEnabled() {
        ensureState();

        // Stricter than initialize: any one of disabled, no options or hidden deactivates the
        // button; otherwise FormViewUtils decides.
        if (mField.isDisabled() || mField.getOptions().isEmpty() || mField.isHidden()) {
            setActive(false);
        } else {
            setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
        }
    }

    /**
     * Returns false only when the validator throws for the group's current value. A disabled
     * field, a validator with no type, or a value that passes all return true.
     */
    @Override
    public boolean isEnabledFor(@NonNull FormField.Validator enabledOn) {
        boolean result = false;
        if (!mField.isDisabled()) {
            try {
                String value = getFormFieldValue();
                if (enabledOn.getType() != null) {
                    enabledOn.getType().getValidator().validate(enabledOn.getPattern(), value);
                }
            } catch (Exception e) {
                return result;
            }
        }
        return true;
    }

    /**
     * Only the group's selected value is reported. A hidden button is never checked, so
     * getFormFieldValue falls back to a checked sibling and reports that sibling's value under the
     * shared name. A visible button reports only when it is checked. Entries with an empty key or
     * value are skipped.
     */
    @Override
    @NonNull
    public Map<String, Object> executeReport(@NonNull Map<String, Object> report) {
        ensureState();

        if (mField.isHidden()) {
            String key = mField.getName();
            String value = getFormFieldValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                report.put(key, value);
            } else if (isEnabled() && !mField.isDisabled() && mField.getOptions().isEmpty()) {
            }
        } else if (isChecked()) {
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
        // Only the checked, visible member of a group validates, so a group is validated once. If
        // nothing is checked, nothing is validated here.
        if (isChecked() && !mField.isHidden()) {
            FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
        }
    }

    /**
     * Payment labels are used as they are. Other labels get a space and the text_optional string
     * appended when the field is not required.
     */
    private String getLabelByOption(@NonNull ResourceOptions option) {
        return (option instanceof PaymentOption ? option.getLabel() : option.getLabel() + (mField.isRequired() ? "" : (" " + getContext().getString(R.string.text_optional))));
    }

    private void setupSingleRadio(@NonNull ResourceOptions option) {
        String value = option.getValue();
        String label = getLabelByOption(option);

        // Starts checked when the option's non-empty value equals the field's stored value, unless
        // the field is hidden.
        setChecked(!TextUtils.isEmpty(value) && value.equals(mField.getValue()) && !mField.isHidden());

        if (option instanceof PaymentOption) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // This styled label becomes the whole text if the image fails to load.
            CharSequence fallbackLabel = wrapToAppearance(label);
            mImageGetter = new CustomImageGetter(fallbackLabel);
            String imageUrl = ((PaymentOption) option).getImageUrl();

            if (!TextUtils.isEmpty(imageUrl)) {
                // fromHtml asks mImageGetter for the drawable, which returns a placeholder at once
                // and fills it in after the download.
                Spanned imgLabel = StringUtils.fromHtml(String.format("<img src=\"%s\">", imageUrl), mImageGetter);
                ssb.append(imgLabel);
            }

            CharSequence styledLabel = wrapToAppearance(label);
            if (styledLabel != null) {
                // Non-empty only when an image line was added, so the newline separates the image
                // from the label.
                if (ssb.length() > 0) {
                    ssb.append('\n');
                }
                ssb.append(styledLabel);
            }

            setText(ssb);
            setExpandableView(createExpandableView((PaymentOption) option), false);
        } else if (option instanceof ShippingOption && !mField.isHidden()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            CharSequence styledLabel = wrapToAppearance(label);

            if (styledLabel != null) {
                if (ssb.length() > 0) {
                    ssb.append('\n');
                }
                ssb.append(styledLabel);
            }

            setText(label);
            setActive(true);

            setExpandableView(createExpandableShippingView((ShippingOption) option), false);
        } else if (!(option instanceof ShippingOption) || !mField.isHidden()) {
            setText(label);
        }
    }

    /**
     * Yields the first option's value only for a checked, visible button with an option; in every
     * other case, including a null value, it yields "".
     */
    private static String getValueForRadioButtonFieldView(@NonNull RadioButtonFieldView fieldView) {
        String value = "";
        List<? extends ResourceOptions> options = fieldView.getFormField().getOptions();
        if (fieldView.isChecked() && !options.isEmpty() && options.get(0) != null && !fieldView.getFormField().isHidden()) {
            value = options.get(0).getValue();
            if (value == null)
                value = "";
        }
        return value;
    }

    @Override
    @NonNull
    public RadioGroupField getFormField() {
        ensureState();
        return mField;
    }

    /**
     * Inactive means GONE as well as disabled, and the caption follows suit.
     */
    @Override
    public void setActive(boolean active) {
        setEnabled(active);
        setVisibility(active ? VISIBLE : GONE);
        setActivated(active);

        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? VISIBLE : GONE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull String errorMessage) {
        if (isChecked()) {
            resetGroupError();
            setError(errorMessage);
            CustomToast customToast = new CustomToast(getContext());
            customToast.setText(errorMessage);
            customToast.setDuration(Toast.LENGTH_LONG);
            customToast.show();
        }
    }

    private void resetGroupError() {
        setError(null);
        List<RadioButtonFieldView> radioButtons = findSiblings();
        for (RadioButtonFieldView radioButtonFieldView : radioButtons) {
            radioButtonFieldView.setError(null);
        }
    }

    @Override
    public void setCaptionView(@NonNull TextView captionView) {
        mCaptionView = captionView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getLineCount() > 1 && getGravity() != Gravity.TOP) {
            setGravity(Gravity.TOP);
        }
    }

    @NonNull
    protected List<RadioButtonFieldView> findSiblings() {
        List<RadioButtonFieldView> radioButtons = findRadioButtons();
        List<RadioButtonFieldView> siblings = new ArrayList<>();
        // radio buttons with the same name but a different option value belong to the same group
        for (RadioButtonFieldView radioButtonFieldView : radioButtons) {
            String name = radioButtonFieldView.getFormField().getName();
            String otherOptionsValue = radioButtonFieldView.getFormField().getOptions().get(0).getValue();
            if (!TextUtils.isEmpty(name) && name.equals(getFormField().getName()) && otherOptionsValue != null && !otherOptionsValue.equals(getFormField().getOptions().get(0).getValue())) {
                siblings.add(radioButtonFieldView);
            }
        }
        return siblings;
    }

    private void fillView() {
        // Each view stands for exactly one option: more than one throws, and zero or a null option
        // leaves the text unset.
        List<? extends ResourceOptions> options = mField.getOptions();

        if (options.size() > 1) {
            throw new IllegalArgumentException("option shouldn't be > 1 here. In this case RadioGroupFieldView should be used.");
        } else if (!options.isEmpty()) {
            ResourceOptions option = options.get(0);
            if (option != null) {
                setupSingleRadio(option);
            }
        }
    }

    @NonNull
    private ViewGroup createExpandableView(@NonNull PaymentOption option) {
		// Requires the view's context to be an AbstractFragmentActivity; the cast fails otherwise.
		return new FormViewFactory((AbstractFragmentActivity) getContext()).createExpandableView(option);
	}

    @NonNull
    private ViewGroup createExpandableShippingView(@NonNull ShippingOption option) {
        return new FormViewFactory((AbstractFragmentActivity) getContext()).createExpandableShippingView(option);
    }

    @Nullable
    private CharSequence wrapToAppearance(@Nullable String s) {
        CharSequence sequence = s;
        if (!TextUtils.isEmpty(s)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(s);
            ssb.setSpan(new TextAppearanceSpan(getContext(), R.style.text_appearance_body_small_cyan_grey_light), ssb.length() - s.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sequence = ssb;
        }
        return sequence;
    }

    private void ensureState() {
        if (!mInitialized) {
            // Guards public methods against running before initialize.
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        if (!isChecked()) {
            List<RadioButtonFieldView> radioButtons = findSiblings();
            for (RadioButtonFieldView radioButton : radioButtons) {
                if (radioButton.isChecked()) {
                    return getValueForRadioButtonFieldView(radioButton);
                }
            }
            return "";
        } else {
            return getValueForRadioButtonFieldView(this);
        }
    }

    /**
     * Expanded siblings are also collapsed, so only the selected option's details stay open.
     */
    private void unCheckSiblings() {
        List<RadioButtonFieldView> radioButtons = findSiblings();
        for (RadioButtonFieldView radioButtonFieldView : radioButtons) {
            radioButtonFieldView.setChecked(false);
            if (radioButtonFieldView.isExpanded()) {
                radioButtonFieldView.toggleExpand(true);
            }
        }
    }

    /**
     * Serves both as the Html.ImageGetter for the image tag and as the Picasso target that fills
     * in the returned placeholder when the bitmap arrives.
     */
    private class CustomImageGetter implements Html.ImageGetter, Target {
        @Nullable
        private final CharSequence mFallbackLabel;
        private LevelListDrawable mDrawable;

        CustomImageGetter(@Nullable CharSequence fallbackLabel) {
            mFallbackLabel = fallbackLabel;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Each call replaces mDrawable, so only the most recent image tag is updated on load.
            mDrawable = new LevelListDrawable();
            mDrawable.setLevel(0);
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
            // NO_CACHE tells Picasso to skip its HTTP disk cache for this request.
            Picasso.with(getContext()).load(source).networkPolicy(NetworkPolicy.NO_CACHE).into(this);
            return mDrawable;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            mDrawable.addLevel(1, 1, bitmapDrawable);
            mDrawable.setLevel(1);
            float density = getContext().getResources().getDisplayMetrics().density;
            int bottom = (int) (bitmap.getHeight() * density);
            int right = (int) (bitmap.getWidth() * density);
            final int MAX_WIDTH = 220;
            if (right > MAX_WIDTH) {
                double ratio = (double) MAX_WIDTH / right;
                right = MAX_WIDTH;
                bottom = (int) (bottom * ratio);
            }

            mDrawable.setBounds(0, 0, right, bottom);
            // Setting the same text again makes the TextView re-measure the span with the new
            // drawable bounds.
            RadioButtonFieldView.this.setText(RadioButtonFieldView.this.getText());
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // Replaces the image-and-label text with the styled label alone.
            setText(mFallbackLabel);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // do nothing
        }
    }

    @NonNull
    private List<RadioButtonFieldView> findRadioButtons() {
        List<RadioButtonFieldView> result = Collections.emptyList();
        FormView parentForm = ViewUtils.findViewInHierarchy(this, FormView.class);
        if (parentForm != null) {
            result = ViewUtils.findViewsByClass(parentForm, RadioButtonFieldView.class);
        }
        return result;
    }

    @NonNull
    private String getErrorMessage() {
        String errorMessage = mField.getErrorMessage();
        return errorMessage == null ? "" : errorMessage;
    }
}
