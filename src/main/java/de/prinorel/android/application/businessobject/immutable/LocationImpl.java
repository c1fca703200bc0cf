/*
 * Holds a location's id, address and coordinates and exposes them through the Location interface.
 * Fields keep the concrete implementation types so LocationImpl$$Parcelable can assign them
 * directly, while the getters return them as Address and Coordinates; any field may be null.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.immutable.order.AddressImpl;
import de.prinorel.android.application.businessobject.interfaces.Coordinates;
import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.order.Address;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

@SuppressFBWarnings(justification = "ModelMapper is used to write and read the values", value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class LocationImpl implements Location {

    protected String id;

    protected AddressImpl address;

    protected CoordinatesImpl coordinates;

    @Override
    @Nullable
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public Address getAddress() {
        return address;
    }

    @Override
    @Nullable
    public Coordinates getCoordinates() {
        return coordinates;
    }

}
