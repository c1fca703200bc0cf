/*
 * Holds a latitude and longitude as floats; CoordinatesImpl$$Parcelable sets both fields directly,
 * and unset values read as 0.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.Coordinates;

public class CoordinatesImpl implements Coordinates {

    protected float longitude;

    protected float latitude;

    @Override
    public float getLongitude() {
        return longitude;
    }

    @Override
    public float getLatitude() {
        return latitude;
    }

}
