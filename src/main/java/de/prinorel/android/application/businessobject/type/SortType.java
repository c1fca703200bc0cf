package de.prinorel.android.application.businessobject.type;

import javax.annotation.Nullable;

/**
 * enums used to store sorting information
 *
 *
 */
public enum SortType {

    /**
     * Relevance
     */
    RELEVANCE(null, null),
    /**
     * Ascending order of price
     */
    PRICE_ASC("Price", "asc"),
    /**
     * Descending order of price
     */
    PRICE_DESC("Price", "desc"),
    /**
     * Ascending Order of Title
     */
    TITLE_ASC("Title", "asc"),
    /**
     * Descending Order of Title
     */
    TITLE_DESC("Title", "desc"),
    /**
     * Ascending order of Rating
     */
    RATING_ASC("bvAverageProductRatingText", "asc"),
    /**
     * Descending order of Rating
     */
    RATING_DESC("bvAverageProductRatingText", "desc");


    /**
     * The name of the sorted field. Null for relevance
     */
    @Nullable
    private final String field;

    /**
     * The order, Ascending or Descending. Null for relevance
     */
    @Nullable
    private final String order;

    /**
     * Each constant sets field and order together, so both are null or both are set. RELEVANCE is
     * the only one with nulls.
     */
    SortType(@Nullable final String field, @Nullable final String order) {
        this.field = field;
        this.order = order;
    }

    /**
     * Getter for the name of the sorted field
     *
     * @return name of the field
     */
    @Nullable
    public String getField() {
        // Returns null only for RELEVANCE. The rating constants use "bvAverageProductRatingText"
        // as the field.
        return field;
    }

    /**
     * Getter for order asc/desc
     *
     * @return order asc or desc
     */
    @Nullable
    public String getOrder() {
        // Returns "asc", "desc", or null for RELEVANCE.
        return order;
    }
}
