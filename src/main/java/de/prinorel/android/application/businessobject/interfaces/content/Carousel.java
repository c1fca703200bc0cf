/*
 * Content item for a carousel: a non-null list of entries, each offering an image URL, title, path
 * and link URL.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Carousel extends ContentItem {
    @Nonnull
    List<? extends CarouselItem> getItems();

    /**
     * Every entry field is nullable, so a renderer must cope with entries that lack an image or a
     * link.
     */
    interface CarouselItem {
        @Nullable
        String getImageUrl();

        @Nullable
        String getTitle();

        @Nullable
        String getPath();

        @Nullable
        String getUrl();
    }
}
