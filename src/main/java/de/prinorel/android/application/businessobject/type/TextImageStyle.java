package de.prinorel.android.application.businessobject.type;

/**
 * enums for text and Image styles
 *
 *
 */
public enum TextImageStyle {
    /**
     * Image on left side
     */
    IMAGE_LEFT,
    /**
     * image on right side
     */
    IMAGE_RIGHT,
    /**
     * image above text
     */
    IMAGE_TOP,
    /**
     * image below text
     */
    IMAGE_BOTTOM
}
