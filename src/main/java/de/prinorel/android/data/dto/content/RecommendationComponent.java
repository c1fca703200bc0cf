/*
 * Describes a titled box of recommended products, with add-to-cart and bundle flags, an
 * identifier, the items and further embedded components.
 */
package de.prinorel.android.data.dto.content;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.product.Availability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class RecommendationComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "recommendation";

    public String title;

    public boolean addingToCartEnabled;

    public boolean isBundle;

    public String boxIdentifier;

    public List<RecommendationItem> items;

    public List<ContentComponent> includedComponents;

    @SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
            justification = "ModelMapper is used to read the values and Jackson to write")
    public static class RecommendationItem {
        public String title;

        public String productNumber;

        public double rating;

        /**
         * The boxed Doubles here stay null when absent, while rating is primitive and falls back
         * to 0.0.
         */
        public Double numberOfRatings;

        public String productUrl;

        public String imageUrl;

        public String localizedBaseUnit;

        public Double price;

        public String currency;

        public Double crossPrice;

        public String style;

        /**
         * Sits beside the single price, currency and crossPrice; this class does not keep the two
         * in agreement.
         */
        public List<Price> prices;

        public Availability availability;
    }
}
