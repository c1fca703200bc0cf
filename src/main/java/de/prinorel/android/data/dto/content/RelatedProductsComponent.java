/*
 * Groups related products into titled sections, each listing products with number, title, rating,
 * thumbnail, availability and prices. Both "accessoriestabs" and "similarproducts" build this
 * class, and only the resourceType field tells which one was read.
 */
package de.prinorel.android.data.dto.content;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.product.Availability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class RelatedProductsComponent extends ContentComponent {
    public static final String RESOURCE_TYPE_ACCESSORIES = "accessoriestabs";
    public static final String RESOURCE_TYPE_SIMILAR_PRODUCTS = "similarproducts";

    public List<RelatedProductsItem> sections;

    @SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
    public static class RelatedProductsItem {
        public String title;

        public List<RelatedProduct> items;

        @SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                justification = "ModelMapper is used to read the values and Jackson to write")
        public static class RelatedProduct {
            public String productNumber;
            public String title;
            /**
             * Primitive, so a missing rating or count reads as 0.0 or 0.
             */
            public double rating;
            public int numberOfRatings;
            public String thumbnailUrl;
            public Availability availability;
            public List<Price> prices;
        }
    }
}
