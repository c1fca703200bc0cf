/*
 * Content item for a category slider: an optional title and section counter, a section border
 * flag, and sections that each pair an optional title with a list of image items.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import android.support.annotation.NonNull;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CategorySlider extends ContentItem {
    @Nullable
    String getTitle();

    /**
     * Boxed Integer, so a missing counter is null and stays distinct from a counter of zero.
     */
    @Nullable
    Integer getSectionCounter();

    boolean isSectionBorder();

    @Nonnull
    List<? extends CategorySliderItem> getSections();

    interface CategorySliderItem {
        @Nullable
        String getTitle();
        @NonNull
        List<? extends ImageItem> getItem();
    }
}
