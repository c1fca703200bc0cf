/*
 * Declares a product filter that returns a non-null list from an input list and that can clear its
 * filtering.
 */
package de.prinorel.android.presentation.interfaces;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.product.Product;

import java.util.List;

public interface ProductFilter {
    @NonNull
    List<Product> applyFilter(@NonNull List<Product> products);

    void clearFilter();
}
