package de.prinorel.android.data.dto.search2;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Meta$$Parcelable writes and reads these fields in declaration order. Adding or reordering a
 * field needs the matching change in both write and read.
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Meta {

    /**
     * Search query time
     */
    public int took;

    /**
     * Total number of results
     */
    public int total;

    /**
     * Indicates whether the category provided in the request was used to filter the results
     */
    public boolean preciseCategory;

    /**
     * Store search term corrections
     */
    public MetaCorrection correction;

    /**
     * Backend will deliver match all products
     */
    public boolean isMatchAll;

}
