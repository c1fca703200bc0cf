/*
 * Groups an optional id, postal address and geographic coordinates for one location; any part may
 * be null.
 */
package de.prinorel.android.application.businessobject.interfaces;

import de.prinorel.android.application.businessobject.interfaces.order.Address;

import javax.annotation.Nullable;

/**
 * Represents a location.
 *
 */
public interface Location {

    @Nullable
    String getId();

    @Nullable
    Address getAddress();

    @Nullable
    Coordinates getCoordinates();
}
