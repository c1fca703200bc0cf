/*
 * Holds related products as a list of titled sections. Each section lists product entries with
 * number, rating, rating count, title, thumbnail URL, availability and prices, and everything is
 * exposed through the RelatedProducts interfaces. Fields are plain and are filled directly by the
 * Parcel readers in this package; the classes have no setters. Every list getter turns a null
 * field into an empty list and otherwise returns a read-only view, so callers cannot change the
 * stored lists through them.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.RelatedProducts;
import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class RelatedProductsImpl implements RelatedProducts {

    /**
     * Package-private so the Parcel reader can assign it. It may be null when the parcel held the
     * null marker.
     */
    List<RelatedProductsItemImpl> sections;

    @Nonnull
    @Override
    public List<? extends RelatedProductsItem> getSections() {
        // unmodifiableList wraps rather than copies, so later changes to sections show through the
        // returned list.
        return sections == null ? Collections.emptyList() : Collections.unmodifiableList(sections);
    }

    @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    public static class RelatedProductsItemImpl implements RelatedProductsItem {

        /**
         * Title and items are protected but still reachable from the reader, which shares this
         * package.
         */
        protected String title;

        protected List<RelatedProductItemImpl> items;


        @Nullable
        @Override
        public String getTitle() {
            return title;
        }

        @Nonnull
        @Override
        public List<? extends RelatedProductItem> getItems() {
            return items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
        }

        @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
        public static class RelatedProductItemImpl implements RelatedProductsItem.RelatedProductItem {

            /**
             * Public fields set directly by the Parcel reader; rating and numberOfRatings stay 0
             * when never set.
             */
            public String productNumber;

            public double rating;

            public int numberOfRatings;

            public String title;

            public String thumbnailUrl;

            public AvailabilityImpl availability;

            public List<PriceImpl> prices;

            @Nullable
            @Override
            public String getTitle() {
                return title;
            }

            @Nullable
            @Override
            public String getArticleNumber() {
                // Reports productNumber as the article number; no separate field exists.
                return productNumber;
            }

            @Nullable
            @Override
            public String getEan() {
                // Fixed null: no field here holds an EAN, brand, image URL, web URL or unit, so
                // those getters all return null.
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
                return thumbnailUrl;
            }

            @Nullable
            @Override
            public String getImageURL() {
                return null;
            }

            @Nullable
            @Override
            public String getWebUrl() {
                return null;
            }

            @Nonnull
            @Override
            public List<? extends Price> getPrices() {
                return prices == null ? Collections.emptyList() : Collections.unmodifiableList(prices);
            }

            @Nonnull
            @Override
            public List<? extends Variant> getVariants() {
                // Always an empty list, since entries carry no variants.
                return Collections.emptyList();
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
                return null;
            }

            @Nullable
            @Override
            public Availability getAvailability() {
                return availability;
            }

        }

    }
}
