package de.prinorel.android.data.dto.search.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * A category suggestion
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class CategorySuggestion extends Suggestion {

    /**
     * Category identifier
     */
    public String id;

    /**
     * Web URL
     */
    public String webURL;
}
