package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.interfaces.store.Store;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Stores arrive asynchronously after requestStores(). The getters return null or an empty list
 * until then, and after clear().
 */
public interface StoreManager {

    /**
     * @param storeId store id which need to get
     * @return requested store
     */
    @Nullable
    Store getStore(@Nonnull String storeId);

    /**
     * @param storeId store id which we need to get the name
     * @return requested store name
     */
    @Nullable
    String getStoreName(@Nonnull String storeId);

    /**
     * @return Non modifiable stores list
     */
    @NonNull
    List<Store> getStores();

    /**
     * Clears stores list
     */
    void clear();

    //	request stores from service
    void requestStores();
}
