/*
 * Mutable text content item whose text can be read and set, with null allowed.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import javax.annotation.Nullable;

public interface TextItem extends ContentItem {
    @Nullable
    String getText();

    void setText(@Nullable String text);
}
