/*
 * Keeps one shared stream of SmartLocation library updates running while any caller holds it
 * started, stores the newest fix and detected activity, and posts them together as a
 * LocationServiceEvent on the Otto bus. start and stop are reference counted, so calls must be
 * paired. The provider type is read only when the count leaves zero. In activity-recognition mode
 * the inner listener records each detected activity and also picks the accuracy level for it. The
 * location callback and that listener share currentLocation and detectedActivity under one lock.
 */
package de.prinorel.android.process.service.location;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.DetectedActivity;
import com.squareup.otto.Bus;

import de.prinorel.android.process.event.LocationServiceEvent;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;
import io.nlopez.smartlocation.location.providers.LocationManagerProvider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import timber.log.Timber;

public class SmartLocationServiceImpl implements LocationService
{
    /**
     * These labels are used only for the log line written when the accuracy level changes.
     */
    private static final String BEST_EFFORT_DESCRIPTION = "BEST_EFFORT";
    private static final String LAZY_DESCRIPTION = "LAZY";
    private static final String NAVIGATION_DESCRIPTION = "NAVIGATION";
    private static final String UNKNOWN_DESCRIPTION = "UNKNOWN";
    /**
     * Serves both as the config for every start and as the starting value the activity listener
     * compares against, so a first BEST_EFFORT choice is not logged as a change.
     */
    private static final LocationParams DEFAULT_LOCATION_PARAMS = LocationParams.BEST_EFFORT;

    /**
     * Guards currentLocation and detectedActivity, which the location callback and activity
     * listener write and getLocation and notifySubscribers read.
     */
    private final Object lock = new Object();
    private final Context appContext;
    private final Bus bus;

    /**
     * Counts starts not yet matched by a stop; updates run while it is above zero. Example: start,
     * start, stop leaves 1 and keeps updates on, and the second stop brings it to 0 and stops
     * them.
     */
    private final AtomicInteger startsCount = new AtomicInteger(0);
    /**
     * Created once per service, so the accuracy it last chose survives restarts of the location
     * updates.
     */
    private final ExtendedLocationBasedOnActivityProvider.LocationBasedOnActivityListener locationBasedOnActivityListener = new LocationBasedOnActivityListenerImpl(DEFAULT_LOCATION_PARAMS);

    private Location currentLocation;
    private DetectedActivity detectedActivity;
    /**
     * Defaults to activity recognition. start may lower it to LOCATION_MANAGER when Play services
     * are unavailable, and that change persists for later starts.
     */
    private ProviderType providerType = ProviderType.ACTIVITY_RECOGNITION_LOCATION_GOOGLE_PLAY_SERVICES;

    @Inject
    public SmartLocationServiceImpl(@Nonnull Context appContext, @Nonnull Bus bus)
    {
        // Keeps the application context rather than the one passed in, so the service does not
        // hold on to an Activity.
        this.appContext = appContext.getApplicationContext();
        this.bus = bus;
    }

    @Override
    public void start()
    {
        // only the first caller actually starts the location updates,
        // further calls just increase the starts count
        if (startsCount.getAndIncrement() <= 0)
        {
            // Checked on each first start rather than once, so the fallback reflects the device
            // state at that moment.
            final int googlePlayServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext);
            if (providerType != ProviderType.LOCATION_MANAGER && googlePlayServicesStatus != ConnectionResult.SUCCESS)
            {
                if (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == googlePlayServicesStatus)
                {
                    Timber.i("SERVICE_VERSION_UPDATE_REQUIRED");
                }
                // Any status other than SUCCESS switches to the platform LocationManager,
                // including the update-required status, which is only logged first.
                changeProviderType(ProviderType.LOCATION_MANAGER);
            }
            startWithProviderType(providerType);
        }
    }

    @Override
    public void stop()
    {
        // the location updates are only stopped when every start has been matched by a stop
        if (startsCount.decrementAndGet() <= 0)
        {
            SmartLocation.with(appContext).location().stop();
        }
    }

    @Override
    @Nullable
    public Location getLocation()
    {
        synchronized (lock)
        {
            return currentLocation;
        }
    }

    @Override
    public void changeProviderType(@NonNull ProviderType providerType)
    {
        if (providerType != this.providerType)
        {
            this.providerType = providerType;
        }
    }

    private void notifySubscribers()
    {
        final Location location;
        final DetectedActivity detectedActivity;

        // Both fields are copied in one locked block, so the event pairs values read together.
        // Posting happens outside the lock, so subscriber code never runs while holding it.
        synchronized (lock)
        {
            location = currentLocation;
            detectedActivity = this.detectedActivity;
        }

        // only publish when we have the location
        if (location != null)
        {
            final LocationServiceEvent event = new LocationServiceEvent(location, detectedActivity);
            bus.post(event);
        }
    }

    /**
     * The activity-based provider wraps the Play services provider with fallback, LOCATION_MANAGER
     * uses the platform provider, and the remaining type uses the Play services provider directly.
     */
    private void startWithProviderType(ProviderType providerType)
    {
        final LocationProvider locationProvider;

        if (providerType == ProviderType.ACTIVITY_RECOGNITION_LOCATION_GOOGLE_PLAY_SERVICES)
        {
            locationProvider = new ExtendedLocationBasedOnActivityProvider(locationBasedOnActivityListener,
                    null, new LocationGooglePlayServicesWithFallbackProvider(appContext));
        }
        else if (providerType == ProviderType.LOCATION_MANAGER)
        {
            locationProvider = new LocationManagerProvider();
        }
        else
        {
            locationProvider = new LocationGooglePlayServicesWithFallbackProvider(appContext);
        }

        // Every update replaces currentLocation and, when non-null, posts it together with the
        // last detected activity.
        SmartLocation.with(appContext).location(locationProvider).
                config(DEFAULT_LOCATION_PARAMS).
                start(new OnLocationUpdatedListener()
                {
                    @Override
                    public void onLocationUpdated(Location location)
                    {
                        synchronized (lock)
                        {
                            currentLocation = location;
                        }

                        // only publish when we have the location
                        if (location != null)
                        {
                            notifySubscribers();
                        }
                    }
                });
    }

    @Nonnull
    private static String describeLocationParams(@Nonnull LocationParams locationParams)
    {
        return locationParams == LocationParams.BEST_EFFORT ?
                BEST_EFFORT_DESCRIPTION :
                locationParams == LocationParams.NAVIGATION ?
                        NAVIGATION_DESCRIPTION :
                        locationParams == LocationParams.LAZY ?
                                LAZY_DESCRIPTION :
                                UNKNOWN_DESCRIPTION;
    }

    /**
     * Maps each detected activity to an accuracy level. Walking, on foot, running and tilting get
     * BEST_EFFORT, vehicle, bicycle and unknown get NAVIGATION, and anything else, such as STILL,
     * gets LAZY.
     */
    class LocationBasedOnActivityListenerImpl implements ExtendedLocationBasedOnActivityProvider.LocationBasedOnActivityListener
    {
        private final Set<Integer> highAccuracySet = new HashSet<>();
        private final Set<Integer> midAccuracySet = new HashSet<>();
        private LocationParams lastLocationParams;

        public LocationBasedOnActivityListenerImpl(LocationParams initLocationParams)
        {
            this.lastLocationParams = initLocationParams;
            init();
        }

        @Override
        public LocationParams locationParamsForActivity(DetectedActivity detectedActivity)
        {
            final LocationParams result;
            synchronized (lock)
            {
                // Stored before the null check, so a null activity also clears the value later
                // events carry.
                SmartLocationServiceImpl.this.detectedActivity = detectedActivity;
            }
            if (detectedActivity == null)
            {
                result = null;
            }
            else
            {
                // Posts the newest location with the new activity right away instead of waiting
                // for the next fix; nothing is posted before a first location exists.
                notifySubscribers();

                final int type = detectedActivity.getType();
                if (highAccuracySet.contains(type))
                {
                    result = LocationParams.BEST_EFFORT;
                }
                else if (midAccuracySet.contains(type))
                {
                    result = LocationParams.NAVIGATION;
                }
                else
                {
                    result = LocationParams.LAZY;
                }

                // Only the change is logged; the returned value does not depend on
                // lastLocationParams. Example: WALKING after IN_VEHICLE logs a change from
                // NAVIGATION to BEST_EFFORT.
                if (!result.equals(this.lastLocationParams))
                {
                    Timber.v("LocationParams changed from %s to %s",
                            describeLocationParams(lastLocationParams),
                            describeLocationParams(result));

                    this.lastLocationParams = result;
                }
            }
            return result;
        }

        /**
         * An activity type in neither set falls through to LAZY.
         */
        private void init()
        {
            highAccuracySet.add(DetectedActivity.WALKING);
            highAccuracySet.add(DetectedActivity.ON_FOOT);
            highAccuracySet.add(DetectedActivity.RUNNING);
            highAccuracySet.add(DetectedActivity.TILTING);

            midAccuracySet.add(DetectedActivity.IN_VEHICLE);
            midAccuracySet.add(DetectedActivity.ON_BICYCLE);
            midAccuracySet.add(DetectedActivity.UNKNOWN);
        }
    }
}
