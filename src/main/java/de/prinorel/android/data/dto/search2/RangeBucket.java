package de.prinorel.android.data.dto.search2;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Collection of price based facets
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class RangeBucket {

    /**
     * Lowest price for this range
     */
    public int from;

    /**
     * Highest price for this range
     */
    public int to;

    /**
     * The number of results that could be found with the initial keyword search query data plus this filter applied.
     * Not the number of results available after filtering with the selected filter.
     */
    public int count;

}
