/*
 * Content item shown as an accordion: a non-null list of sections, each with an optional title and
 * its own list of content items.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface AccordionItem extends ContentItem {
    @Nonnull
    List<? extends AccordionSection> getSections();

    /**
     * Sections hold plain ContentItem children, so an accordion can nest any content type,
     * including another accordion.
     */
    interface AccordionSection {
        @Nullable
        String getTitle();

        @Nonnull
        List<? extends ContentItem> getContentItems();
    }
}
