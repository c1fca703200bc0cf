/*
 * Read-only view of a catalog entry: title, description, image URL and URL, each possibly null.
 */
package de.prinorel.android.application.businessobject.interfaces;

import javax.annotation.Nullable;

public interface Catalog {
    @Nullable
    String getTitle();

    @Nullable
    String getDescription();

    @Nullable
    String getImageUrl();

    @Nullable
    String getUrl();

}
