package de.prinorel.android.application.businessobject.type;

/**
 * enums for various possible url mappings that can occur
 *
 *
 */
public enum UrlMappingType {
    /**
     * External link
     */
    EXTERNAL,
    /**
     * Open Content
     */
    CONTENT,
    /**
     * Open Search
     */
    SEARCH,
    /**
     * Open Category
     */
    CATEGORY
}
