/*
 * Data object for a search-term correction: the query as entered and the backend's corrected
 * version, read by ModelMapper and written by Jackson.
 */
package de.prinorel.android.data.dto.search2;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class MetaCorrection {

    /**
     * Original search query
     */
    public String original;

    /**
     * Corrected version by search backend
     */
    public String corrected;

}
