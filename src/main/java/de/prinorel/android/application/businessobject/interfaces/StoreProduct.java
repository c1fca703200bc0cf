package de.prinorel.android.application.businessobject.interfaces;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.store.Store;

import javax.annotation.Nullable;

/**
 * Contains the data of a product in connection with a store.
 */
public interface StoreProduct {
    /**
     * Both sides are nullable, so a store product may lack either its product or its store.
     */
    @Nullable
    Product getProduct();

    @Nullable
    Store getStore();

}
