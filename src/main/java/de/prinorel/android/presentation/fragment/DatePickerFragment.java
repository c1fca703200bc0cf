/*
 * newInstance stores a start date as epoch milliseconds in the arguments, using the current time
 * when the calendar is null. onCreateDialog turns that back into year, month and day for a
 * DatePickerDialog that reports to this fragment, and onDateSet passes the choice on. The listener
 * is only a field, so after the fragment is recreated it is null until setDateSetListener is
 * called again.
 */
package de.prinorel.android.presentation.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker dialog starting at a given date; the chosen date goes to the set listener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String KEY_DATE = "date";

    @Nullable
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    public static DatePickerFragment newInstance(@Nullable Calendar calendar) {
        final DatePickerFragment fragment = new DatePickerFragment();
        final Bundle args = new Bundle();
        args.putLong(KEY_DATE, (calendar != null ? calendar : Calendar.getInstance()).getTimeInMillis());
        fragment.setArguments(args);
        return fragment;
    }

    public void setDateSetListener(@Nullable DatePickerDialog.OnDateSetListener dateSetListener) {
        mDateSetListener = dateSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        if (getArguments() != null) {
            // Falls back to the current time when the key is absent.
            calendar.setTimeInMillis(getArguments().getLong(KEY_DATE, calendar.getTimeInMillis()));
        }
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March goes in as 2 with no
        // adjustment.
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (mDateSetListener != null) {
            mDateSetListener.onDateSet(view, year, month, dayOfMonth);
        }
    }
}
