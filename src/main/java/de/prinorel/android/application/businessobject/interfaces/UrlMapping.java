/*
 * Pairs a mapping type with a mapping made of category, path, query and URL, all of which may be
 * null.
 */
package de.prinorel.android.application.businessobject.interfaces;

import de.prinorel.android.application.businessobject.type.UrlMappingType;

import javax.annotation.Nullable;

public interface UrlMapping {
    @Nullable
    UrlMappingType getType();

    @Nullable
    Mapping getMapping();

    interface Mapping {
        @Nullable
        String getCategory();

        @Nullable
        String getPath();

        @Nullable
        String getQuery();

        @Nullable
        String getUrl();
    }
}
