/*
 * Content item that groups other content items in a non-null list, so content can form trees.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import java.util.List;

import javax.annotation.Nonnull;

public interface CompositeContentItem extends ContentItem {

    @Nonnull
    List<? extends ContentItem> getContentItems();
}
