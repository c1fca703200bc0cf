package de.prinorel.android.presentation.adapter.filter;

/**
 * Contains name of sort type .
 */
public final class SortType {

    /**
     * SORT_TYPE serves as both the type and the name of the synthetic sort facet. The other values
     * are compared with the SortField field and order.
     */
    public static final String SORT_TYPE = "sort";
    public static final String PRICE = "price";
    public static final String DESC = "desc";
    public static final String ASC = "asc";
    public static final String RELEVANCE = "_score";
    /**
     * Private constructor to prevent from instantiating.
     */
    private SortType() {
    }
}
