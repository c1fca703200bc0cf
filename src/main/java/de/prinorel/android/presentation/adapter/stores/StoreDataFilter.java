package de.prinorel.android.presentation.adapter.stores;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;

import de.prinorel.android.application.businessobject.interfaces.Coordinates;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.businessobject.type.StoreType;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.utils.StoreUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Filter class of the store adapter to build the sections and the store items of the related section.
 * </p>
 * Store items are located in different sections (based on the STORE_TYPE). The list of all stores is divided into
 * sections which are separated or combined by a header.
 */
public class StoreDataFilter extends Filter {
    /**
     * These values double as RecyclerView view types in StoreAdapter.
     */
    static final int DATA_TYPE_HEADER = 0;
    static final int DATA_TYPE_ITEM = 1;
    static final int DATA_TYPE_PARTNER_ITEM = 2;

    /**
     * The list the adapter reads. It is cleared and refilled in place and never replaced, so the
     * instance handed out by getAdapterItemList stays valid.
     */
    private final List<StoreAdapterItem> mFilteredStoreAdapterItemList;
    private final RecyclerView.Adapter mAdapter;
    private final ConfigurationManager mConfigurationManager;

    private List<? extends Store> mOriginalStoreList;
    private CharSequence mFilterConstraint;
    private Location mActualLocation;
    private boolean mFilterByLocation;

    /**
     * Constructor of the StoreDataFilter
     *
     * @param recyclerViewAdapter adapter of the recycler view
     * @param configurationManager device specific configuration
     */
    StoreDataFilter(RecyclerView.Adapter recyclerViewAdapter,
                    ConfigurationManager configurationManager) {

        mAdapter = recyclerViewAdapter;
        mConfigurationManager = configurationManager;
        mFilteredStoreAdapterItemList = new ArrayList<>();
    }

    /**
     * @return list of filtered stores
     */
    List<StoreAdapterItem> getAdapterItemList() {
        return mFilteredStoreAdapterItemList;
    }

    /**
     * Set the new list of stores and reapply the actual constraint
     *
     * @param storeList new list of store to follow the constraint
     */
    void setStoreList(List<? extends Store> storeList) {
        // The check is by reference. Passing the same list instance again does not refilter, even
        // if its contents changed.
        if (mOriginalStoreList != storeList) {
            mOriginalStoreList = storeList;
            filter(mFilterConstraint);
        }
    }

    /**
     * Updates the new location of the user
     *
     * @param actualLocation new location of the user
     */
    void setActualLocation(Location actualLocation) {
        // Null is ignored. Once a location is set, it cannot be cleared through this method.
        if (actualLocation != null) {
            mActualLocation = actualLocation;
            filter(mFilterConstraint);
        }
    }

    // ---- Filtering ------------------------------------------------------------------------------

    /**
     * Reorder the list based on the user's location
     *
     * @param isFilterChecked need to be filtered
     */
    public void filterByLocation(boolean isFilterChecked) {
        mFilterByLocation = isFilterChecked;
        filter(mFilterConstraint);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        FilterResults result = new FilterResults();

        // The constraint is lowercased with the default locale, matching the lowercased names and
        // addresses, so the match is case-insensitive. A null constraint keeps every store.
        Map<StoreType, List<StoreAdapterItem>> filteredStores = filterStores(constraint == null
                ? null : constraint.toString().toLowerCase(Locale.getDefault()));

        // When nothing matches, values stays null and count stays 0. publishResults then empties
        // the list, and no partner section is added.
        if (!filteredStores.isEmpty()) {
            List<StoreAdapterItem> storeAdapterItemList = pullAdapterItems(filteredStores);
            result.values = storeAdapterItemList;
            result.count = storeAdapterItemList.size();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void publishResults(final CharSequence constraint, FilterResults results) {
        mFilterConstraint = constraint;
        mFilteredStoreAdapterItemList.clear();

        if (results.values != null) {
            mFilteredStoreAdapterItemList
                    .addAll((List<StoreAdapterItem>) results.values);
        }
        mAdapter.notifyDataSetChanged();
    }

    // ---- Utility functions ----------------------------------------------------------------------

    /**
     * Filters the original store list and groups store items based on store type
     *
     * @param constraint constraint to filter the store items
     * @return map with all retrieved stores grouped by their StoreType
     */
    private Map<StoreType, List<StoreAdapterItem>> filterStores(CharSequence constraint) {
        Map<StoreType, List<StoreAdapterItem>> fitleredStoreMap = new HashMap<>(0);
        if (mOriginalStoreList != null) {
            for (Store originalStore : mOriginalStoreList) {
                // A null store name is treated as an empty name for matching.
                String storeName = originalStore.getName() == null ? "" :
                        originalStore.getName().toLowerCase(Locale.getDefault());
                String address =
                        StoreUtils.extractAddress(originalStore).toLowerCase(Locale.getDefault());
                // A store matches when the constraint is a substring of its lowercased name or its
                // lowercased address.
                if (constraint == null || storeName.contains(constraint) ||
                        address.contains(constraint)) {

                    List<StoreAdapterItem> filteredStoreList = fitleredStoreMap
                            .get(originalStore.getStoreType());
                    if (filteredStoreList == null) {
                        filteredStoreList = new ArrayList<>();
                        fitleredStoreMap.put(originalStore.getStoreType(), filteredStoreList);
                    }
                    StoreAdapterItem storeAdapterItem = new StoreAdapterItem(DATA_TYPE_ITEM,
                            originalStore, false);
                    // Without a user location, rows sort by store name.
                    final boolean hasNoActualPosition = mActualLocation == null;
                    if (hasNoActualPosition) {
                        storeAdapterItem.mArg = 0;
                        storeAdapterItem.mOrderTag = storeAdapterItem.<Store>getItem().getName();
                    } else if (originalStore.getLocation() != null && originalStore.getLocation()
                            .getCoordinates() != null) {
                        Coordinates storeCoordinates =
                                originalStore.getLocation().getCoordinates();

                        // A throwaway Location with an empty provider name, used only as the
                        // target for distanceTo.
                        Location locationTmp = new Location("");
                        locationTmp.setLatitude(storeCoordinates.getLatitude());
                        locationTmp.setLongitude(storeCoordinates.getLongitude());

                        // distanceTo gives metres as a float, and the cast truncates it. For
                        // example, 1234.9 becomes 1234.
                        storeAdapterItem.mArg = (int) mActualLocation.distanceTo(locationTmp);
                        // With a location but no location ordering, the tag stays null, so all
                        // these rows compare equal and keep their input order.
                        if (mFilterByLocation) {
                            storeAdapterItem.mOrderTag = Integer.toString(storeAdapterItem.mArg);
                        }
                    }
                    filteredStoreList.add(storeAdapterItem);
                }
            }
        }
        return fitleredStoreMap;
    }

    /**
     * Creates adapter items based on the available stores and the section logic
     *
     * @param filteredStoreMap list with filtered sorted store
     * @return list of adapter items
     */
    private List<StoreAdapterItem> pullAdapterItems(
            Map<StoreType, List<StoreAdapterItem>> filteredStoreMap) {
        List<StoreAdapterItem> storeAdapterItemList = new ArrayList<>();

        // Sections follow the declaration order of StoreType. Types with no matching stores get no
        // header.
        for (StoreType storeType : StoreType.values()) {
            List<StoreAdapterItem> filteredStoresPerType = filteredStoreMap.get(storeType);
            if (filteredStoresPerType != null && !filteredStoresPerType.isEmpty()) {

                // The header carries its StoreType. It is flagged to show distance information
                // whenever a user location is known.
                storeAdapterItemList.add(new StoreAdapterItem(DATA_TYPE_HEADER,
                        storeType, mActualLocation != null));

                Collections.sort(filteredStoresPerType);
                storeAdapterItemList.addAll(filteredStoresPerType);
            }
        }

        final boolean hasPartnerStores = mConfigurationManager.getConfiguration() != null
                && mConfigurationManager.getConfiguration().getFeatures().hasPartnerStores();

        if (hasPartnerStores) {
            // partner stores section is appended at the bottom
            addStaticPartnerStoresSection(storeAdapterItemList);
        }

        return storeAdapterItemList;
    }

    /**
     * Adds a predefined header with a special part to display
     *
     * @param storeAdapterItemList adapter item list to which the header and item will be added
     */
    private void addStaticPartnerStoresSection(@Nonnull List<StoreAdapterItem> storeAdapterItemList) {
        // The partner section is one header plus one row whose item is null. It is added whenever
        // the feature is on, no matter what the constraint is.
        storeAdapterItemList.add(new StoreAdapterItem(DATA_TYPE_HEADER, StoreType.PARTNER, mActualLocation != null));
        storeAdapterItemList.add(new StoreAdapterItem(DATA_TYPE_PARTNER_ITEM, null, false));
    }
}
