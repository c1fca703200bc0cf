/*
 * Read-only product data for display: title, availability, prices, rating, images, web link and
 * variants. The price and variant lists are non-null and typed with wildcards, so callers can read
 * their elements but cannot add to them.
 */
package de.prinorel.android.application.businessobject.interfaces.product;

import de.prinorel.android.application.businessobject.interfaces.Price;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Product {

    @Nullable
    String getTitle();

    @Nullable
    Availability getAvailability();

    @Nonnull
    List<? extends Price> getPrices();

    @Nullable
    String getLocalizedUnit();

    @Nullable
    String getArticleNumber();

    /**
     * Rating and count are primitives, so a missing rating reads as zero and only the count tells
     * the two apart.
     */
    double getRating();

    int getNumberOfRatings();

    @Nullable
    String getThumbnailURL();

    @Nullable
    String getImageURL();

    @Nullable
    String getWebUrl();

    @Nonnull
    List<? extends Variant> getVariants();

    @Nullable
    String getBrand();

    @Nullable
    String getEan();

}
