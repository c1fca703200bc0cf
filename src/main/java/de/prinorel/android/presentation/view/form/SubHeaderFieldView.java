/*
 * Form field that only displays a sub-heading: initialize builds a cyan 14 sp text view holding
 * the field's label, wraps it in a vertical LinearLayout with side and bottom margins and adds
 * that container to this TextInputLayout. The label also serves as the field's value, so it is
 * what enable conditions are checked against, what executeReport puts under the field name and
 * what validate checks unless the field is hidden. Visibility follows the field's disabled and
 * hidden flags, and otherwise FormViewUtils through checkEnabled. getFormField, checkEnabled,
 * executeReport and validate throw IllegalStateException until initialize has run.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.ItemField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.Map;

public class SubHeaderFieldView extends TextInputLayout implements FieldViewMeta<ItemField> {

    private FormViewMeta<? extends Form> mParentFormViewMeta;

    private ItemField mItemField;
    private boolean mInitialized;
    @Nullable
    private TextView mTitle;

    public SubHeaderFieldView(final Context context) {
        this(context, null);
    }

    public SubHeaderFieldView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubHeaderFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull ItemField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mItemField = field;
        mInitialized = true;

        // Applied before mTitle is replaced below, so the new title keeps its default enabled,
        // visible state; it is still hidden along with this layout when that is gone.
        if (mItemField.isDisabled() || mItemField.isHidden()) {
            this.setActive(false);
        } else {
            this.setActive(true);
        }

        // The casts truncate the dimensions to whole pixels, while getDimensionPixelSize used for
        // the indents rounds them.
        int accountHeaderRightLeftPadding = (int) getContext().getResources().getDimension(R.dimen.activity_margin);
        int accountHeaderBottomPadding = (int) getContext().getResources().getDimension(R.dimen.indent_s);

        mTitle = new AppCompatTextView(getContext());

        mTitle.setText(getFormFieldValue());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int leftContentIndent = getContext().getResources().getDimensionPixelSize(R.dimen.indent_s);
        mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.conrad_cyan));

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Left and right margins are activity_margin plus indent_s each, the bottom is indent_s
        // and the top 0. Example: a 16 px margin and an 8 px indent put the container 24 px in
        // from each side.
        listParams.setMargins(accountHeaderRightLeftPadding + leftContentIndent, 0, accountHeaderRightLeftPadding + leftContentIndent, accountHeaderBottomPadding);
        container.setLayoutParams(listParams);

        LinearLayout.LayoutParams textViewLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Space below the title inside the container.
        textViewLP.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.indent_xs);

        container.addView(mTitle, textViewLP);

        addView(container);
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
        // A disabled or hidden field is always gone; otherwise FormViewUtils decides from the
        // field and its parent form.
        if (mItemField.isDisabled() || mItemField.isHidden()) {
            this.setActive(false);
        } else {
            this.setActive(FormViewUtils.shouldBeActive(mItemField, mParentFormViewMeta));
        }
    }

    @Override
    public boolean isEnabledFor(@NonNull FormField.Validator enabledOn) {
        // A disabled field counts as meeting any condition; otherwise the validator checks the
        // label, and any exception means the condition is not met.
        if (mItemField.isDisabled()) {
            return true;
        }

        try {
            enabledOn.getType().getValidator().validate(enabledOn.getPattern(), getFormFieldValue());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setActive(boolean active) {
        this.setEnabled(active);
        this.setVisibility(active ? View.VISIBLE : View.GONE);

        if (mTitle != null) {
            mTitle.setEnabled(active);
            mTitle.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing, so validation errors are never displayed on this view.
     */
    @Override
    public void setErrorMessage(@NonNull String errorMessage) {

    }

    @Override
    public void setCaptionView(@NonNull TextView titleView) {
        mTitle = titleView;
    }

    @Override
    @NonNull
    public Map<String, Object> executeReport(@NonNull Map<String, Object> report) {
        ensureState();

        // Name and label are added only when this view is enabled, the field isn't disabled and
        // both strings are non-empty.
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

        // A hidden field skips validation entirely.
        if (!mItemField.isHidden()) {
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
        // A null or empty label yields "", so callers never get null.
        return TextUtils.isEmpty(mItemField.getLabel()) ? "" : mItemField.getLabel();
    }

    @NonNull
    private String getErrorMessage() {
        String message = mItemField.getErrorMessage();
        return message == null ? "" : message;
    }
}
