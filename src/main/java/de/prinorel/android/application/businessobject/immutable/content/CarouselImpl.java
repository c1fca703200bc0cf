/*
 * Holds a carousel as a list of items, each with a title, link url, image url and path, exposed
 * read-only through the Carousel interfaces.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.Carousel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CarouselImpl implements Carousel {

    /**
     * getItems reports null and empty lists alike as an empty list, though the Parcel wrapper
     * writes them differently, as -1 versus 0.
     */
    protected List<CarouselItemImpl> items;

    @Nonnull
    @Override
    public List<? extends CarouselItem> getItems() {
        // Callers receive a view that rejects changes, so the carousel cannot be edited through
        // getItems.
        return items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
    }

    @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    public static class CarouselItemImpl implements CarouselItem {

        protected String title;

        protected String url;

        protected String imageUrl;

        protected String path;

        @Nullable
        @Override
        public String getTitle() {
            return title;
        }

        @Nullable
        @Override
        public String getUrl() {
            return url;
        }

        @Nullable
        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Nullable
        @Override
        public String getPath() {
            return path;
        }
    }
}
