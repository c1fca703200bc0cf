/*
 * Holds one product variant as protected fields that the same-package parcel wrapper writes
 * directly. It exposes them only through getters, so instances are not changed through this type's
 * own methods.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import de.prinorel.android.application.businessobject.interfaces.product.Variant;

import javax.annotation.Nullable;

public class VariantImpl implements Variant {

    protected String productNumber;
    protected String label;
    protected String productUrl;
    protected boolean similarProducts;
    protected boolean accessoryProducts;
    protected boolean currentProduct;
    protected String packageSizeAndUnit;

    @Nullable
    @Override
    public String getProductNumber() {
        return productNumber;
    }

    @Nullable
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Returns the productUrl field under the name the Variant interface uses.
     */
    @Nullable
    @Override
    public String getVariantUrl() {
        return productUrl;
    }

    @Override
    public boolean hasAccessoryProducts() {
        return accessoryProducts;
    }

    @Override
    public boolean hasSimilarProducts() {
        return similarProducts;
    }

    @Override
    public boolean isCurrentProduct() {
        return currentProduct;
    }

    @Override
    public String getPackageSizeAndUnit() {
        return packageSizeAndUnit;
    }
}
