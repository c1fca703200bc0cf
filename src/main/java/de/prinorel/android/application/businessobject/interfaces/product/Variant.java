/*
 * One selectable variant of a product, with flags for related products and for being the current
 * product; getPackageSizeAndUnit carries no nullness annotation.
 */
package de.prinorel.android.application.businessobject.interfaces.product;

import javax.annotation.Nullable;

public interface Variant {

    boolean hasAccessoryProducts();

    boolean hasSimilarProducts();

    boolean isCurrentProduct();

    @Nullable
    String getLabel();

    String getPackageSizeAndUnit();

    @Nullable
    String getProductNumber();

    @Nullable
    String getVariantUrl();

}
