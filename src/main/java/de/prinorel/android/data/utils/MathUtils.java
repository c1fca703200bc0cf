package de.prinorel.android.data.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Math utils
 */
public final class MathUtils {

    /**
     * Tag name for logger
     */
    private static final String TAG = "MathUtils";

    /**
     * Prevents instantiation
     */
    private MathUtils() {
        // Nothing to do!
    }

    /**
     * Converts string to decimal value. Europe format: comma separated
     *
     * @param decimal - string representation of decimal value with comma
     * @return double
     */
    public static double stringToDecimalEurope(String decimal) {
        // 0 is returned for null or unparsable input.
        double value = 0.f;
        if (decimal == null) {
            Log.e(TAG, "Null decimal value!");
        }
        else {
            // German format uses a comma as decimal sign and a dot for grouping: "1.234,5" parses
            // to 1234.5. Only a leading numeric prefix is parsed, so "12,5x" gives 12.5.
            NumberFormat numberFormat = DecimalFormat.getInstance(Locale.GERMANY);
            try {
                Number theNumber = numberFormat.parse(decimal);
                value = theNumber.doubleValue();
            } catch (ParseException e) {
                Log.e(TAG, "Wrong parse decimal " + decimal);
                // Reached only when no leading number is found. The last attempt is dot notation.
                String valueWithDot = decimal.replaceAll(",", ".");
                try {
                    value = Double.valueOf(valueWithDot);
                } catch (NumberFormatException e2) {
                    Log.e(TAG, "Value is not a decimal " + decimal);
                }
            }
        }
        return value;
    }

    /**
     * Converts decimal value to string. Europe format: comma separated
     *
     * @param decimal - decimal value with dot
     * @return string with decimal value delimited by comma
     */
    public static String decimalToStringEurope(Double decimal) {
        String value;
        if (decimal == null) {
            value = "";
            Log.e(TAG, "Null decimal value!");
        }
        else {
            // No grouping is added, and exponent form survives: 12.5 gives "12,5", 1.0E7 gives
            // "1,0E7".
            value = String.valueOf(decimal).replace(".", ",");
        }
        return value;
    }
}
