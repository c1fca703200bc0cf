/*
 * Shows a date form field as a text input that can't be typed into and that opens a date picker on
 * click or focus. initialize builds the inner edit text, loads an initial value given as day,
 * month and year separated by "-", and sets the hint, bold face and listeners according to the
 * disabled, read-only and required flags. The chosen date lives in mCalendar, and the value that
 * is reported and validated is rebuilt from it as a two-digit day, a two-digit month and the year,
 * not taken from the visible text. mEnabledOn marks that a date was loaded or picked, and
 * executeReport writes nothing until then.
 */
package de.prinorel.android.presentation.view.form;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.DateField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.DatePickerFragment;
import de.prinorel.android.presentation.utils.DateTimeFormatHelper;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class DateFieldView extends TextInputLayout implements FieldViewMeta<DateField> {

    /**
     * Number of parts expected after splitting the stored value on "-": day, month and year.
     */
    public static final int NUMBER_OF_DATE_PARTS = 3;

    private boolean mInitialized;
    /**
     * True once initDateText has parsed a value or the picker has delivered a date; never reset to
     * false.
     */
    private boolean mEnabledOn;
    private DateField mField;

    private EditText mEditText;
    @Nullable private TextView mCaptionView;
    /**
     * Null while no date is known; getFormFieldValue then returns "".
     */
    @Nullable private Calendar mCalendar;

    private FormViewMeta<? extends Form> mParentFormViewMeta;

    public DateFieldView(Context context) {
        this(context, null);
    }

    public DateFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull DateField field) {
        mParentFormViewMeta = parentFormViewMeta;
        mField = field;

        // The edit text is created and added in code; setActive touches it, so it has to exist
        // before the setActive calls below.
        mEditText = new TextInputEditText(getContext());

        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // TYPE_NULL plus the hidden cursor keep typing out; the text changes only through
        // initDateText and the picker.
        mEditText.setInputType(InputType.TYPE_NULL);
        mEditText.setSingleLine();
        mEditText.setCursorVisible(false);

        // A max length of zero or less means no filter.
        if (field.getMaxLength() > 0) {
            mEditText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(field.getMaxLength())
            });
        }

        if (TextUtils.isEmpty(mField.getValue())) {
            mEditText.setText(null);
        } else {
            initDateText();
        }

        addView(mEditText);
        mInitialized = true;

        // Disabled fields are hidden. Read-only fields get their hint but are hidden too, since
        // setActive(false) sets GONE. Only editable fields get the bold required face and the
        // picker listeners.
        if (mField.isDisabled()) {
            setActive(false);
        } else {
            if (!mField.isReadOnly()) {
                setHint(getLabel());
                setActive(true);

                if (mField.isRequired()) {
                    setTypeface(Typeface.DEFAULT_BOLD);
                }

                mEditText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker();
                    }
                });

                mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Focus alone opens the picker after hiding any keyboard, so reaching the
                        // field by focus behaves like a tap.
                        if (hasFocus) {
                            // hide soft keyboard
                            InputMethodManager imm = (InputMethodManager) getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            showDatePicker();
                        }
                    }
                });
            } else {
                setHint(getLabel());
                setActive(false);
            }
        }
    }

    @NonNull
    @Override
    public DateField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
        // shouldBeActive decides from the field and the parent form; the result shows or hides the
        // field and its caption.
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
        // The outer layout and the inner edit text are toggled together, and visibility follows.
        setEnabled(active);
        mEditText.setEnabled(active);
        setVisibility(active ? VISIBLE : GONE);

        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? VISIBLE : GONE);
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
    public Map<String, Object> executeReport(@NonNull Map<String, Object> report) {
        ensureState();

        // Requires mEnabledOn, so a field whose initial value wasn't parsed and which was never
        // picked reports nothing.
        if (isEnabled() && !mField.isDisabled() && mEnabledOn) {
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
        FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
    }

    private void showDatePicker() {
        // Clears any earlier error before the user picks again.
        setError(null);
        setErrorEnabled(false);

        // The picker opens on the current date or, when there is none yet, on today.
        final DatePickerFragment dateFragment = DatePickerFragment.newInstance(
                mCalendar == null ? Calendar.getInstance() : mCalendar);
        // Only an AppCompatActivity context provides the fragment manager needed to show the
        // picker; with any other context the call only clears the error.
        if (getContext() instanceof AppCompatActivity) {
            dateFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker's month is zero-based, as Calendar.set expects, so no shift is
                    // needed here. Text set after picking carries no optional suffix.
                    prepareCalendarIfNeeded();
                    mCalendar.set(year, monthOfYear, dayOfMonth);
                    mEditText.setText(DateTimeFormatHelper.formatDate(mCalendar));
                    mEnabledOn = true;
                }
            });
            dateFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "datePicker");
        }
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    private void initDateText() {
        // Expects day-month-year. For example, parts "07" and "04" and a year become day 7, month
        // index 3 (set takes zero-based months) and that year. Any other number of parts leaves
        // the text empty and mCalendar null.
        String[] datePartsArray = TextUtils.split(mField.getValue(), "-");
        int datePartsArraySize = datePartsArray.length;
        try {
            if (datePartsArraySize == NUMBER_OF_DATE_PARTS) {
                prepareCalendarIfNeeded();
                mCalendar.set(Integer.parseInt(datePartsArray[2]), Integer.parseInt(datePartsArray[1]) - 1,
                        Integer.parseInt(datePartsArray[0]));
                // Optional fields show the date followed by the optional text; the suffix exists
                // only in the view, not in the reported value.
                if (mField.isRequired()) {
                    mEditText.setText(DateTimeFormatHelper.formatDate(mCalendar));
                } else {
                    mEditText.setText(String.format("%s %s",
                            DateTimeFormatHelper.formatDate(mCalendar), getContext().getString(R.string.text_optional)));
                }
                mEnabledOn = true;
            }
        } catch (NumberFormatException exception) {
            // A non-numeric part drops the half-set calendar and shows the raw value, so
            // getFormFieldValue still returns "" and mEnabledOn keeps its earlier value.
            Timber.e("Date format is wrong: %s", exception.getMessage());
            mCalendar = null;
            mEditText.setText(mField.getValue());
        }
    }

    @NonNull
    private String getFormFieldValue() {
        // Day and month are zero-padded and the month is shifted back to one-based; for example,
        // day 7 with month index 3 gives "07-04-" followed by the year, the same layout
        // initDateText reads.
        return mCalendar == null ? "" : String.format(Locale.GERMANY, "%02d-%02d-%d",
                mCalendar.get(Calendar.DAY_OF_MONTH),
                mCalendar.get(Calendar.MONTH) + 1,
                mCalendar.get(Calendar.YEAR));
    }

    @NonNull
    private String getErrorMessage() {
        String errorMessage = mField.getErrorMessage();

        if (errorMessage == null) {
            errorMessage = "";
        }

        return errorMessage;
    }

    private String getLabel() {
        String label = mField.getLabel();

        if (mField.isRequired()) {
            // Null becomes "" and the label is trimmed; optional labels also get a space and the
            // optional text appended.
            label = String.format("%s", label == null ? "" : label).trim();
        } else {
            label = new StringBuilder()
                    .append(String.format("%s", label == null ? "" : label).trim())
                    .append(" ")
                    .append(getContext().getString(R.string.text_optional))
                    .toString();
        }

        return label;
    }

    /**
     * Creates the calendar lazily at the current time; set only overwrites year, month and day, so
     * the time fields keep their current values.
     */
    private void prepareCalendarIfNeeded() {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
    }
}
