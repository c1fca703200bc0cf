/*
 * Describes a category slider: an optional title, an optional section counter, a border flag and a
 * list of sections, each section holding a title and image items.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.content.CategorySlider;
import de.prinorel.android.application.businessobject.interfaces.content.ImageItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CategorySliderImpl implements CategorySlider {

    /**
     * getSections reports a null list as empty and otherwise wraps it so callers cannot change it.
     */
    protected List<CategorySliderItemImpl> sections;

    protected String title;

    /**
     * Kept as Integer so an absent counter stays null; the Parcel wrapper stores it with a
     * separate presence flag.
     */
    protected Integer sectionCounter;

    protected boolean hasSectionBorder;

    @Nonnull
    @Override
    public List<? extends CategorySliderItemImpl> getSections() {
        return sections == null ? Collections.emptyList() : Collections.unmodifiableList(sections);
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public Integer getSectionCounter() {
        return sectionCounter;
    }

    @Override
    public boolean isSectionBorder() {
        return hasSectionBorder;
    }

    @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    public static class CategorySliderItemImpl implements CategorySliderItem {

        protected List<ImageItemImpl> items;

        protected String title;

        @Nullable
        @Override
        public String getTitle() {
            return title;
        }

        @NonNull
        @Override
        public List<? extends ImageItem> getItem() {
            // A null list reads as empty; otherwise the stored list itself is returned, unlike
            // getSections, which wraps its list as unmodifiable.
            return items == null ? Collections.emptyList() : items;
        }
    }
}
