/*
 * Holds one recommendation box, with an identifier, a title, bundle and add-to-cart flags,
 * attached content items and an ordered list of product items. Fields are protected and, like
 * those of the nested item type, are set directly by the parcel helpers in this package. Only
 * boxIdentifier, title, the item list and item selection change through methods. getItems and
 * getPrices hide null lists behind an empty list and hand out read-only views. Several item
 * getters return null or a new empty list whatever the item holds.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RecommendationImpl
        implements Recommendation {

    /**
     * Returned by getIncludedComponents as it is, so it may be null and is not wrapped read-only.
     */
    protected List<ContentItem> includedComponents;
    protected String boxIdentifier;
    protected String title;
    /**
     * Null until addItem runs or a parcel read sets it; getItems hides that null from callers.
     */
    protected List<RecommendationItemImpl> items;
    protected boolean isBundle;
    protected boolean addingToCartEnabled;

    @Nullable
    @Override
    public List<? extends ContentItem> getIncludedComponents() {
        return includedComponents;
    }

    @Nullable
    @Override
    public String getBoxIdentifier() {
        return boxIdentifier;
    }

    @NonNull
    @Override
    public void setBoxIdentifier(String boxIdentifier) {
        this.boxIdentifier = boxIdentifier;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public void setTitle (String title) {
        this.title = title;
    }

    @Override
    @Nonnull
    public List<? extends RecommendationItem> getItems() {
        // Null gives the shared empty list. Otherwise the result is a read-only view that still
        // reflects later addItem and removeItem calls.
        return items == null ? Collections.<RecommendationItem>emptyList() : Collections.unmodifiableList(items);
    }

    @Override
    public void addItem(@Nonnull RecommendationItemImpl recommendationItem) {
        // The list is created lazily on the first add.
        if (null == items)
            items = new ArrayList<>();

        // Inserts at index 0, so the newest item comes first: adding A and then B yields [B, A].
        items.add(0, recommendationItem);
    }

    @Override
    public RecommendationItemImpl removeItem(int position) {
        // position follows that newest-first order; List.remove throws IndexOutOfBoundsException
        // when it is out of range, and returns the removed item otherwise.
        return items.remove(position);
    }

    @Override
    public boolean isBundle() {
        return isBundle;
    }

    @Override
    public boolean isAddingToCartEnabled() {
        return addingToCartEnabled;
    }


    /**
     * One product entry in a recommendation, whose fields are filled by the constructors below or
     * written directly by the parcel helpers.
     */
    @SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = {"ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD"})
    public static class RecommendationItemImpl
            implements RecommendationItem {
        protected AvailabilityImpl availability;
        protected String title;
        // Boxed Double so that price and crossPrice can be absent; the parcel writes a marker
        // before each.
        protected Double price;
        protected Double crossPrice;
        protected List<PriceImpl> prices;
        protected String imageUrl;
        // Primitive, so it is always present and defaults to 0.0.
        protected double rating;
        protected int numberOfRatings;
        protected String currency;
        protected String localizedBaseUnit;
        protected String style;
        protected String productUrl;
        protected boolean isSelected;
        protected String productNumber;

        // Leaves every field at its default; the parcel reader uses it before filling the fields
        // one by one.
        public RecommendationItemImpl() {
        }

        // Sets only these seven fields. price, crossPrice, availability, currency, style,
        // localizedBaseUnit stay null and isSelected stays false.
        public RecommendationItemImpl(String title,
                                      String productNumber,
                                      List<? extends Price>  prices,
                                      String imageUrl,
                                      double rating,
                                      int numberOfRatings,
                                      String productUrl) {
            this.title = title;
            this.productNumber = productNumber;
            // The caller's list reference is kept, not copied, so later changes to it show through
            // getPrices.
            this.prices = (List<PriceImpl>) prices;
            this.imageUrl = imageUrl;
            this.rating = rating;
            this.numberOfRatings = numberOfRatings;
            this.productUrl = productUrl;
        }

        @Nullable
        @Override
        public String getStyle() {
            return style;
        }

        @Nullable
        @Override
        public String getTitle() {
            return title;
        }

        @Nullable
        @Override
        public String getArticleNumber() {
            // Returns null regardless of state, as do getEan, getBrand, getThumbnailURL and
            // getWebUrl.
            return null;
        }

        @Nullable
        @Override
        public String getEan() {
            return null;
        }

        @Nullable
        @Override
        public String getBrand() {
            return null;
        }

        @Nullable
        @Override
        public String getThumbnailURL() {
            return null;
        }

        @Nullable
        @Override
        public String getImageURL() {
            // getImageURL and getImageUrl both return the same imageUrl field.
            return imageUrl;
        }

        @Nullable
        @Override
        public String getWebUrl() {
            return null;
        }

        @Nullable
        @Override
        public String getProductNumber() {
            return productNumber;
        }

        @Nullable
        @Override
        public Double getCrossPrice() {
            return crossPrice;
        }

        @Nullable
        @Override
        public Double getPrice() {
            return price;
        }

        @Override
        @Nonnull
        public List<? extends Price> getPrices() {
            // Same null-to-empty and read-only view handling as getItems on the outer class.
            return prices == null ? Collections.<PriceImpl>emptyList() : Collections.unmodifiableList(prices);
        }

        @Nonnull
        @Override
        public List<? extends Variant> getVariants() {
            // Variants are never stored, so each call returns a new, empty, modifiable list.
            return new ArrayList<>();
        }

        @Nullable
        @Override
        public Availability getAvailability() {
            return availability;
        }

        @Nullable
        @Override
        public String getCurrency() {
            return currency;
        }

        @Nullable
        @Override
        public String getImageUrl() {
            return imageUrl;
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
            // getLocalizedUnit and getLocalizedBaseUnit both read localizedBaseUnit.
            return localizedBaseUnit;
        }

        @Nullable
        @Override
        public String getProductUrl() {
            return productUrl;
        }

        @Nullable
        @Override
        public String getLocalizedBaseUnit() {
            return localizedBaseUnit;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            // This is the only setter on the item; the flag is carried through parcelling as 1 or
            // 0.
            isSelected = selected;
        }
    }
}
