/*
 * Shows stores on a Google map with a swipeable details pager below it. init hands the map
 * padding, the pager and the stores to a StoresViewChoreographer. Two coordinators wait for their
 * inputs: once map and stores are in, the list is sorted and placed on the map; once location and
 * stores are in, the list is sorted by distance and placed around the user. A pager swipe or a
 * marker tap changes the selected store and reports it to the host callback. A tap on the pager or
 * a slide up opens the store screen with a transition.
 */
package de.prinorel.android.presentation.fragment.stores;

import android.app.ActivityOptions;
import android.location.Location;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.StoreActivity_;
import de.prinorel.android.presentation.controller.SlidingController;
import de.prinorel.android.presentation.controller.StoresViewChoreographer;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.Permission;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.permission.PermissionListener;
import de.prinorel.android.presentation.controller.progresscontroller.FrameProgressControllerImpl;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AbstractMapViewFragment;
import de.prinorel.android.presentation.listener.AbstractSmartOnPageChangeListener;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.utils.StoreUtils;
import de.prinorel.android.presentation.view.StoreDetailsViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.panavtec.coordinator.Coordinator;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

import timber.log.Timber;

@EFragment(R.layout.fragment_stores_map)
@OptionsMenu(R.menu.menu_list)
public class StoresMapFragment
        extends AbstractMapViewFragment<MapView, StoresMapFragment.Callback>
        implements View.OnClickListener {

    /**
     * Fragment-owned copy of the loaded stores; applyStores replaces its contents and
     * applyLoadedData sorts it for the choreographer.
     */
    @NonNull
    private final List<Store> mStores;
    private final StoreUtils.StoreNameComparator mStoreNameComparator;
    private final PermissionListener mPermissionListener;
    /**
     * Sorts by distance once a location is known; applyLoadedData sets the user location on it
     * before each sort.
     */
    private final StoreUtils.StoreUserLocationComparator mStoreUserLocationComparator;
    @ViewById(R.id.fragment_store_map_containerRootView)
    FrameLayout mRootView;
    @ViewById(R.id.fragment_store_map_storeDetailsViewPager)
    StoreDetailsViewPager mStoreDetailsViewPager;
    /**
     * Parceler-wrapped copy of the selected store, kept in step with mStore by updateStore so that
     * it survives recreation.
     */
    @InstanceState
    Parcelable mParcelableStore;
    @Inject
    Bus mBus;
    @Inject
    PermissionController mPermissionController;
    @Inject
    StoreManager mStoreManager;
    @Inject
    ErrorController mErrorController;
    /**
     * Store id from the fragment arguments; inject resolves it through the store manager.
     */
    @FragmentArg
    @InstanceState
    String mStoreId;
    @FragmentArg
    @InstanceState
    boolean mShouldAutoLayoutToolbar;
    /**
     * Null until the first location fix. Its change from null to a value is what completes
     * RECEIVE_LOCATION_ACTION.
     */
    @Nullable
    @InstanceState
    Location mCurrentLocation;
    /**
     * Currently selected store; while it is null, pager taps and slide-ups open nothing.
     */
    @Nullable
    private Store mStore;
    private ProgressController mProgressController;
    /**
     * Both coordinators are created by Coordinator.inject in inject() and must exist before
     * onMapReady, applyStores or applyLocation run.
     */
    Coordinator mDataCoordinator;
    Coordinator mLocationStoresCoordinator;
    private StoresViewChoreographer mStoresViewChoreographer;

    public StoresMapFragment() {
        mStores = new ArrayList<>();
        mStoreUserLocationComparator = new StoreUtils.StoreUserLocationComparator();
        mStoreNameComparator = new StoreUtils.StoreNameComparator();
        mPermissionListener = new PermissionListener() {
            @Override
            public void onPermissionUpdated(@NonNull Permission permission) {
                permission.unregisterListener(this); // only react to the first update
                MapView mapView = getMapView();
                // The map view may be gone by the time permission is answered, so the my-location
                // layer is only enabled when it still exists.
                if (permission.isGranted() && mapView != null) {
                    mapView.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            googleMap.setMyLocationEnabled(true);
                        }
                    });
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in init, which runs once for each created view.
        mBus.unregister(this);
        super.onDestroyView();
    }

    @AfterInject
    void inject() {
        // Dependencies must be injected first because the store lookup below uses mStoreManager.
        getFragmentComponent().inject(this);
        Coordinator.inject(this);
        mStore = mStoreManager.getStore(mStoreId);
    }

    @AfterViews
    void init() {
        mProgressController = FrameProgressControllerImpl.createFor(mRootView);
        mStoresViewChoreographer = new StoresViewChoreographer(mStoreNameComparator);
        mBus.register(this);
        mStoreDetailsViewPager.setOnClickListener(this);
        // Registers this fragment as the pager's click listener so onClick can open the selected
        // store.
        mStoreDetailsViewPager.setScrollDurationFactor(SCROLL_DURATION_FACTOR);

        mStoreDetailsViewPager.addOnPageChangeListener(new AbstractSmartOnPageChangeListener() {
            @Override
            public void onPageSelected(int position, boolean changedByUser) {
                // Only swipes made by the user change the selection; other page changes are
                // ignored.
                if (changedByUser) {
                    mStoresViewChoreographer.setActiveStore(position);
                    mStoresViewChoreographer.updateUI();
                    mStoresViewChoreographer.centerActivatedStoreOnMap(false);
                    updateStore(mStoresViewChoreographer.getActiveStore());
                }
            }
        });

        // Opens the selected store when the pager is slid up; the edge distance comes from a
        // dimension resource.
        SlidingController.newInstance(mStoreDetailsViewPager,
                getResources().getDimensionPixelOffset(R.dimen.edge_distance_to_scroll_store_details),
                1000)
                .setOnSlideUpListener(new SlidingController.OnSlideUpListener() {
                    @Override
                    public void onSlideUp(@NonNull View view, float distance) {
                        if (mStore != null) {
                            showStore(view, mStore);
                        }
                    }
                });

        mStoresViewChoreographer.setStoreDetailsViewPager(mStoreDetailsViewPager);
        mStoresViewChoreographer.setMapPadding(getResources().getDimensionPixelOffset(R.dimen.padding_size_scaled_map));

        // After recreation the restored location is reapplied. Because mCurrentLocation is already
        // set, applyLocation only updates the choreographer and does not complete
        // RECEIVE_LOCATION_ACTION.
        if (mCurrentLocation != null) {
            applyLocation(mCurrentLocation);
        }

        // Selects the store from the arguments before the stores are applied.
        if (mStore != null) {
            mStoresViewChoreographer.setActiveStore(mStore);
            mStoresViewChoreographer.updateUI();
        }

        // Comes last, once the choreographer is configured; this completes the stores action in
        // both coordinators.
        applyStores(mStoreManager.getStores());
    }

    @NonNull
    @Override
    protected Class<Callback> getCallbackType() {
        // Tells the base class which callback interface the host must provide for mCallback.
        return Callback.class;
    }

    @NonNull
    @Override
    protected MapView provideMapView(@NonNull View rootView) {
        return (MapView) rootView.findViewById(R.id.fragment_store_map_mapView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.action_list) {
            // Lets the host switch to the list view.
            mCallback.onListActionClicked(this);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks when nothing is selected, and reacts only to the details pager.
        if (v != null && mStore != null) {
            if (v.getId() == R.id.fragment_store_map_storeDetailsViewPager) {
                showStore(v, mStore);
            }
        }
    }

    @Override
    public void onMapReady(@Nullable GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // A missing map still completes the map action, so the data coordinator can fire once the
        // stores arrive.
        if (googleMap == null) {
            mDataCoordinator.completeAction(RECEIVE_MAP_ACTION);
        } else {
            Timber.v("GoogleMap is ready");
            if (Permission.LOCATION.isGranted()) {
                googleMap.setMyLocationEnabled(true);
            } else {
                // Without location permission, the listener enables the my-location layer after
                // the first permission update, and the check prompts for it.
                Permission.LOCATION.registerListener(mPermissionListener);
                mPermissionController.checkPermission(Permission.LOCATION);
            }
            // The choreographer gets the map before the map action completes, so onDataLoaded
            // places stores on a map that is already set.
            mStoresViewChoreographer.setGoogleMap(googleMap);
            mDataCoordinator.completeAction(RECEIVE_MAP_ACTION);
            googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(final Location location) {
                    getStateHandler().run(new Runnable() {
                        @Override
                        public void run() {
                            // Null fixes are dropped; every other fix goes through applyLocation.
                            if (location != null) {
                                applyLocation(location);
                            }
                        }
                    });
                }
            });
            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    mStoresViewChoreographer.setActiveStore(marker);
                    mStoresViewChoreographer.updateUI();
                    updateStore(mStoresViewChoreographer.getActiveStore());
                    // Returning false lets the map keep its default marker handling of centring on
                    // the marker and showing its info window.
                    return false;
                }
            });
        }
    }

    /**
     * Runs when both the map action and the stores action have completed.
     */
    public void onDataLoaded() {
        getStateHandler().run(new Runnable() {
            public void run() {
                mProgressController.hideProgress();
            }
        });
        // Skips view updates once the fragment is detached; the progress indicator is still hidden
        // through the state handler.
        if (isAdded()) {
            applyLoadedData(mStores);
            // Without a location, stores are placed with no user position; otherwise the current
            // fix is passed as a LatLng.
            if (mCurrentLocation == null) {
                mStoresViewChoreographer.placeStoresOnMapViewport(null, false);
            } else {
                LatLng position = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                mStoresViewChoreographer.placeStoresOnMapViewport(position, false);
            }
        }
    }

    /**
     * Runs when both the location action and the stores action have completed; the stores are
     * re-sorted by distance, then placed after PLACE_STORES_ON_MAP_DELAY.
     */
    public void onLocationAndStoresLoaded() {
        if (mCurrentLocation != null) {
            applyLoadedData(mStores);
            // place the stores on the map after a short delay
            getStateHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LatLng position = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                    mStoresViewChoreographer.placeStoresOnMapViewport(position, true);
                }
            }, PLACE_STORES_ON_MAP_DELAY);
        }
    }

    /**
     * Picks the sort order from the location. With no fix, stores are sorted by name. Once a fix
     * exists, the distance comparator gets that location first, and stores are sorted by distance
     * from it.
     */
    private void applyLoadedData(@NonNull List<Store> stores) {
        if (mCurrentLocation != null) {
            mStoreUserLocationComparator.setUserLocation(mCurrentLocation);
        }
        mStoresViewChoreographer.setStores((mCurrentLocation == null ? StoreUtils.sortStores(stores, mStoreNameComparator) :
                StoreUtils.sortStores(stores, mStoreUserLocationComparator)));
        mStoresViewChoreographer.updateUI();
    }

    /**
     * For a first fix A, mCurrentLocation is null, so it becomes A and the location action
     * completes. A later fix B only replaces it, so the coordinator is not triggered again.
     */
    private void applyLocation(@NonNull Location location) {
        mStoresViewChoreographer.setUserLocation(location);
        if (mCurrentLocation == null) {
            mCurrentLocation = location;
            mLocationStoresCoordinator.completeAction(RECEIVE_LOCATION_ACTION);
        } else {
            mCurrentLocation = location;
        }
    }

    private void applyStores(@NonNull List<? extends Store> stores) {
        // Copies the given stores into mStores instead of keeping the caller's list.
        mStores.clear();
        mStores.addAll(stores);
        mDataCoordinator.completeAction(RECEIVE_STORES_ACTION);
        mLocationStoresCoordinator.completeAction(RECEIVE_STORES_ACTION);
    }

    private void updateStore(@Nullable Store store) {
        mStore = store;
        // Keeps the saved copy in step with the selection, including when the selection is null.
        mParcelableStore = Parcels.wrap(mStore);
        mCallback.onUpdateSelectedStore(store);
    }

    private void showStore(@NonNull View view, @NonNull Store store) {
        ActivityOptions options;
        // From Lollipop on, the store view is a shared element under the transition_store name.
        // Earlier versions scale up from the view's on-screen bounds, where screenLocation holds x
        // at index 0 and y at index 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Create the transition animation
            options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, getString(R.string
                    .transition_store));
        } else {
            int[] screenLocation = new int[2];
            view.getLocationOnScreen(screenLocation);
            options = ActivityOptions.makeScaleUpAnimation(view, screenLocation[0],
                    screenLocation[1], view.getWidth(), view.getHeight());
        }
        // The store is passed wrapped with Parceler, along with the animation options.
        StoreActivity_.intent(getActivity())
                .mStoreParcelable(Parcels.wrap(store))
                .withOptions(options.toBundle())
                .start();
    }

    /**
     * Implemented by the host to receive list-action clicks, map errors and selection changes.
     */
    public interface Callback {

        void onListActionClicked(@NonNull StoresMapFragment storesMapFragment);

        void onMapsErrorOccurred(@NonNull Exception e);

        void onUpdateSelectedStore(@Nullable Store selectedStore);

    }

    private static final int SCROLL_DURATION_FACTOR = 2;

    /**
     * Action ids must match the trailing arguments passed to the coordinators in
     * StoresMapFragment$$CoordinatorInjector.
     */
    private static final int RECEIVE_MAP_ACTION = 1;
    private static final int RECEIVE_STORES_ACTION = 2;
    private static final int RECEIVE_LOCATION_ACTION = 3;

    /**
     * Match the leading argument of each coordinator built in
     * StoresMapFragment$$CoordinatorInjector.
     */
    private static final int LOAD_DATA_COORDINATOR_ID = 1;
    private static final int LOAD_LOCATION_AND_STORES_COORDINATOR_ID = 2;
    /**
     * Delay passed to postDelayed in onLocationAndStoresLoaded before the stores are placed around
     * the user.
     */
    private static final int PLACE_STORES_ON_MAP_DELAY = 100;

}
