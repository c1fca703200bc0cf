package de.prinorel.android.data.dto.search.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * A product suggestion
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class ProductSuggestion extends Suggestion {

    /**
     * Product identifier
     */
    public String id;

    /**
     * Web URL
     */
    public String webURL;

}
