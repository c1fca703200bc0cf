/*
 * Describes a product for display: texts, images, brand and identifiers, variants and alternative
 * package units, availability, prices, ratings, highlights, energy-efficiency data and wish-list
 * state.
 */
package de.prinorel.android.data.dto.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.product.Availability;
import de.prinorel.android.data.dto.product.Variant;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class ProductComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "product";

    public String description;

    public String deliveryHint;

    /**
     * The annotations here read "isEnergyEfficiencyAvailable" and "isExtendedWarrantyAvailable"
     * instead of the field names; a missing key leaves the field false.
     */
    @JsonProperty("isEnergyEfficiencyAvailable")
    public boolean energyEfficiencyAvailable;

    @JsonProperty("isExtendedWarrantyAvailable")
    public boolean extendedWarrantyAvailable;

    public List<String> imageUrls;

    public List<Variant> variants;

    public Availability availability;

    public String productUrl;

    public String brand;

    public String title;

    public String ean;

    public String localizedBaseUnit;

    public String energyEfficiencyClass;

    public String energyEfficiencyLabelUrl;

    public String energyEfficiencySymbolUrl;

    public String energyEfficiencyTitle;

    public String productNumber;

    public String deliveryHintLabel;

    public List<String> symbolImageUrls;

    public String addToWishListLabel;

    public boolean addToWishListIndicator;

    /**
     * Primitive, so an absent rating reads as 0.0 and an absent numberOfRatings as 0,
     * indistinguishable from a real zero.
     */
    public double rating;

    public int numberOfRatings;

    public String thumbnailUrl;

    public List<Price> prices;

    public List<String> highlights;

    /**
     * Read separately from alternativePackageUnits; this class does not keep the flag and the list
     * in step.
     */
    public boolean hasAlternativePackageUnits;

    public List<Variant> alternativePackageUnits;

    public String alternativePackageUnitsLabel;

    public boolean orderingToStoreForbidden;

    /**
     * Mapped from "isVariant"; the variants list above is a separate field.
     */
    @JsonProperty("isVariant")
    public boolean variant;
}
