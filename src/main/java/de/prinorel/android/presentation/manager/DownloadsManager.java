package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

/**
 * A Manager to handle downloads
 */
public interface DownloadsManager {

    /**
     * Receives only the permissions that were granted, so implementations must check that the one
     * they asked for is in the array.
     */
    interface PermissionsCallback {
        /**
         * The permissions are granted
         *
         * @param permissions the granted permissions
         */
        void onGranted(@NonNull String[] permissions);
    }

    /**
     * Activates the Manager for the {@link AbstractFragmentActivity}
     * @param activity the activity to register
     */
   public void activate(@NonNull AbstractFragmentActivity activity);

    /**
     * Deactivates the Manager for the {@link AbstractFragmentActivity}
     * @param activity the activity to unregister
     */
   public void deactivate(@NonNull AbstractFragmentActivity activity);

   /**
    * Implementations may need an activated activity to ask for storage permission before the
    * download can start.
    */
   void download(@NonNull String url);
}
