/*
 * One line of a cart: product identifiers, quantity, rating data, warranty flags, display strings
 * and URLs, prices, article group, accessory types, base unit and availability. It is read-only
 * apart from setQuantity, which changes the quantity on the entry object itself.
 */
package de.prinorel.android.application.businessobject.interfaces.cart;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.type.AccessoriesType;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Cart entry data.
 */
public interface CartEntry {
    @NonNull
    List<? extends Price> getPrices();

    @NonNull
    String getId();

    @NonNull
    String getProductNumber();

    @NonNull
    String getShortProductNumber();

    int getQuantity();

    int getRating();

    int getNumberOfRatings();

    /**
     * Two flags: whether an extended warranty may be added to this entry, and whether one was
     * chosen.
     */
    boolean isExtendedWarrantyAllowed();

    boolean isExtendedWarrantyChosen();

    @Nullable
    String getProductName();

    @Nullable
    String getProductUrl();

    @Nullable
    String getImageURL();

    @Nullable
    String getThumbnailURL();

    @Nullable
    String getInsertCode();

    String getArticleGroup();

    /**
     * The accessory type list may itself be null rather than empty, unlike the non-null prices
     * list.
     */
    @Nullable
    List<AccessoriesType> getAccessoryTypes();

    @Nullable
    String getLocalizedBaseUnit();

    @Nullable
    Availability getAvailability();

    void setQuantity(int quantity);
}
