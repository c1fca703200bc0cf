/*
 * Form field shown as a dropdown spinner: initialize fills an adapter whose row 0 is a title, the
 * field label marked optional when the field is not required, followed by one row per option that
 * has both a value and a label, and preselects the row matching the field's stored value. A
 * read-only field instead shows a single row with the label of its stored value and swallows
 * touches. The selected row's label is mapped back to its option value for reporting, validation
 * and enable conditions. For the field named by STORE_SELECTION, picking a store inserts a text
 * view with that store's address and opening times from CheckoutStoresDataManager into the
 * spinner's parent layout, and setActive shows it only while a store row is selected.
 * getFormField, checkEnabled, executeReport and validate throw IllegalStateException until
 * initialize has run.
 */
package de.prinorel.android.presentation.view.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import de.prinorel.android.application.businessobject.immutable.form.field.SelectionField;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutStoresDataImpl;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.application.service.implementation.CheckoutStoresDataManager;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.view.CustomToast;

import java.util.List;
import java.util.Map;

public class SelectionFieldView extends AppCompatSpinner implements FieldViewMeta<SelectionField> {

    /**
     * Adapter position of the title row, or of the only row of a read-only field.
     */
    private static final int FIRST_POSITION = 0;
    private static final String STORE_SELECTION = "instore_selection";
    /**
     * Static, so one flag is shared by every instance: set true when a store row is picked in a
     * store-selection field and false when its title row is picked; setActive shows the address
     * view only while it is true.
     */
    private static boolean isActive = false;

    private FormViewMeta<? extends Form> mParentFormViewMeta;

    private SelectionField mField;
    private boolean mInitialized;
    @Nullable
    private TextView mCaptionView;
    private ArrayAdapter<String> mAdapter;
    /**
     * Created on the first store pick and added to this spinner's parent layout; later picks only
     * change its text.
     */
    private TextView mStoreAddress;

    /**
     * For the store-selection field it creates or updates the address view; for every field it
     * then asks the parent form to update which fields are enabled.
     */
    private final OnItemSelectedListener mItemSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int positionStore = 0;
            int i = 0;
            if (mField != null && !TextUtils.isEmpty(mField.getName()) && mField.getName().equals(STORE_SELECTION)) {
                // Row 0 is the title, so only positions from 1 up mean a store was chosen.
                if (position != FIRST_POSITION) {
                    // While the spinner is disabled a store pick changes nothing here, not even
                    // the shared flag.
                    if (isEnabled()) {
                        isActive = true;
                        if (mStoreAddress == null) {
                            mStoreAddress = new TextView(getContext());
                            mStoreAddress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            mStoreAddress.setPadding(
                                    ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_selection_item_padding_left),
                                    ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_selection_item_padding_top),
                                    ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_selection_item_padding_right),
                                    ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_selection_item_padding_bottom));
                            // The adapter position is mapped to its option index, skipping the title row.
                            mStoreAddress.setText(createStoreAddress(toOptionIndex(position)));
                            // Walks the parent's children from last to first; i counts visible
                            // children that are not field views and lie after the store-selection
                            // field, so the insert index is that field's index plus one plus the
                            // count. Example: children [store field, visible label] give i = 1 at
                            // j = 2, then j = 1 finds the field and positionStore = 1 + 1 = 2. If
                            // no store-selection field is found, positionStore stays 0 and the
                            // view goes first.
                            for (int j = ((ViewGroup) parent.getParent()).getChildCount(); j > 0; j--) {
                                if (((ViewGroup) parent.getParent()).getChildAt(j - 1) instanceof FieldViewMeta) {
                                    View mFormField = ((ViewGroup) parent.getParent()).getChildAt(j - 1);
                                    if (mFormField != null && ((FieldViewMeta) mFormField).getFormField().getName().equals(STORE_SELECTION)) {
                                        positionStore = j + i;
                                    }
                                } else if (((ViewGroup) parent.getParent()).getChildAt(j - 1).getVisibility() == View.VISIBLE) {
                                    i++;
                                }
                            }
                            ((ViewGroup) parent.getParent()).addView(mStoreAddress, positionStore);
                        } else {
                            // The existing view keeps its place in the layout; only its text
                            // changes.
                            mStoreAddress.setText(createStoreAddress(toOptionIndex(position)));
                        }
                    }
                } else {
                    // Only the flag changes; the address view is hidden the next time setActive
                    // runs.
                    isActive = false;
                }
            }
            mParentFormViewMeta.updateFieldsEnabled();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public SelectionFieldView(final Context context) {
        this(context, null);
    }

    public SelectionFieldView(final Context context, final AttributeSet attrs) {
        // Defaults to the platform spinner style, and the next constructor to dropdown mode.
        this(context, attrs, R.attr.spinnerStyle);
    }

    public SelectionFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, Spinner.MODE_DROPDOWN);
    }

    public SelectionFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr,
            final int mode) {
        this(context, attrs, defStyleAttr, mode, null);
    }

    public SelectionFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr,
            final int mode, final Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    /**
     * The adapter is attached before fillAdapter so its setSelection applies to the filled rows,
     * and the selection listener is attached only after that preselection.
     */
    public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull SelectionField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;
        mAdapter = new CustomAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, field.isRequired());
        mAdapter.setDropDownViewResource(
                R.layout.support_simple_spinner_dropdown_item);
        setAdapter(mAdapter);

        fillAdapter();

        setOnTouchListener(new View.OnTouchListener() {

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returning true consumes the touch, so a read-only spinner never opens its
                // dropdown; for editable fields the spinner handles it as usual.
                return mField.isReadOnly();
            }
        });

        // Unlocks the methods guarded by ensureState.
        mInitialized = true;

        // Only a field that is both disabled and without options starts hidden and without a
        // listener; a disabled field with options starts active here and is reconsidered by
        // checkEnabled.
        if (mField.isDisabled() && mField.getOptions().isEmpty()) {
            this.setActive(false);
            setOnItemSelectedListener(null);
        } else {
            this.setActive(true);
            setOnItemSelectedListener(mItemSelectedListener);
        }
    }

    /** An option gets a row in the adapter only with both a value and a label. */
    private static boolean isListed(ResourceOptions option) {
        return !TextUtils.isEmpty(option.getValue()) && !TextUtils.isEmpty(option.getLabel());
    }

    /**
     * Maps an adapter position to the index of its option, counting only options that were added
     * to the adapter by fillAdapter.
     */
    private int toOptionIndex(int adapterPosition) {
        // Example: options A, B with an empty label, and C give rows 1 = A and 2 = C; position 2
        // counts A then C and returns 2, the index of C in the full option list.
        int row = 0;
        int index = 0;
        for (ResourceOptions option : mField.getOptions()) {
            if (isListed(option)) {
                row++;
                if (row == adapterPosition) {
                    return index;
                }
            }
            index++;
        }
        // No row matches position 0 or a position past the listed rows, so the position minus one
        // is returned, -1 for the title row.
        return adapterPosition - 1;
    }

    /**
     * Builds the HTML for the address view: a bold address heading, street with house number, zip
     * with city, and country on separate lines, then a bold opening-times heading and the store's
     * opening-times HTML. The store is the one whose id equals the value of the option at the
     * given index; with no store list or no match both parts stay empty and only the headings
     * remain.
     */
    private Spanned createStoreAddress(int position) {
        String mTitleAddress = "<p><b>" + getContext().getString(R.string.filial_address) + "</b></p>";
        String mTitleWorkTime = "<p><b>" + getContext().getString(R.string.store_work_time) + "</b></p>";
        String mAddress = "";
        String mWorkTime = "";

        List<CheckoutStoresDataImpl> mStoresList = CheckoutStoresDataManager.getInstance().getmStoresList();
        if (mStoresList != null) {
            for (CheckoutStoresDataImpl store : mStoresList) {
                if (store.getId().equals(mField.getOptions().get(position).getValue())) {
                    Address address = store.getLocation().getAddress();
                    mAddress = address.getStreet() + " " + address.getHouseNumber() + "<br>" + address.getZip() + " " + address.getCity() + "<br>" + address.getCountry();
                    mWorkTime = store.getOpeningTimesHtml();
                    break;
                }
            }
        }

        return StringUtils.fromHtml(mTitleAddress + "\n" + mAddress + "\n" + mTitleWorkTime + "\n" + mWorkTime);
    }

    /**
     * Also passes the state to the spinner's current child views, such as the displayed row.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setEnabled(enabled);
        }
    }

    @Override
    @NonNull
    public SelectionField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        // A disabled field or one with no options is always hidden; otherwise FormViewUtils
        // decides from the field and its parent form.
        if (mField.isDisabled() || mField.getOptions().isEmpty()) {
            this.setActive(false);
        } else {
            this.setActive(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta));
        }
    }

    @Override
    public boolean isEnabledFor(@NonNull FormField.Validator enabledOn) {
        // A disabled field counts as meeting any condition; otherwise the condition's validator
        // runs against the current option value, and any exception it throws means the condition
        // is not met.
        if (mField.isDisabled()) {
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

        // The address view is shown only when this field is active and the shared flag says a
        // store row is picked; the caption follows the field's own state.
        if (mStoreAddress != null && mField != null && !TextUtils.isEmpty(mField.getName()) && mField.getName().equals(STORE_SELECTION)) {
            mStoreAddress.setEnabled(active && isActive);
            mStoreAddress.setVisibility(active && isActive ? View.VISIBLE : View.GONE);
        }

        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull String errorMessage) {
        TextView view = (TextView) this.getSelectedView();
        if (view == null) {
            // no selected view to show the error in, so show it as a toast

            CustomToast toast = new CustomToast(getContext());
            toast.setText(errorMessage);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } else {
            // The displayed row's label is overwritten by the message in red at 12 sp.
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.conrad_red));
            view.setText(errorMessage);
            view.setTextSize(12);
        }
    }

    @Override
    public void setCaptionView(@NonNull TextView captionView) {
        mCaptionView = captionView;
    }

    @Override
    @NonNull
    public Map<String, Object> executeReport(@NonNull Map<String, Object> report) {
        ensureState();

        // Name and option value are added only when the spinner is enabled, the field isn't
        // disabled, it has options and both strings are non-empty; otherwise the map comes back
        // unchanged. A read-only field reports its stored value.
        if (isEnabled() && !mField.isDisabled() && !mField.getOptions().isEmpty()) {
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

    private void fillAdapter() {
        // A read-only field whose stored value matches an option with a label shows just that
        // label; otherwise it falls through and builds the normal list, keeping the white
        // background.
        if (mField.isReadOnly()) {
            this.setBackground(ContextCompat.getDrawable(getContext(), android.R.color.white));
            String value = getDefaultLabel();
            if (!TextUtils.isEmpty(value)) {
                mAdapter.add(value);
                this.setSelection(FIRST_POSITION);
                return;
            }
        }

        // Title row 0: the field label, with the localized optional suffix appended when the field
        // is not required.
        String title = mField.getLabel() + (mField.isRequired() ? "" : " " + getContext().getString(R.string.text_optional));
        mAdapter.add(title);

        // i is the adapter row of the next listed option, since row 0 is the title. Example:
        // stored value "b" with options a and b listed as rows 1 and 2 gives selectedPosition 2;
        // with no match the title row 0 stays selected.
        int i = 1;
        int selectedPosition = 0;
        final String fieldValue = mField.getValue();
        for (ResourceOptions option : mField.getOptions()) {
            final String value = option.getValue();
            final String label = option.getLabel();
            if (isListed(option)) {
                mAdapter.add(label);
                if (fieldValue != null && fieldValue.equals(value)) {
                    selectedPosition = i;
                }
                i++;
            }
        }
        setSelection(selectedPosition);
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        // An editable spinner returns the value of the option whose label matches the selected
        // row, and "" for the title row at position 0; a read-only field returns its stored value.
        // Because the lookup is by label, options sharing a label all yield the first such
        // option's value.
        if (this.getSelectedItem() != null && this.getSelectedItemPosition() > 0 && !mField.isReadOnly()) {
            String selectedItem = this.getSelectedItem().toString();
            ResourceOptions option = getOptionByLabel(selectedItem);
            if (option != null && option.getValue() != null) {
                return option.getValue();
            }
        } else if (mField.isReadOnly()) {
            return getDefaultValue();
        }
        return "";
    }

    @NonNull
    private String getDefaultValue() {
        return mField.getValue() == null
                ? ""
                : mField.getValue();
    }

    @NonNull
    private String getDefaultLabel() {
        String value = mField.getValue() == null
                ? ""
                : mField.getValue();
        for (ResourceOptions option : mField.getOptions()) {
            if (value.equals(option.getValue())) {
                return option.getLabel() == null
                        ? ""
                        : option.getLabel();
            }
        }

        return "";
    }


    @Nullable //if selection was not made
    private ResourceOptions getOptionByLabel(@Nullable String label) {
        if (label != null) {
            for (ResourceOptions o : mField.getOptions()) {
                if (o != null && label.equals(o.getLabel())) {
                    return o;
                }
            }
        }

        return null;
    }

    @NonNull
    private String getErrorMessage() {
        // Never null, so validation always gets a message string.
        String message = mField.getErrorMessage();
        return message == null
                ? ""
                : message;
    }

    /**
     * Styles title row 0 apart from the option rows: bold dark grey in the closed spinner when the
     * field is required, italic and padded in the dropdown.
     */
    static class CustomAdapter extends ArrayAdapter<String> {
        private static final float TEXT_SIZE_TITLE = 16f;
        private final boolean mIsRequired;

        CustomAdapter(@NonNull final Context context,
                      @LayoutRes final int textViewResourceId,
                      final boolean isRequired) {
            super(context, textViewResourceId);
            mIsRequired = isRequired;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView = super.getView(position, convertView, parent);

            if (mIsRequired && rootView instanceof TextView) {
                TextView textView = (TextView) rootView;
                // Only row 0 is restyled; other positions keep what the base adapter produced.
                if (position == 0) {
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    textView.setTextColor(ContextCompat.getColor(ConradApplication.getAppContext(), R.color.conrad_grey_dark));
                }
            }

            return rootView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view;

            // The title row is a new plain TextView each time, showing item 0 at 16 sp italic with
            // indent_s padding on every side.
            if (position == 0) {
                int padding = getContext().getResources().getDimensionPixelSize(R.dimen.indent_s);

                TextView tv = new TextView(getContext());
                view = tv;
                tv.setText(getItem(0));
                tv.setTextSize(TEXT_SIZE_TITLE);
                tv.setTypeface(null, Typeface.ITALIC);
                tv.setPadding(padding, padding, padding, padding);
            } else {
                // Passing null instead of convertView makes the base adapter inflate a fresh row,
                // so a recycled title view is never reused for an option.
                view = super.getDropDownView(position, null, parent);
            }

            return view;
        }
    }
}
