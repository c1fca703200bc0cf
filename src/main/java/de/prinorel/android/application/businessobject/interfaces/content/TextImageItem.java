/*
 * Content item combining optional text, an optional image URL and an optional TextImageStyle for
 * laying out the image.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import de.prinorel.android.application.businessobject.type.TextImageStyle;

import javax.annotation.Nullable;

public interface TextImageItem extends ContentItem {
    @Nullable
    String getText();

    @Nullable
    String getImageUrl();

    @Nullable
    TextImageStyle getImageStyle();
}
