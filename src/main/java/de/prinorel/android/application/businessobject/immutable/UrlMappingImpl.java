/*
 * Read-only model of a URL mapping: a UrlMappingType plus a nested Mapping that holds path, url,
 * query and category strings. Every getter returns its field as stored and may return null.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.UrlMapping;
import de.prinorel.android.application.businessobject.type.UrlMappingType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

public class UrlMappingImpl implements UrlMapping {

    /**
     * Nothing in this class assigns type, mapping or the nested Mapping fields. They stay null
     * unless a subclass or code in this package sets them.
     */
    protected UrlMappingType type;

    protected MappingImpl mapping;

    @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    public static class MappingImpl implements UrlMapping.Mapping {

        protected String path;

        protected String url;

        protected String query;

        protected String category;

        @Nullable
        @Override
        public String getPath() {
            return path;
        }

        @Nullable
        @Override
        public String getUrl() {
            return url;
        }

        @Nullable
        @Override
        public String getQuery() {
            return query;
        }

        @Nullable
        @Override
        public String getCategory() {
            return category;
        }
    }

    @Nullable
    @Override
    public UrlMappingType getType() {
        return type;
    }

    @Nullable
    @Override
    public UrlMapping.Mapping getMapping() {
        return mapping;
    }
}
