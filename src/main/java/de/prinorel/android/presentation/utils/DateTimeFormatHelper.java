/*
 * Formats a Calendar's date as text in the locale returned by
 * AddressHelper.provideDefaultLocale().
 */
package de.prinorel.android.presentation.utils;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;

import de.prinorel.android.presentation.utils.view.AddressHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateTimeFormatHelper {

    public static final String DATE_FORMAT_PATTERN_SKELETON = "ddMMyyyy";

    private DateTimeFormatHelper() {
        // NO-OP
    }

    @NonNull
    public static String formatDate(@NonNull Calendar calendar) {
        String date;

        // On API 18 and later, the day, month and four-digit year skeleton is turned into the
        // locale's preferred order and separators. Older versions use the locale's MEDIUM date
        // style instead, whose output can differ in form, for example by showing a month name
        // rather than a number.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            SimpleDateFormat formatter = new SimpleDateFormat(DateFormat.getBestDateTimePattern(AddressHelper.provideDefaultLocale(),
                                                                                                DATE_FORMAT_PATTERN_SKELETON),
                                                              AddressHelper.provideDefaultLocale());
            date = formatter.format(calendar.getTime());
        } else {
            date = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, AddressHelper.provideDefaultLocale()).format(calendar.getTime());
        }

        return date;
    }
}
