/*
 * Teaser content pairing an optional image item with an optional link URL.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import javax.annotation.Nullable;

/**
 * Content for a teaser.
 */
public interface TeaserItem extends ContentItem {
    @Nullable
    ImageItem getImageItem();

    @Nullable
    String getUrl();
}
