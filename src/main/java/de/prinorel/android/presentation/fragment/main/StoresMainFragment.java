/*
 * Hosts either a store list or a store map as a child fragment inside one FrameLayout and switches
 * between them on callbacks from those children. The selected store is kept in mStore and, wrapped
 * as a parcelable, in saved instance state. The location service runs while the fragment is
 * activated and resumed; the location permission is asked for first, and the service stops on
 * pause, stop or deactivation. A started flag keeps start and stop from repeating, since several
 * lifecycle callbacks request the same transition.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.Permission;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.permission.PermissionListener;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.fragment.stores.StoreListFragment;
import de.prinorel.android.presentation.fragment.stores.StoreListFragment_;
import de.prinorel.android.presentation.fragment.stores.StoresMapFragment;
import de.prinorel.android.presentation.fragment.stores.StoresMapFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.process.service.location.LocationService;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.parceler.Parcels;

import timber.log.Timber;

@EFragment
public class StoresMainFragment extends AbstractFragment
        implements ActivationFragment, StoresMapFragment.Callback, StoreListFragment.Callback {


    /**
     * Index into the exceptions_presentation string array for the maps error message, so that
     * array needs at least six entries.
     */
    private static final int ERROR_GOOGLE_MAPS_API = 5;
    /**
     * With 1, the first startLocationService call without permission asks once and raises the
     * counter to 1; later calls find 1 < 1 false and ask nothing, because the counter is never
     * reset.
     */
    private static final Integer MAX_RETRIES = 1;

    @Inject
    Bus mBus;

    @Inject
    ErrorController mErrorController;

    @Inject
    LocationService mLocationService;

    @Inject
    PermissionController mPermissionController;

    /**
     * Filled as a fragment argument and kept across recreation through instance state; updateStore
     * rewraps it whenever the selection changes.
     */
    @FragmentArg
    @InstanceState
    Parcelable mStoreParcelable;

    @Nullable
    private Store mStore;

    private Integer mLocationPermissionRequestCounter = 0;

    private boolean mActivated;

    /**
     * Prevents starting the service twice or stopping it when not running, since setActivated,
     * onResume, onPause and onStop all call start or stop.
     */
    private boolean mLocationServiceStarted;

    private final PermissionListener mPermissionListener = new PermissionListener() {

        // Unregistering first makes this listener fire once per registration; a denied result does
        // nothing, and any further request is bounded by the request counter.
        @Override
        public void onPermissionUpdated(@NonNull final Permission permission) {
            permission.unregisterListener(this);
            if (permission.isGranted()) {
                startLocationService();
            }
        }
    };

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the child fragment manager restores whichever child was shown, so the list
        // is only added on a fresh start.
        if (savedInstanceState == null) {
            showStoreList(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The id is what findFragmentById and the child transactions use to target this container.
        final FrameLayout rootView = new FrameLayout(inflater.getContext());
        rootView.setId(R.id.root_view_id);

        return rootView;
    }

    @Override
    public void setActivated(final boolean activated) {
        mActivated = activated;
        if (activated) {
            startLocationService();
        } else {
            stopLocationService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationService();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivated) {
            startLocationService();
        }
    }

    @AfterInject
    void inject() {
        mComponent.inject(this);

        // Turns the argument or restored parcelable back into a Store after the component call;
        // without it mStore stays null.
        if (mStoreParcelable != null) {
            mStore = Parcels.unwrap(mStoreParcelable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        mBus.unregister(this);
        stopLocationService();
    }

    @Override
    public void onListActionClicked(@NonNull final StoresMapFragment fragment) {
        showStoreList(true);
    }

    @Override
    public void onMapActionClicked(@NonNull final StoreListFragment fragment, @Nullable final Store store) {
        // A null store from the list falls back to the current selection, so with mStore set and
        // null passed in, the map opens on mStore.
        showStoresMap(store == null ? mStore : store);
    }

    @Override
    public void onUpdateSelectedStore(@Nullable final Store store) {
        updateStore(store);
    }

    @Override
    public void onMapsErrorOccurred(@NonNull final Exception e) {
        // known bug in Google Maps API
        // more at https://code.google.com/p/gmaps-api-issues/issues/detail?id=9021
        Timber.e(e.getCause(), "Known bug in Google Maps API while opening StoreMapFragment --> more at https://code.google.com/p/gmaps-api-issues/issues/detail?id=9021");

        // Shows the message at index 5 of the exceptions array through the error controller.
        mErrorController.showError(this, getResources().getStringArray(R.array.exceptions_presentation)[ERROR_GOOGLE_MAPS_API]);

        // always switch to the StoreList if there were errors while initializing GMaps
        showStoreList(false);
    }

    private void startLocationService() {
        mStateHandler.run(new Runnable() {

            @Override
            public void run() {
                // With the permission granted the service starts once; otherwise a permission
                // check is requested, and the listener calls back into this method when the result
                // arrives.
                if (Permission.LOCATION.isGranted()) {
                    if (!mLocationServiceStarted) {
                        mLocationServiceStarted = true;
                        mLocationService.start();
                    }
                } else if (mLocationPermissionRequestCounter < MAX_RETRIES) {
                    Permission.LOCATION.registerListener(mPermissionListener);
                    mPermissionController.checkPermission(Permission.LOCATION);

                    mLocationPermissionRequestCounter++;
                }
            }
        });
    }

    private void stopLocationService() {
        // Removing the listener means a permission result arriving after stop no longer starts the
        // service.
        Permission.LOCATION.unregisterListener(mPermissionListener);
        if (mLocationServiceStarted) {
            mLocationServiceStarted = false;
            mLocationService.stop();
        }
    }

    private void showStoreList(final boolean animate) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.root_view_id);
        // An existing list child is reused instead of rebuilt, so the animate flag only affects a
        // newly built list.
        if (! (fragment instanceof StoreListFragment_)) {
            fragment = StoreListFragment_.builder()
                    .mEnterAnimation(animate)
                    .build();
        }

        // The child takes over this fragment's menu visibility so its menu items are shown or
        // hidden along with the host.
        fragment.setMenuVisibility(isMenuVisible());
        FragmentHelper.replaceFragment(getChildFragmentManager(), fragment, R.id.root_view_id, false);
    }

    private void showStoresMap(@Nullable final Store store) {
        // The selection is updated before the map is built; the store id is only passed when a new
        // map fragment is created, and a null store gives a null id.
        updateStore(store);
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.root_view_id);
        if (!(fragment instanceof StoresMapFragment_)) {
            fragment = StoresMapFragment_.builder()
                    .mStoreId(store == null ? null : store.getId())
                    .build();
        }

        fragment.setMenuVisibility(isMenuVisible());
        FragmentHelper.replaceFragment(getChildFragmentManager(), fragment, R.id.root_view_id, false);
    }

    private void updateStore(@Nullable final Store store) {
        // Compares references, so only a different Store object triggers rewrapping; the wrapped
        // value keeps the selection across recreation.
        if (mStore != store) {
            mStore = store;
            mStoreParcelable = Parcels.wrap(store);
        }
    }
}
