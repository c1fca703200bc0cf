/*
 * Holds a product's catalogue data as protected fields with read-only getters: texts, image and
 * web addresses, rating, availability, prices and variants. Nothing in the class sets them; the
 * Parcel wrapper in the same package fills them directly. Several getters use names that differ
 * from their fields: getArticleNumber reads productNumber, getLocalizedUnit reads
 * localizedBaseUnit, and getWebUrl reads productUrl.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductImpl implements Product {

    protected String title;
    protected String productNumber;
    protected String ean;
    protected String brand;
    protected String imageUrl;
    protected String thumbnailUrl;
    /**
     * Primitive, so an unset rating or ratings count reads as 0 rather than null.
     */
    protected double rating;
    protected int numberOfRatings;
    protected String localizedBaseUnit;
    protected String productUrl;
    /**
     * May be null; getAvailability returns it without the fallback the list getters apply.
     */
    protected AvailabilityImpl availability;
    protected List<PriceImpl> prices;
    protected List<VariantImpl> variants;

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
    public String getImageURL() {
        return imageUrl;
    }

    @Nullable
    @Override
    public String getThumbnailURL() {
        return thumbnailUrl;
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

    @Nullable
    @Override
    public String getWebUrl() {
        return productUrl;
    }

    @Nullable
    @Override
    public AvailabilityImpl getAvailability() {
        return availability;
    }

    @Nonnull
    @Override
    public List<? extends Price> getPrices() {
        // A null list gives an empty list; a set one is wrapped read-only, so callers cannot add
        // or remove prices, yet later changes to the field's list still show through the view.
        return prices == null ? Collections.<Price>emptyList() : Collections.unmodifiableList(prices);
    }

    @Nonnull
    @Override
    public List<? extends Variant> getVariants() {
        // Same null handling and read-only wrapping as getPrices, applied to the variants.
        return variants == null ? Collections.<Variant>emptyList() : Collections.unmodifiableList(variants);
    }
}
