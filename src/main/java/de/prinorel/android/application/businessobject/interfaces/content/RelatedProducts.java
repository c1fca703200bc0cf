/*
 * Related-products content: a non-null list of sections, each with an optional title and a
 * non-null list of product entries. The entry type is a Product that only restates availability as
 * nullable.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.interfaces.product.Product;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface RelatedProducts extends ContentItem {
    interface RelatedProductsItem {
        interface RelatedProductItem extends Product {
            @Override
            @Nullable
            Availability getAvailability();
        }

        @Nullable
        String getTitle();

        @Nonnull
        List<? extends RelatedProductItem> getItems();
    }

    @Nonnull
    List<? extends RelatedProductsItem> getSections();
}
