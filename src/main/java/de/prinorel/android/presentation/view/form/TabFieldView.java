/*
 * Shows a form field's options as tabs in a TabLayout, with an error line below it. The view does
 * nothing until initialize runs, which stores the field and its parent form, inflates the layout
 * and, for a field that is not disabled, adds one tab per option. The value of the field is the
 * tag of the selected tab. Reporting, validation and other fields' isEnabledFor checks all read
 * that value. Selecting a tab asks the parent form to re-evaluate which fields are enabled.
 * getFormField, checkEnabled, executeReport and validate throw IllegalStateException until
 * initialize has run.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.TabField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.Locale;
import java.util.Map;

/**
 * Template for {@link TabField}.
 */
public class TabFieldView extends LinearLayout implements FieldViewMeta<TabField> {

    /**
     * Optional label that sits outside this layout and is given through setCaptionView. While it
     * is null, setActive only shows or hides this view.
     */
    @Nullable
    private TextView mCaptionView;
    private TextView mErrorTextView;
    private TabLayout mTabLayout;
    private TabField mField;
    /**
     * Set by initialize and checked by ensureState.
     */
    private boolean mInitialized;
    private FormViewMeta<? extends Form> mParentFormViewMeta;
    private final TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            // A new selection changes this field's value, and other fields may depend on that
            // value through isEnabledFor. initialize assigns the parent before it adds this
            // listener, so the parent is set whenever a tab is selected.
            mParentFormViewMeta.updateFieldsEnabled();
        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {

        }
    };

    public TabFieldView(final Context context, final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabFieldView(final Context context) {
        this(context, null);
    }

    public TabFieldView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initializes view with {@link TabField}.
     *
     * @param parentFormViewMeta  parent form view
     * @param field               field for view
     */
    public void initialize(@NonNull final FormViewMeta<?> parentFormViewMeta,
                           @NonNull final TabField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;
        mInitialized = true;
        // Passing this view as the root attaches the inflated children to it, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_tab_layout, this);
        mTabLayout = (TabLayout) findViewById(R.id.view_tab_layout_tabLayout);
        mErrorTextView = (TextView) findViewById(R.id.view_tab_layout_error_textView);
        // The error line stays hidden until setErrorMessage shows it.
        mErrorTextView.setVisibility(GONE);
        mErrorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // A disabled field gets no tabs, so its value is always the empty string.
        if (mField.isDisabled()) {
            setActive(false);
            mTabLayout.removeOnTabSelectedListener(mOnTabSelectedListener);
        } else {
            setActive(true);
            createTabs();
            mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        }
    }

    @NonNull
    @Override
    public TabField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
    }

    @Override
    public boolean isEnabledFor(@NonNull final FormField.Validator enabledOn) {
        boolean validationResult = true;
        // A disabled field counts as enabled for every validator and is not checked. Otherwise the
        // pattern is validated against the selected tag, and any exception means false. With no
        // tab selected, the value checked is "".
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
        // An inactive view is GONE rather than only disabled, so it takes no layout space.
        setVisibility(active ? VISIBLE : GONE);
        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? VISIBLE : GONE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull final String errorMessage) {
        mErrorTextView.setVisibility(VISIBLE);
        mErrorTextView.setError(errorMessage);
        mErrorTextView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.conrad_red));
        // The shown text is the message followed by one space, so "Required" becomes "Required ".
        mErrorTextView.setText(String.format(Locale.GERMANY, "%s%s", errorMessage, " "));
        mErrorTextView.setTextSize(12);
    }

    @Override
    public void setCaptionView(@NonNull final TextView captionView) {
        mCaptionView = captionView;
    }

    @NonNull
    @Override
    public Map<String, Object> executeReport(@NonNull final Map<String, Object> report) {
        ensureState();
        // A value is reported only when setActive last enabled the view and the field itself is
        // not disabled.
        if (isEnabled() && !mField.isDisabled()) {
            final String key = mField.getName();
            final String value = getFormFieldValue();
            // An empty field name, or no selected tab, leaves the map unchanged.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                report.put(key, value);
            }

        }
        return report;
    }

    @Override
    public void validate() throws ValidatorException {
        ensureState();
        // The shared helper gets this view, the selected tag and the field's error message, which
        // is "" when the field has none.
        FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
    }

    private void createTabs() {
        // Tabs follow the option order. The label is shown and the option value is stored as the
        // tag, which getFormFieldValue reads back.
        for (ResourceOptions items : mField.getOptions()) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(items.getLabel());
            tab.setTag(items.getValue());
            mTabLayout.addTab(tab);
        }
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized",
                    FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        String tagValue = "";

        // Returns the tag of the first selected tab that has a non-null tag. It returns "" when
        // there are no tabs, none is selected, or the tag is null.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null && tabAt.getTag() != null && tabAt.isSelected()) {
                tagValue = tabAt.getTag().toString();
                return tagValue;
            }
        }
        return tagValue;
    }

    @NonNull
    private String getErrorMessage() {
        // A null message is mapped to "" to honour the NonNull contract.
        String field = mField.getErrorMessage();
        return field == null ? "" : field;
    }

}
