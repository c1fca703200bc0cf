/*
 * Maps an order status code to its localized display string from the app's resources.
 */
package de.prinorel.android.presentation.utils;

import android.content.Context;

import de.prinorel.android.presentation.R;

public final class LocalizedOrdersUtils {

    private LocalizedOrdersUtils() {
    }

    /**
     * Matching is exact and case-sensitive. An unknown status returns the empty string, and a null
     * status makes the String switch throw NullPointerException.
     */
    public static String getNameLocalized(String nameOrdersStatus, Context context) {
        // Stays empty when no case matches, because the switch has no default branch.
        String nameOrdersStatusLocalized = "";
        switch (nameOrdersStatus) {
            case "catalogue":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_catalogue);
                break;
            case "in_process":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_in_process);
                break;
            case "open":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_open);
                break;
            case "new":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_new);
                break;
            case "sent":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_sent);
                break;
            case "collected":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_collected);
                break;
            case "paid":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_paid);
                break;
            case "cancelled":
                nameOrdersStatusLocalized = context.getString(R.string.order_status_cancelled);
                break;
        }
        return nameOrdersStatusLocalized;
    }
}
