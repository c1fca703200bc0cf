package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.event.StoreListServiceEvent;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.presentation.utils.StoreUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Holds the stores last delivered by the store service, in two views: a sorted list for display
 * and a map from store id for lookups. requestStores only triggers the service. The answer arrives
 * as a StoreListServiceEvent on the bus, and onReceiveStores replaces both views together.
 */
public class StoreManagerImpl implements StoreManager {

    private final List<Store> mStores = new ArrayList<>();
    private final Map<String, Store> mStoresSet = new HashMap<>();

    private final StoreService mStoreService;

    @Inject
    public StoreManagerImpl(@NonNull StoreService storeService, @NonNull Bus eventBus) {
        mStoreService = storeService;
        eventBus.register(this);
    }

    @Override
    @Nullable
    public Store getStore(@Nonnull String storeId) {
        // Null when the id is unknown or no stores have been loaded yet.
        return mStoresSet.get(storeId);
    }

    @Override
    @Nullable
    public String getStoreName(@Nonnull String storeId) {
        final Store store = getStore(storeId);
        return store != null ? store.getName() : null;
    }

    @Override
    @NonNull
    public List<Store> getStores() {
        // A read-only view of the live list, so it reflects later updates and clear calls.
        return Collections.unmodifiableList(mStores);
    }

    @Override
    public void clear() {
        mStores.clear();
        mStoresSet.clear();
    }

    @Override
    public void requestStores() {
        mStoreService.requestStores();
    }

    //region subscriptions
    @Subscribe
    public void onReceiveStores(@NonNull StoreListServiceEvent event) {
        // A null or empty list is ignored, which keeps the previously loaded stores instead of
        // wiping them.
        if (event != null && event.stores != null && !event.stores.isEmpty()) {
            setStores(event.stores);
        }
    }
    // endregion

    // region logic
    private void setStores(@NonNull List<? extends Store> stores) {
        mStores.clear();
        mStores.addAll(StoreUtils.sortStoreProducts(stores));
        mStoresSet.clear();
        // The map is filled from the unsorted input; null stores are skipped, and for duplicate
        // ids the later store wins.
        for (Store store : stores) {
            if (store != null) {
                mStoresSet.put(store.getId(), store);
            }
        }
    }
    // endregion
}
