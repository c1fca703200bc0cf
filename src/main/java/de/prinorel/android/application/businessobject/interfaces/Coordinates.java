package de.prinorel.android.application.businessobject.interfaces;

/**
 * Represents geographical coordinates of a position.
 *
 */
public interface Coordinates {
    /**
     * Primitive floats, so a coordinate has no absent state; absence is expressed by a null
     * Coordinates.
     */
    float getLatitude();

    float getLongitude();
}
