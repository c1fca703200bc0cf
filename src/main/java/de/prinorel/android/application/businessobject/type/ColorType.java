package de.prinorel.android.application.businessobject.type;

import android.support.annotation.ColorInt;

/**
 * enums for color types
 *
 *
 */
public enum ColorType {
    /**
     * Red color
     */
    RED(0xFFD10019),
    /**
     * Yellow color
     */
    YELLOW(0xFFFF7200),
    /**
     * Green color
     */
    GREEN(0xFF309A00);
    /**
     * The value of the color in integer
     */
    @ColorInt
    public final int value;

    /**
     * Values are ARGB ints, and the leading FF makes each color fully opaque.
     */
    ColorType(int value) {
        this.value = value;
    }
}
