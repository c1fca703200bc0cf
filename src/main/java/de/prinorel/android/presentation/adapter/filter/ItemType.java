package de.prinorel.android.presentation.adapter.filter;

/**
 * Contains name of item type .
 */
public final class ItemType {

    /**
     * These are compared case-sensitively with equals. RANGE and HIERARCHY match a facet's type;
     * CATEGORY_LINK, PRICE and RATING match its name.
     */
    public static final String RANGE = "RANGE";
    public static final String HIERARCHY = "HIERARCHY";
    public static final String CATEGORY_LINK = "CategoryLink";
    public static final String PRICE = "price";
    public static final String RATING = "rating";

    /**
     * Private constructor to prevent from instantiating.
     */
    private ItemType() {
    }
}
