/*
 * Holds an optional Intent and launches it from an activity on request; when no intent is set,
 * both start methods do nothing. Parceler rebuilds instances through the annotated constructor, as
 * ActivityRouter$$Parcelable.read does with the intent it reads.
 */
package de.prinorel.android.presentation.navigator;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@org.parceler.Parcel(Parcel.Serialization.BEAN)
public class ActivityRouter {
    @Nullable
    private Intent mIntent;

    @ParcelConstructor
    public ActivityRouter(@Nullable Intent intent) {
        mIntent = intent;
    }

    public void setIntent(@Nullable Intent intent) {
        mIntent = intent;
    }

    @Nullable
    public Intent getIntent() {
        return mIntent;
    }

    public void startActivity(@NonNull AbstractFragmentActivity activity, @Nullable Bundle options) {
        if (mIntent != null) {
            activity.startActivity(mIntent, options);
        }
    }

    /**
     * requestCode is passed through unchanged and comes back to the activity's result callback.
     */
    public void startActivityForResult(@NonNull AbstractFragmentActivity activity, int requestCode, @Nullable Bundle options) {
        if (mIntent != null) {
            activity.startActivityForResult(mIntent, requestCode, options);
        }
    }
}
