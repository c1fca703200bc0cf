/*
 * Call order is init, then connect and disconnect in pairs. init fetches the service and bus from
 * the application component, connect registers on the bus and starts the service, and disconnect
 * reverses both. Locations arrive either from the bus handler or from one read right after
 * starting, and both paths pass through notifyLocation.
 */
package de.prinorel.android.presentation.handler;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.di.PresentationComponent;
import de.prinorel.android.process.event.LocationServiceEvent;
import de.prinorel.android.process.service.location.LocationService;

import timber.log.Timber;

/**
 * Runs the app's location service while connected and reports each new location to the listener,
 * through the state handler given to init.
 */
public class LocationHandlerImpl implements LocationHandler {

    private Context mContext;
    private StateHandler mStateHandler;
    private OnSettingChangeListener mOnSettingChangeListener;
    private LocationService mLocationService;
    private Bus mBus;
    /**
     * Guards connect and disconnect, so bus registration and service start happen once per
     * connection and unregister only follows a register.
     */
    private boolean mConnected;

    public LocationHandlerImpl() {
    }

    @Override
    public void init(Context context, StateHandler stateHandler) {
        mContext = context;
        mStateHandler = stateHandler;
        final PresentationComponent component = ConradApplication.getApplication().getComponent();
        mLocationService = component.getLocationService();
        mBus = component.getBus();
    }

    @Override
    public void setOnSettingChangeListener(OnSettingChangeListener onSettingChangeListener) {
        mOnSettingChangeListener = onSettingChangeListener;
    }

    @Override
    public void connect() {
        // Returns early if already connected, if init has not supplied a service, or if neither
        // location permission is granted.
        if (mConnected || mLocationService == null || !hasLocationPermission()) {
            return;
        }
        // Set before starting, so a start that throws still leaves the handler connected and
        // registered. disconnect then unregisters and stops as usual.
        mConnected = true;
        mBus.register(this);
        try {
            mLocationService.start();
        } catch (RuntimeException e) {
            Timber.w(e, "Location service can't start");
        }
        // Delivers the location the service already holds right away, so the listener need not
        // wait for the next bus event.
        final Location location = mLocationService.getLocation();
        if (location != null) {
            notifyLocation(location);
        }
    }

    @Override
    public void disconnect() {
        if (mConnected) {
            mConnected = false;
            mBus.unregister(this);
            try {
                mLocationService.stop();
            } catch (RuntimeException e) {
                Timber.w(e, "Location service can't stop");
            }
        }
    }

    @Subscribe
    public void onReceiveLocationEvent(@NonNull LocationServiceEvent event) {
        notifyLocation(event.location);
    }

    private void notifyLocation(@NonNull final Location location) {
        if (mOnSettingChangeListener != null && mStateHandler != null) {
            // The listener is invoked inside the state handler's run rather than directly on the
            // calling thread of this method.
            mStateHandler.run(new Runnable() {
                @Override
                public void run() {
                    // Checked again because setOnSettingChangeListener may have replaced the
                    // listener with null between posting and running.
                    if (mOnSettingChangeListener != null) {
                        mOnSettingChangeListener.onSettingChanged(location);
                    }
                }
            });
        }
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse permission is enough; a null context, meaning init was not called,
        // counts as no permission.
        return mContext != null
                && (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
