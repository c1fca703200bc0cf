/*
 * Models an accordion as a list of sections, each with an optional title and a list of content
 * items. The matching $$Parcelable classes in this package fill the protected fields. Both list
 * getters turn null into an empty list and wrap any other list in a read-only view, so callers
 * never receive null and cannot modify the stored lists.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.AccordionItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class AccordionItemImpl implements AccordionItem {

    protected List<AccordionSectionImpl> sections;

    @Nonnull
    @Override
    public List<? extends AccordionSection> getSections() {
        // The unmodifiable view does not copy, so changes made later to the underlying field list
        // still show through it.
        return sections == null ? Collections.emptyList() : Collections.unmodifiableList(sections);
    }

    @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    public static class AccordionSectionImpl implements AccordionSection {

        protected String title;
        protected List<ContentItem> items;

        @Nullable
        @Override
        public String getTitle() {
            return title;
        }

        @Nonnull
        @Override
        public List<? extends ContentItem> getContentItems() {
            // A null items list returns an empty list; otherwise it returns a read-only view of
            // the stored list.
            return items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
        }
    }
}
