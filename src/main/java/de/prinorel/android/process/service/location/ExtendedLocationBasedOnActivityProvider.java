package de.prinorel.android.process.service.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.DetectedActivity;

import io.nlopez.smartlocation.OnActivityUpdatedListener;
import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.activity.ActivityProvider;
import io.nlopez.smartlocation.activity.config.ActivityParams;
import io.nlopez.smartlocation.activity.providers.ActivityGooglePlayServicesProvider;
import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.utils.Logger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Location provider whose LocationParams follow the user's detected activity, like the library's
 * LocationBasedOnActivityProvider, but with the location fixes coming from a given provider (so a
 * provider with fallback can be used) instead of a fixed Play services one. When the listener
 * picks other params for a new activity, only the location provider is restarted with them.
 */
public class ExtendedLocationBasedOnActivityProvider implements LocationProvider, OnActivityUpdatedListener {

    /**
     * Chooses the LocationParams for a detected activity; null keeps the current params.
     */
    public interface LocationBasedOnActivityListener {
        LocationParams locationParamsForActivity(DetectedActivity detectedActivity);
    }

    private final LocationBasedOnActivityListener locationBasedOnActivityListener;
    private final ActivityProvider activityProvider;
    private final LocationProvider locationProvider;

    private OnLocationUpdatedListener locationUpdatedListener;
    private LocationParams locationParams;

    /**
     * @param activityProvider the activity source, or null for Play services activity recognition
     * @param locationProvider the provider that delivers the fixes
     */
    public ExtendedLocationBasedOnActivityProvider(@Nonnull LocationBasedOnActivityListener locationBasedOnActivityListener,
                                                   @Nullable ActivityProvider activityProvider,
                                                   @Nonnull LocationProvider locationProvider) {
        this.locationBasedOnActivityListener = locationBasedOnActivityListener;
        this.activityProvider = activityProvider != null ? activityProvider : new ActivityGooglePlayServicesProvider();
        this.locationProvider = locationProvider;
    }

    @Override
    public void init(Context context, Logger logger) {
        locationProvider.init(context, logger);
        activityProvider.init(context, logger);
    }

    @Override
    public void start(OnLocationUpdatedListener listener, LocationParams params, boolean singleUpdate) {
        if (singleUpdate) {
            throw new IllegalArgumentException("singleUpdate cannot be set to true");
        }
        locationParams = params;
        locationUpdatedListener = listener;
        locationProvider.start(listener, params, false);
        activityProvider.start(this, ActivityParams.NORMAL);
    }

    @Override
    public void stop() {
        locationProvider.stop();
        activityProvider.stop();
    }

    @Override
    public Location getLastLocation() {
        return locationProvider.getLastLocation();
    }

    @Override
    public void onActivityUpdated(DetectedActivity detectedActivity) {
        final LocationParams params = locationBasedOnActivityListener.locationParamsForActivity(detectedActivity);
        // Before start() there is no listener to restart with; unchanged params need no restart.
        if (params != null && locationParams != null && !locationParams.equals(params)) {
            locationParams = params;
            locationProvider.start(locationUpdatedListener, params, false);
        }
    }
}
