package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

import de.prinorel.android.presentation.fragment.stores.StoresMapFragment;

/**
 * {@link MapView} based solutions are more flexible then a simple {@link SupportMapFragment}
 * as the {@link MapView} might not cover the entire screen, thus any UI above the map may not interfere
 * when the user slides (swipes / scrolls) through the map
 */

@SuppressWarnings("WeakerAccess")
public abstract class AbstractMapViewFragment<MapViewType extends MapView, CallbackType> extends AbstractFragmentWithCallback<CallbackType> implements OnMapReadyCallback {

    @Nullable
    private GoogleMap mGoogleMap;
    private MapViewType mMapView;

    /**
     * Sets up everything the map needs
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map view needs its maps initialized before use.
        mMapView = provideMapView(view);
        MapsInitializer.initialize(getActivity());

        // State saving is off and onCreate gets null, so the map never restores saved state.
        mMapView.setSaveEnabled(false);
        try {
            mMapView.onCreate(null);
        } catch(NullPointerException exception) {
            // Failures are reported only to callbacks of the StoresMapFragment type; other
            // callbacks hear nothing.
            if (mCallback instanceof StoresMapFragment.Callback) {
                ((StoresMapFragment.Callback) mCallback).onMapsErrorOccurred(exception);
            }
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            mMapView.getMapAsync(this);
        } else {
            // without Play Services the map is reported as not available
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    onMapReady(null);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mMapView.onResume();
        } catch (Exception exception) {
            // ignore
        }
    }

    @Override
    public void onPause() {
        try {
            // The map is paused before super.onPause, the reverse of the order in onResume.
            mMapView.onPause();
        } catch (Exception exception) {
            // ignore
        }
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            mMapView.onDestroy();
        } catch (Exception exception) {
            // ignore
        }

        // The map view reference is always cleared; the map is cleared if one was delivered.
        if (mGoogleMap != null) {
            mGoogleMap.setMyLocationEnabled(false);
            mGoogleMap = null;
        }
        mMapView = null;
        super.onDestroyView();
    }

    /* Needed by LeakCanary */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mComponent.getRefWatcher().watch(this, getClass().getSimpleName());
    }

    /**
     * Overrides must call super so mGoogleMap is kept.
     */
    @Override
    @CallSuper
    public void onMapReady(@Nullable final GoogleMap googleMap) {
        mGoogleMap = googleMap;
    }

    /**
     * This can be null after onDestroyView.
     */
    @Nullable
    protected MapViewType getMapView() {
        return mMapView;
    }

    /**
     * Provides the map view contained in the fragment's view
     * @return the map view
     */
    @NonNull
    protected abstract MapViewType provideMapView(@NonNull final View fragmentView);
}
