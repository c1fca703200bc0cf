package de.prinorel.android.data.dto.search.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * A brand suggestion
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class BrandSuggestion extends Suggestion {

    // Empty
}
