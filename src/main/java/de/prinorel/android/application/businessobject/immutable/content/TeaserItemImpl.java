package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.ImageItem;
import de.prinorel.android.application.businessobject.interfaces.content.TeaserItem;

import javax.annotation.Nullable;

/**
 * Simple immutable teaser items, to be serialized via Parceler
 */
public class TeaserItemImpl implements TeaserItem {

    /**
     * Binding to the teaser url
     */
    protected String url;

    /**
     * The image item to be displayed (if any)
     */
    protected ImageItemImpl image;

    @Nullable
    @Override
    public String getUrl() {
        return this.url;
    }

    @Nullable
    @Override
    public ImageItem getImageItem() {
        // Exposed as the interface type. Null when the teaser has no image.
        return this.image;
    }
}
