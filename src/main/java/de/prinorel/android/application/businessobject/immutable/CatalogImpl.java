/*
 * Carries four optional strings for a catalog entry, namely link, image link, title and
 * description, each returned unchanged by its getter and possibly null. The protected fields are
 * set directly, as CatalogImpl$$Parcelable in the same package does.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.Catalog;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * @see Catalog
 */
@SuppressFBWarnings(
        justification = "ModelMapper is used to write and read the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CatalogImpl implements Catalog {

    protected String url;

    /**
     * Exposed through getImageUrl; the wrapper reads and writes it under this field name.
     */
    protected String imageURL;

    protected String title;

    protected String description;


    @Override
    @Nullable
    public String getUrl() {
        return url;
    }


    @Override
    @Nullable
    public String getImageUrl() {
        return imageURL;
    }


    @Override
    @Nullable
    public String getTitle() {
        return title;
    }


    @Override
    @Nullable
    public String getDescription() {
        return description;
    }

}
