/*
 * Shows an item field as a non-editable section header: its label appears as a colored title above
 * a thin separator line, all wrapped in a vertical layout added to this text input layout. The
 * label doubles as the field's value, so validation, report entries and isEnabledFor all work on
 * the label text. initialize must be called first; it stores the parent form, decides visibility
 * from the disabled and hidden flags, and builds the views. checkEnabled later repeats that
 * decision and asks the parent form only when neither flag is set.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.ItemField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.Map;

/**
 * {@link TextInputLayout} implementation of {@link FieldViewMeta} to show an {@link ItemField} as a header.
 */
public class HeaderFieldView extends TextInputLayout implements FieldViewMeta<ItemField> {
    private boolean mInitialized;
    private ItemField mItemField;
    private FormViewMeta<? extends Form> mParentFormViewMeta;
    /**
     * Title created in initialize, or a view passed to setCaptionView, which then replaces it;
     * setActive toggles whichever one is held.
     */
    @Nullable private TextView mTitle;

    public HeaderFieldView(final Context context) {
        this(context, null);
    }

    public HeaderFieldView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(@NonNull final FormViewMeta<?> parentFormViewMeta, @NonNull final ItemField itemField) {
        mParentFormViewMeta = parentFormViewMeta;
        mItemField = itemField;

        mInitialized = true;
        // setActive runs before the title exists, so only the header's own state changes here; the
        // title keeps its default visibility, which does not show while the header is GONE.
        if(!mItemField.isDisabled() && !mItemField.isHidden()){
            setActive(true);
        }else{
            setActive(false);
        }
        // getDimension returns a float pixel size and the cast drops the fraction, while
        // getDimensionPixelSize below rounds.
        int mSidePadding = (int) getContext().getResources().getDimension(R.dimen.activity_margin);
        int mBottomPadding = (int) getContext().getResources().getDimension(R.dimen.indent_s);

        mTitle = new AppCompatTextView(this.getContext());
        mTitle.setText(getFormFieldValue());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, HEADER_CUSTOM_TEXT_SIZE);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.indent_s);

        mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.conrad_cyan));

        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each side margin adds the activity margin and the small indent, so 16 and 8 pixels give
        // 24 on both sides; the bottom margin is the small indent alone.
        viewParams.setMargins(mSidePadding+padding, 0, mSidePadding+padding, mBottomPadding);
        view.setLayoutParams(viewParams);

        LinearLayout.LayoutParams textViewLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLP.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.indent_xs);
        view.addView(mTitle, textViewLP);

        // The separator spans the full width at the height_separator dimension and sits below the
        // title, whose bottom margin is the extra-small indent.
        View separator = new View(getContext());
        LinearLayout.LayoutParams separatorLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDimensionPixelSize(R.dimen.height_separator));
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.conrad_grey_medium));
        view.addView(separator, separatorLP);

        addView(view);
    }

    @Override
    @NonNull
    public ItemField getFormField() {
        ensureState();
        return mItemField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        // Disabled or hidden headers stay inactive whatever the parent form says; all others
        // follow FormViewUtils.shouldBeActive.
        if(!mItemField.isDisabled() && !mItemField.isHidden()) {
            setActive(FormViewUtils.shouldBeActive(mItemField, mParentFormViewMeta));
        }else{
            setActive(false);
        }
    }

    @Override
    public boolean isEnabledFor(@NonNull final FormField.Validator enabledOn) {
        boolean result = true;
        if (!mItemField.isDisabled()) {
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

        setVisibility(active ? View.VISIBLE : View.GONE);
        if (mTitle != null) {
            mTitle.setEnabled(active);
            mTitle.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setErrorMessage(final @NonNull String errorMessage) {
        // do nothing
    }

    @Override
    public void setCaptionView(final @NonNull TextView titleView) {
        mTitle = titleView;
    }

    @Override
    @NonNull
    public Map<String, Object> executeReport(final @NonNull Map<String, Object> report) {
        ensureState();
        if (isEnabled() && !mItemField.isDisabled()) {
            final String key = mItemField.getName();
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
        if(!mItemField.isHidden()) {
            FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
        }
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing label becomes an
        // empty string.
        return TextUtils.isEmpty(mItemField.getLabel()) ? "" : mItemField.getLabel();
    }

    @NonNull
    private String getErrorMessage() {
        return mItemField.getErrorMessage() == null ? "" : mItemField.getErrorMessage();
    }

}
