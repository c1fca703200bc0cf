/*
 * Full product content that is both a Product and a ContentItem, so it can sit in content lists
 * while exposing product data. It adds highlight texts, image and symbol URLs, wish list label and
 * state, energy-efficiency data, delivery hints, a description, alternative package units, variant
 * and extended warranty flags, and a flag forbidding ordering to a store.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductItem extends Product, ContentItem{
    @Nonnull
    List<String> getHighlights();

    @Nonnull
    List<String> getImageURLs();

    @Nonnull
    List<String> getSymbolImageUrls();

    @Nullable
    String getWishListLabel();

    @Nullable
    String getEnergyEfficiencyClass();

    @Nullable
    String getEnergyEfficiencyLabelURL();

    @Nullable
    String getEnergyEfficiencySymbolURL();

    @Nullable
    String getEnergyEfficiencyTitle();

    /**
     * The energy-efficiency strings are each nullable, and this separate flag says whether that
     * data is available.
     */
    boolean isEnergyEfficiencyAvailable();

    @Nullable
    String getDeliveryHintLabel();

    @Nullable
    String getDeliveryHint();

    @Nullable
    String getDescription();

    /**
     * The package-units label and list carry no nullability annotation, unlike the other lists
     * declared here.
     */
    String getAlternativePackageUnitsLabel();

    boolean isAlternativePackageUnitsAdded();

    List<? extends Variant> getAlternativePackageUnits();

    boolean isVariant();

    boolean isExtendedWarrantyAvailable();

    /**
     * Re-declared from Product so that availability is marked nullable for product items.
     */
    @Override
    @Nullable
    Availability getAvailability();

    boolean isOrderingToStoreForbidden();

    boolean isWishListAdded();
}
