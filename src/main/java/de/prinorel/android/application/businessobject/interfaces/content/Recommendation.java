/*
 * Recommendation box content: an optional title, an add-to-cart flag, a list of items, a box
 * identifier, a bundle flag and optional included components. Unlike most content here it is
 * mutable, since items can be added or removed and the title and box identifier set.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.interfaces.product.Product;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Recommendation extends ContentItem {
    /**
     * Each item is a Product that restates several Product methods, marking prices non-null and
     * availability and title nullable. It adds its own URL, image, boxed single price and cross
     * price, so a missing price is null rather than zero, plus currency, number, unit, style and a
     * selection flag.
     */
    interface RecommendationItem extends Product {
        @Nullable
        String getProductUrl();

        @Override
        double getRating();

        @Override
        int getNumberOfRatings();

        @Override
        @Nonnull
        List<? extends Price> getPrices();

        @Nullable
        String getImageUrl();

        @Nullable
        Double getPrice();

        @Nullable
        Double getCrossPrice();

        @Nullable
        String getCurrency();

        @Nullable
        String getProductNumber();

        @Nullable
        String getLocalizedBaseUnit();

        @Override
        @Nullable
        Availability getAvailability();

        @Nullable
        String getStyle();

        @Override
        @Nullable
        String getTitle();

        /**
         * Selection is held per item and can be changed, so callers can mark a subset of the
         * items.
         */
        boolean isSelected();

        void setSelected(boolean selected);
    }

    @Nullable
    String getTitle();

    boolean isAddingToCartEnabled();

    @Nonnull
    List<? extends RecommendationItem> getItems();

    /**
     * Adding and removing work with the concrete RecommendationImpl.RecommendationItemImpl rather
     * than the interface; removeItem takes a list position and returns an item.
     */
    void addItem(@Nonnull RecommendationImpl.RecommendationItemImpl item);

    RecommendationImpl.RecommendationItemImpl removeItem(int position);

    @Nullable
    String getBoxIdentifier();

    @NonNull
    void setBoxIdentifier(String boxIdentifier);

    boolean isBundle();

    @Nullable
    List<? extends ContentItem> getIncludedComponents();

    @Nullable
    void setTitle(String title);
}
