/*
 * Holds one product's catalog data in protected fields and exposes it read-only through the
 * ProductItem getters. The fields have no setters; the Parcelable helper in this package assigns
 * them directly when rebuilding an item. The list getters turn a null field into an empty list and
 * otherwise return an unmodifiable view, so callers never receive null and cannot change the lists
 * through them. Several getters expose a field under another name, for example getWebUrl returns
 * productUrl.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl;
import de.prinorel.android.application.businessobject.immutable.product.VariantImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductItemImpl implements ProductItem {

    /**
     * productNumber is exposed as getArticleNumber.
     */
    protected String productNumber;
    protected String title;
    protected String description;
    protected String ean;

    protected double rating;
    protected int numberOfRatings;

    /**
     * Returned by getLocalizedUnit.
     */
    protected String localizedBaseUnit;

    /**
     * getImageURL and getThumbnailURL return null regardless of state; the image addresses held
     * here are reached through getImageURLs.
     */
    @Nullable
    @Override
    public String getImageURL() {
        return null;
    }

    @Nullable
    @Override
    public String getThumbnailURL() {
        return null;
    }

    /**
     * Any of these list fields may be null. The getters normalise null to an empty list rather
     * than callers checking for it.
     */
    protected List<VariantImpl> variants;
    protected List<String> symbolImageUrls;
    protected String energyEfficiencyTitle;
    protected String energyEfficiencyLabelUrl;
    protected String energyEfficiencySymbolUrl;
    protected String energyEfficiencyClass;
    protected boolean energyEfficiencyAvailable;
    protected boolean extendedWarrantyAvailable;
    protected List<String> imageURLs;
    protected List<PriceImpl> prices;
    protected List<String> highlights;
    protected String productUrl;
    protected boolean orderingToStoreForbidden;
    protected String brand;

    @Override
    public boolean isExtendedWarrantyAvailable() {
        return extendedWarrantyAvailable;
    }

    @Override
    public boolean isEnergyEfficiencyAvailable() {
        return energyEfficiencyAvailable;
    }

    /**
     * Stored as the concrete AvailabilityImpl and returned through the Availability interface.
     */
    protected AvailabilityImpl availability;

    protected boolean variant;

    @Override
    public boolean isVariant() {
        return variant;
    }

    /**
     * addToWishListLabel and addToWishListIndicator are exposed as getWishListLabel and
     * isWishListAdded.
     */
    protected String deliveryHintLabel;
    protected String deliveryHint;
    protected String addToWishListLabel;
    protected boolean addToWishListIndicator;

    /**
     * hasAlternativePackageUnits is stored apart from the alternativePackageUnits list and exposed
     * as isAlternativePackageUnitsAdded. Nothing here ties it to whether that list is empty.
     */
    protected boolean hasAlternativePackageUnits;
    protected String alternativePackageUnitsLabel;
    protected List<VariantImpl> alternativePackageUnits;

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @Nullable
    @Override
    public String getEnergyEfficiencyLabelURL() {
        return energyEfficiencyLabelUrl;
    }

    @Nullable
    @Override
    public String getEnergyEfficiencySymbolURL() {
        return energyEfficiencySymbolUrl;
    }

    @Nullable
    @Override
    public String getEnergyEfficiencyTitle() {
        return energyEfficiencyTitle;
    }

    @Nullable
    @Override
    public String getEnergyEfficiencyClass() {
        return energyEfficiencyClass;
    }

    @Nullable
    @Override
    public String getWebUrl() {
        return productUrl;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getArticleNumber() {
        return productNumber;
    }

    @Nullable
    @Override
    public String getEan() {
        return ean;
    }

    @Nullable
    @Override
    public String getBrand() {
        return brand;
    }

    @Nullable
    @Override
    public Availability getAvailability() {
        return availability;
    }

    @Override
    public double getRating() {
        return rating;
    }

    @Override
    public int getNumberOfRatings() {
        return numberOfRatings;
    }

    @Nullable
    @Override
    public String getLocalizedUnit() {
        return localizedBaseUnit;
    }

    @Nonnull
    @Override
    public List<? extends Variant> getVariants() {
        // unmodifiableList accepts the List of VariantImpl and yields a List of Variant view. A
        // null field gives an empty list, and a field of three variants gives a read-only view of
        // those same three.
        return variants == null ? Collections.<Variant>emptyList() : Collections.<Variant>unmodifiableList(variants);
    }

    @Nonnull
    @Override
    public List<String> getImageURLs() {
        // The result is a view, not a copy, so later changes to the field's list show through to
        // callers holding it.
        return imageURLs == null ? Collections.<String>emptyList() : Collections.unmodifiableList(imageURLs);
    }

    @Nonnull
    @Override
    public List<String> getHighlights() {
        return highlights == null ? Collections.<String>emptyList() : Collections.unmodifiableList(highlights);
    }

    @Nonnull
    @Override
    public List<String> getSymbolImageUrls() {
        return symbolImageUrls == null ? Collections.<String>emptyList() : Collections.unmodifiableList(symbolImageUrls);
    }

    @Nonnull
    @Override
    public List<? extends Price> getPrices() {
        // Same null-to-empty rule, widening PriceImpl elements to Price.
        return prices == null ? Collections.<Price>emptyList() : Collections.<Price>unmodifiableList(prices);
    }

    @Override
    public boolean isOrderingToStoreForbidden() {
        return orderingToStoreForbidden;
    }

    @Nullable
    @Override
    public String getDeliveryHintLabel() {
        return deliveryHintLabel;
    }

    @Nullable
    @Override
    public String getDeliveryHint() {
        return deliveryHint;
    }

    @Nullable
    @Override
    public String getWishListLabel() {
        return addToWishListLabel;
    }

    @Override
    public boolean isWishListAdded() {
        return addToWishListIndicator;
    }

    @Override
    public boolean isAlternativePackageUnitsAdded() {
        return hasAlternativePackageUnits;
    }

    /**
     * @inheritDoc
     */
    @Nullable
    @Override
    public String getAlternativePackageUnitsLabel() {
        return alternativePackageUnitsLabel;
    }

    /**
     * @inheritDoc
     */
    @Nonnull
    @Override
    public List<? extends Variant> getAlternativePackageUnits() {
        // Same pattern as getVariants: empty when null, otherwise a read-only view over the stored
        // VariantImpl list.
        return alternativePackageUnits == null ? Collections.<Variant>emptyList() : Collections.<Variant>unmodifiableList(alternativePackageUnits);
    }
}
