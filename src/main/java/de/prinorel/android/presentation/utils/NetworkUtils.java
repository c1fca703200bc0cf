/*
 * Static check whether the device has an active network that is connected, asked through
 * ConnectivityManager.
 */
package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;

/**
 * Network state helpers.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * @return whether the device has a connected network
     */
    public static boolean isOnline(@Nullable Context context) {
        // A null context counts as offline, as do a missing ConnectivityManager and the lack of an
        // active network below.
        if (context == null) {
            return false;
        }
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
