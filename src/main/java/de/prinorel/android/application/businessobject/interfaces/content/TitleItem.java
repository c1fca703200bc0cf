/*
 * Mutable title content with title, style and type strings, each readable and settable, and null
 * allowed for every one.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import javax.annotation.Nullable;

public interface TitleItem extends ContentItem {
    @Nullable
    String getTitle();

    void setTitle(@Nullable String title);

    @Nullable
    String getStyle();

    void setStyle(@Nullable String style);

    @Nullable
    String getType();

    void setType(@Nullable String type);
}
