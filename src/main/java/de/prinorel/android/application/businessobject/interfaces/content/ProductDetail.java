/*
 * Product specification content: a list of detail rows and optional included components. Each row
 * has a sequence number, an optional title and unit, a non-null list of values and an optional
 * explanation text.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductDetail extends ContentItem {
    interface ProductDetailItem {
        int getSequence();

        @Nullable
        String getTitle();

        @Nullable
        String getLocalizedUnit();

        @Nonnull
        List<String> getValues();

        @Nullable
        String getExplanationText();
    }

    @Nonnull
    List<? extends ProductDetailItem> getDetails();

    /**
     * Components are general content items, and this list may be null rather than empty.
     */
    @Nullable
    List<? extends ContentItem> getIncludedComponents();
}
