/*
 * Picks a product list adapter from the runtime type of the list's first element.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.data.dto.Product;
import de.prinorel.android.presentation.adapter.products.AbstractProductAdapter;
import de.prinorel.android.presentation.adapter.products.DtoProductAdapter;
import de.prinorel.android.presentation.adapter.products.RelatedProductAdapter;

import java.util.List;

public final class ProductAdapterFactory {
    private ProductAdapterFactory() {

    }

    @Nullable
    public static AbstractProductAdapter createAdapter(@NonNull List productList, @NonNull String cellIdentifier) {
        // Only element 0 is inspected. A DTO Product gives a DtoProductAdapter that uses
        // cellIdentifier, a business-object Product gives a RelatedProductAdapter that ignores it,
        // and an empty list or any other type returns null.
        if (!productList.isEmpty()) {
            if (productList.get(0) instanceof Product) {
                return new DtoProductAdapter(productList, cellIdentifier, false);
            } else if (productList.get(0) instanceof de.prinorel.android.application.businessobject.interfaces.product.Product) {
                return new RelatedProductAdapter(productList, false, false, null);
            }
        }
        return null;
    }
}
