package de.prinorel.android.presentation.model.product.lastseenitems;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.utils.PriceFormatHelper;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Define the model that represents a product in the ui
 */

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"})
public final class LastSeenItem {

    // All fields are copied from the builder once and have no setters, so an item cannot change
    // after build().
    private String mNumber, mTitle, mImageUrl, mPrice;
    private int mRating;


    // Builder fields that were never set carry over as null for the strings and 0 for the rating.
    private LastSeenItem(LastSeenItemBuilder builder) {
        mNumber = builder.mNumber;
        mTitle = builder.mTitle;
        mImageUrl = builder.mImageUrl;
        mPrice = builder.mPrice;
        mRating = builder.mRating;

    }

    public String getNumber() {
        return mNumber;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPrice() {
        return mPrice;
    }

    public int getRating() {
        return mRating;
    }

    // Fluent builder: each setter returns this, and build() may be called with any subset of
    // fields set.
    public static class LastSeenItemBuilder {

        private String mNumber, mTitle, mImageUrl, mPrice;
        private int mRating;

        public LastSeenItemBuilder setNumber(@Nullable String number) {
            this.mNumber = number;
            return this;
        }

        public LastSeenItemBuilder setTitle(@Nullable String title) {
            this.mTitle = title;
            return this;
        }

        public LastSeenItemBuilder setImageUrl(@Nullable String imageUrl) {
            this.mImageUrl = imageUrl;
            return this;
        }

        public LastSeenItemBuilder setPrice(@NonNull Product product, boolean extraWarrantyChecked) {
            // A null price text is stored as an empty string, so getPrice() returns null only when
            // setPrice was never called.
            this.mPrice = (retrievePriceText(product, extraWarrantyChecked) == null) ? "" : retrievePriceText(product, extraWarrantyChecked);
            return this;
        }

        public LastSeenItemBuilder setRating(int rating) {
            this.mRating = rating;
            return this;
        }

        public LastSeenItem build() {
            return new LastSeenItem(this);
        }

        /**
         * Retrieves the price text of the product from its price businessobjects {@link Price}.
         * If the product has extended warranty available and it is checked, the gross and warranty price is
         * returned, else the normal gross unit price is returned.
         * Returns an empty string if the product does not have the price to be shown.
         *
         * @param product              the product to read the prices from
         * @param extraWarrantyChecked whether the extended warranty is selected
         * @return String price or empty string
         */
        private String retrievePriceText(@NonNull Product product, boolean extraWarrantyChecked) {
            String priceValue;
            // Only a ProductItem can report warranty availability, so any other Product always
            // falls back to the gross unit price.
            ProductItem productItem = product instanceof ProductItem ? (ProductItem) product : null;
            // Get all prices from the product.
            final List<? extends Price> prices = product.getPrices();
            // Search for the gross price by unit.
            final Price priceGrossUnit = PriceFormatHelper.findPrice(prices, PriceType.GROSS_PRICE_UNIT);
            // Search for the combined gross and warranty price by unit.
            final Price priceWarranty = PriceFormatHelper.findPrice(prices, PriceType.GROSS_AND_WARRANTY_SUM_UNIT);
            // Use the warranty price only if it exists, the warranty is available and it has been checked.
            final Price actualPrice;
            // All four conditions must hold. A checked warranty on a product without a
            // GROSS_AND_WARRANTY_SUM_UNIT price still shows the gross unit price.
            if (productItem != null && priceWarranty != null && productItem.isExtendedWarrantyAvailable() && extraWarrantyChecked) {
                actualPrice = priceWarranty;
            } else {
                actualPrice = priceGrossUnit;
            }

            // When neither price type is found, the result is an empty string, not null.
            if (actualPrice == null) {
                priceValue = "";
            } else {
                priceValue = PriceFormatHelper.getPrice(actualPrice);

            }
            return priceValue;
        }

    }
}
