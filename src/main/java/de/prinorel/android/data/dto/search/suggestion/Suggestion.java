/*
 * Base data object for search suggestions. Jackson reads each JSON object's existing "type"
 * property to choose the subclass and, because the id is visible, still passes that property to
 * deserialization. Every subtype inherits the name field.
 */
package de.prinorel.android.data.dto.search.suggestion;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * A single suggestion
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
@JsonTypeInfo(include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME, visible = true)
@JsonSubTypes({
        // Each listed name selects one subclass, so "productName" yields ProductSuggestion. A
        // "type" value not listed has no subclass, and by default Jackson rejects it.
        @JsonSubTypes.Type(value = BrandSuggestion.class, name = "brand"),
        @JsonSubTypes.Type(value = SearchTermSuggestion.class, name = "searchTerm"),
        @JsonSubTypes.Type(value = CategorySuggestion.class, name = "category"),
        @JsonSubTypes.Type(value = ProductSuggestion.class, name = "productName"),
})
public class Suggestion {

    /**
     * Suggestion name
     */
    public String name;

}
