package de.prinorel.android.application.businessobject.interfaces.content;

import javax.annotation.Nullable;

/**
 * Content-item used to display pure images.
 */
public interface ImageItem extends ContentItem {
    /**
     * @return Returns URL for image.
     */
    @Nullable
    String getImageUrl();

    /**
     * @return Returns image path.
     */
    @Nullable
    String getPath();

    /**
     * @return Returns URL for clickable image.
     */
    @Nullable
    String getUrl();
}
