/*
 * Immutable event that pairs a required location with the activity detected alongside it. The
 * activity may be null when none is known.
 */
package de.prinorel.android.process.event;

import android.location.Location;
import android.support.annotation.Nullable;

import com.google.android.gms.location.DetectedActivity;

import javax.annotation.Nonnull;

public class LocationServiceEvent
{
    @Nonnull
    public final Location location;

    @Nullable
    public final DetectedActivity detectedActivity;

    public LocationServiceEvent(@Nonnull Location location, @Nullable DetectedActivity detectedActivity)
    {
        this.location = location;
        this.detectedActivity = detectedActivity;
    }
}
