/*
 * Holds one store paired with one product and exposes them through the StoreProduct interface;
 * either side may be null.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl;
import de.prinorel.android.application.businessobject.immutable.store.StoreImpl;
import de.prinorel.android.application.businessobject.interfaces.StoreProduct;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.store.Store;

import javax.annotation.Nullable;

public class StoreProductImpl implements StoreProduct {

    protected StoreImpl store;
    protected ProductItemImpl product;

    public StoreProductImpl() {
    }

    /**
     * Arguments are cast to the concrete StoreImpl and ProductItemImpl, so any other
     * implementation of Store or Product throws ClassCastException here. Null passes through
     * unchanged.
     */
    public StoreProductImpl(@Nullable final Store store, @Nullable final Product product) {
        this.store = (StoreImpl) store;
        this.product = (ProductItemImpl) product;
    }

    @Nullable
    @Override
    public Store getStore() {
        return store;
    }

    @Nullable
    @Override
    public Product getProduct() {
        return product;
    }


}
