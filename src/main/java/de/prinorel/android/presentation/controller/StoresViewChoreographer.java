package de.prinorel.android.presentation.controller;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StoreUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.StoreDetailsViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * Class that manages and helps relating together different views and the actions on them, when working with stores.
 * <p/>
 * <ul>
 * <li>when a store list is provided on {@link #setStores(List)} the list of stores is filled.</li>
 * <li>when a store is selected (clicked or its event is otherwise handled) {@link #setActiveStore(int)} is called.
 *  The active store is then scrolled to in the view pager, geo-coordinates are extracted and updated on the map</li>
 * </ul>
 * <p/>
 * Every store-related update should be reflected on all known views automatically
 *
 */
public class StoresViewChoreographer {

    private static final int NO_INDEX = -1;
    private static final float DEFAULT_MAP_ZOOM = 13f;
    private static final int SIZE_OF_SCALED_STORES = 3;
    @NonNull
    private final List<Store> mStores;
    @NonNull
    private final List<Marker> mMapMarkers;
    private final Comparator<Store> mStoreNameComparator;
    @Nullable
    private Store mActiveStore;
    @Nullable
    private GoogleMap mGoogleMap;
    @Nullable
    private StoreDetailsViewPager mStoreDetailsViewPager;
    private int mMapPadding;
    @Nullable
    private Location mUserLocation;

    /**
     * Create a new instance of the StoresViewChoreographer with the given name comparator
     *
     * @param comparator the comparator to use for indexing and selecting stores
     */
    public StoresViewChoreographer(@NonNull Comparator<Store> comparator) {
        mStores = new ArrayList<>();
        mMapMarkers = new ArrayList<>();
        mStoreNameComparator = comparator;
    }

    /**
     * Center an active store on the map
     *
     * @param withZoom if true - map will be zoomed to {@value #DEFAULT_MAP_ZOOM}
     */
    public void centerActivatedStoreOnMap(boolean withZoom) {
        if (null != mGoogleMap) {
            LatLng position = StoreUtils.extractStorePosition(mActiveStore);
            if (null != position) {
                CameraUpdate cameraUpdate;
                if (withZoom) {
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, DEFAULT_MAP_ZOOM);
                } else {
                    cameraUpdate = CameraUpdateFactory.newLatLng(position);
                }
                mGoogleMap.animateCamera(cameraUpdate);
            }
        }
    }

    /**
     * Set the Google Map, on which all updates will be reflected
     *
     * @param googleMap the google map instance to use
     */
    public void setGoogleMap(@NonNull GoogleMap googleMap) {
        mGoogleMap = googleMap;
        checkAndSetActiveMarkerPriority();
    }

    /**
     * Set the StoreDetailsViewPager instance, on which all updates will be reflected
     *
     * @param pager the view pager instance to use
     */
    public void setStoreDetailsViewPager(@NonNull StoreDetailsViewPager pager) {
        mStoreDetailsViewPager = pager;
        checkAndSetActiveMarkerPriority();
    }

    /**
     * Set the padding that will be applied on the map when {@link #placeStoresOnMapViewport(LatLng, boolean)}
     *
     * @param padding the padding in px
     */
    public void setMapPadding(int padding) {
        mMapPadding = padding;
    }

    /**
     * Set the user location to be used for distance calculation
     * <b>Note:</b> Will trigger automatically the update of the distance in the detailed store floating view
     * In order to update on the map or the view pager all stores use {@link #updateUI()} on the end of the method
     * that changes the stores
     *
     * @param location the location of the user/device
     */
    public void setUserLocation(@NonNull Location location) {
        mUserLocation = location;
        updateStoreLocationDistance();
    }

    /**
     * Set a list of stores to be updated on the map, populated in the view pager and used for contained search
     * <b>Note:</b> Does <b>not</b> automatically update the UI. Use {@link #updateUI()} to notify all
     * known views for the change
     *
     * @param stores the list of known stores
     */
    public void setStores(@NonNull List<Store> stores) {
        mStores.clear();
        mStores.addAll(stores);
        // if store list is empty, but there is an active one - initialize store list with it
        if (stores.isEmpty() && null != mActiveStore) {
            mStores.add(mActiveStore);
        }
        resolveStoreObject();
        if (null != mStoreDetailsViewPager) {
            mStoreDetailsViewPager.setStores(mStores);
        }
    }

    /**
     * Set current active store of the app. It will be automatically highlighted in all known views
     * <b>Note:</b> Does <b>not</b> automatically update the UI. Use {@link #updateUI()} to notify all
     * known views for the change
     *
     * @param store the store to be set as active
     */
    public void setActiveStore(@NonNull Store store) {
        mActiveStore = store;
        // if there are no stores - add the active one to the list
        if (mStores.isEmpty()) {
            mStores.add(mActiveStore);
        }
        resolveStoreObject();
    }

    /**
     * Set index of current active store of the app. It will be automatically highlighted in all known views
     * <b>Note:</b> Does <b>not</b> automatically update the UI. Use {@link #updateUI()} to notify all
     * known views for the change
     *
     * @param storePosition position of the store in the list of stores
     */
    public void setActiveStore(int storePosition) {
        Store activeStore = mStores.get(storePosition);
        if (null != activeStore) {
            setActiveStore(activeStore);
        }
    }

    /**
     * Set index of current active store of the app. It will be automatically highlighted in all known views
     * <b>Note:</b> Does <b>not</b> automatically update the UI. Use {@link #updateUI()} to notify all
     * known views for the change
     *
     * @param activeMarker the active marker on the map
     */
    public void setActiveStore(@NonNull Marker activeMarker) {
        setActiveStore(mMapMarkers.indexOf(activeMarker));
    }

    /**
     * Get the store that is currently active in the app
     *
     * @return the store that was provided the last time by the {@link #setActiveStore(Store)} method
     */
    @Nullable
    public Store getActiveStore() {
        return mActiveStore;
    }

    /**
     * Place all stores on the viewport of the map
     * <b>Note:</b> The camera is moved once the map is loaded, as the map must know its real dimensions
     * for the bounds to be applied
     *
     * @param userLocation maybe user's position in order to show the stores around the active one together with the user
     * @param animate      animate the transition or make it instantly
     */
    @SuppressWarnings({"ConstantConditions", "MissingPermission"})
    public void placeStoresOnMapViewport(@Nullable final LatLng userLocation, final boolean animate) {
        if (null != mGoogleMap && !mMapMarkers.isEmpty()) {
            mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    LatLngBounds.Builder builderBounds = new LatLngBounds.Builder();
                    CameraUpdate cameraUpdate;
                    // If no user location - show all stores
                    if (null == userLocation) {
                        if (mMapMarkers.size() == 1 && null != mMapMarkers.get(0)) {
                            cameraUpdate = CameraUpdateFactory.newLatLngZoom(mMapMarkers.get(0).getPosition(), DEFAULT_MAP_ZOOM);
                        } else {
                            boolean hasPosition = false;
                            for (Marker marker : mMapMarkers) {
                                if (null != marker) {
                                    builderBounds.include(marker.getPosition());
                                    hasPosition = true;
                                }
                            }
                            if (!hasPosition) {
                                return;
                            }
                            cameraUpdate = CameraUpdateFactory.newLatLngBounds(builderBounds.build(), mMapPadding);
                        }
                    }
                    // If there is user location - scale to SIZE_OF_SCALED_STORES stores around the active one
                    else {
                        List<Marker> scaledMarkers = new ArrayList<>();
                        // The window starts at the active store marker, or at the last marker if there is no active store
                        int activeStoreIndex = (null == mActiveStore) ? mMapMarkers.size() - 1: indexOfStore(mActiveStore);
                        scaledMarkers.addAll(getWindowOfItemsFromList(mMapMarkers, activeStoreIndex, SIZE_OF_SCALED_STORES));

                        float widestDistance = 0;
                        LatLng widestPosition = null;
                        LatLng currentUserPosition = new LatLng(userLocation.latitude, userLocation.longitude);
                        // Include the scaled stores + user location and the opposite of the store most distant from the user,
                        // so that the user stays in the middle of the view
                        for (Marker marker : scaledMarkers) {
                            if (null == marker) {
                                continue;
                            }
                            LatLng currentPosition = marker.getPosition();
                            builderBounds.include(currentPosition);
                            float tempDistance = StoreUtils.calculateDistanceBetweenPositions(currentUserPosition, currentPosition);
                            if (tempDistance > widestDistance) {
                                widestPosition = currentPosition;
                                widestDistance = tempDistance;
                            }
                        }
                        builderBounds.include(currentUserPosition);
                        if (null != widestPosition) {
                            builderBounds.include(calculateOppositePosition(currentUserPosition, widestPosition));
                        }

                        cameraUpdate = CameraUpdateFactory.newLatLngBounds(builderBounds.build(), mMapPadding);
                    }
                    try {
                        if (animate) {
                            mGoogleMap.animateCamera(cameraUpdate);
                        } else {
                            mGoogleMap.moveCamera(cameraUpdate);
                        }
                    } catch (IllegalStateException e) {
                        Timber.i(e, "View size is too small after padding");
                        mMapPadding = 0;
                        // retry with zero padding
                        placeStoresOnMapViewport(userLocation, animate);
                    }
                }
            });
        }
    }

    /**
     * Update all views according to the current known active store
     *
     * @see #setActiveStore(int)
     */
    public void updateUI() {
        updateViewPagerPosition();
        fillStoresOnMap();
        updateStoreLocationDistance();
    }

    /**
     * Makes the infoWindow of the active store be shown on every click on the map, keeping it shown
     * so the user can easier click on the right store
     */
    private void checkAndSetActiveMarkerPriority() {
        if (null != mGoogleMap && null != mStoreDetailsViewPager) {
            Context context = mStoreDetailsViewPager.getContext();
            final View stubView = createStubInfoWindowView(context);
            mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    Marker activeMarker = getActiveMarker();
                    if (null != activeMarker && (!activeMarker.isInfoWindowShown())) {
                        activeMarker.showInfoWindow();
                    }
                }
            });
            mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return stubView;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }

    /**
     * Creates a stub infoView, aimed to avoid infoWindow displacements caused by clicking on other markers
     *
     * @return the created view
     */
    @NonNull
    private View createStubInfoWindowView(@NonNull Context context) {
        LinearLayout stubView = new LinearLayout(context);
        stubView.setBackgroundColor(Color.TRANSPARENT);
        stubView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        TextView stubTextView = new TextView(context);
        stubView.addView(stubTextView, 1, 1);
        return stubView;
    }

    /**
     * Gets the active marker that is present at the moment on the map, whose InfoWindow should be displayed
     *
     * @return the active marker
     */
    @Nullable
    private Marker getActiveMarker() {
        Marker marker = null;
        if (null != mActiveStore && !mMapMarkers.isEmpty()) {
            int index = mStores.indexOf(mActiveStore);
            if (NO_INDEX != index && index < mMapMarkers.size()) {
                marker = mMapMarkers.get(index);
            }
        }
        return marker;
    }

    /**
     * Calculate opposite position to the mapPosition with the dimensions of the partner position
     *
     * @param mainPosition    the position by which the opposite position should be calculated
     * @param partnerPosition the position by which dimension the opposite position should be calculated
     * @return the calculated opposite position
     */
    @NonNull
    private LatLng calculateOppositePosition(@NonNull LatLng mainPosition, @NonNull LatLng partnerPosition) {
        double deltaLatitude = mainPosition.latitude - partnerPosition.latitude;
        double deltaLongitude = mainPosition.longitude - partnerPosition.longitude;

        double latitude = mainPosition.latitude + deltaLatitude;
        double longitude = mainPosition.longitude + deltaLongitude;

        return new LatLng(latitude, longitude);
    }

    /**
     * Fill the related map with the provided (see {@link #setStores(List)}) list of stores (as pins)
     */
    private void fillStoresOnMap() {
        if (mGoogleMap != null) {
            mGoogleMap.clear();
            mMapMarkers.clear();
            for (Store store : mStores) {
                // If store is active - handle its marker specially
                if (null != mActiveStore && 0 == mStoreNameComparator.compare(store, mActiveStore)) {
                    Marker marker = StoreUtils.addStoreOnMap(mGoogleMap, mActiveStore, R.drawable.ic_map_pin_active, true);
                    mMapMarkers.add(marker);
                    if (null != marker) {
                        marker.showInfoWindow();
                    }
                    // For others use inactive (default) pin
                } else {
                    Marker marker = StoreUtils.addStoreOnMap(mGoogleMap, store, R.drawable.ic_map_pin_inactive, true);
                    mMapMarkers.add(marker);
                }
            }
        }
    }

    @NonNull
    private <T> List<T> getWindowOfItemsFromList(@NonNull List<T> source, int measureItem, int windowSize) {
        if (source.isEmpty()) {
            // empty list
            return Collections.emptyList();
        } else if (windowSize >= source.size()) {
            // take whole list
            return new ArrayList<>(source);
        }
        ArrayList<T> window = new ArrayList<>(Math.min(windowSize, source.size()));
        int startIndex = measureItem;
        if (startIndex + windowSize > source.size()) {
            // window would pass the end of the list, so lower start of the window
            startIndex = source.size() - windowSize;
        }
        if (startIndex < 0) {
            // don't move lower then 0
            startIndex = 0;
        }
        int endIndex = startIndex + windowSize;
        for (int i = startIndex; i < endIndex && i < source.size(); i++) {
            window.add(source.get(i));
        }
        return window;
    }

    /**
     * Gets the index of the store in the internal store list. In other work this is the index that corresponds
     * this store in the map and in the viewPager
     *
     * @param store the search for the index
     * @return the index of the store
     */
    private int indexOfStore(@Nullable Store store) {
        int index = -1;
        for (Store tempStore : mStores) {
            ++index;
            if (0 == mStoreNameComparator.compare(store, tempStore)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Resolves a new store object with a given name of an existing store in the stores list
     */
    private void resolveStoreObject() {
        if (null != mActiveStore && !mStores.contains(mActiveStore)) {
            for (Store tempStore : mStores) {
                if (0 == mStoreNameComparator.compare(tempStore, mActiveStore)) {
                    mActiveStore = tempStore;
                    break;
                }
            }
        }
    }

    /**
     * Update the location distance in the floating view, when any of the store / user locations were changed
     * <b>Note:</b> If any of the locations were not determined the distance on this store will not be updated
     */
    private void updateStoreLocationDistance() {
        LatLng geoPosition = StoreUtils.extractStorePosition(mActiveStore);
        if (null != mStoreDetailsViewPager && null != geoPosition && null != mUserLocation) {
            float distance = StoreUtils.calculateDistanceBetweenPositions(
                    new LatLng(mUserLocation.getLatitude(), mUserLocation.getLongitude()),
                    geoPosition
            );
            mStoreDetailsViewPager.setDistanceForPosition(indexOfStore(mActiveStore), distance);
        }
    }

    /**
     * Update the current position of the view pager if the active store was changed
     */
    private void updateViewPagerPosition() {
        if (null != mStoreDetailsViewPager) {
            int index = indexOfStore(mActiveStore);
            if (index == NO_INDEX) {
                ViewUtils.changeViewVisibilities(View.GONE, mStoreDetailsViewPager);
            } else {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mStoreDetailsViewPager);
                mStoreDetailsViewPager.setCurrentItem(index, true);
            }
        }
    }
}
