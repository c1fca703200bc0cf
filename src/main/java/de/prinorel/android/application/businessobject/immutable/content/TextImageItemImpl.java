package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.TextImageItem;
import de.prinorel.android.application.businessobject.type.TextImageStyle;

import javax.annotation.Nullable;

/**
 * <p>
 * Implementation of interface {@link TextImageItem}.
 * Calling the getters returns either expected objects or <code>null</code>.
 * </p>
 */
public class TextImageItemImpl implements TextImageItem {
    /**
     * These fields are assigned directly by TextImageItemImpl$$Parcelable.read, not set in this
     * class, and any of them may be null.
     */
    protected String imageUrl;
    protected TextImageStyle style;
    protected String text;

    @Nullable
    @Override
    public String getText() {
        return text;
    }

    @Nullable
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    @Override
    public TextImageStyle getImageStyle() {
        return style;
    }

}
