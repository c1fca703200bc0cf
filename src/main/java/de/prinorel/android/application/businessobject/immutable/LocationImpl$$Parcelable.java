/*
 * Writes a LocationImpl into an Android Parcel and rebuilds it by chaining to the address and
 * coordinates wrappers. The layout is an identity number, the nested address, the nested
 * coordinates and then the id string. The same IdentityCollection is passed down both ways, so an
 * address or coordinates instance shared within one parcel is written once and restored as one
 * object.
 */
package de.prinorel.android.application.businessobject.immutable;

import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.order.AddressImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddressImpl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.LocationImpl> {

static public final Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.LocationImpl$$Parcelable> CREATOR = new Creator<LocationImpl$$Parcelable>() {

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public LocationImpl$$Parcelable createFromParcel(android.os.Parcel parcel) {
        return new LocationImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LocationImpl$$Parcelable[] newArray(int size) {
        return new LocationImpl$$Parcelable[size];
    }

};
private LocationImpl locationImpl;

public LocationImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.LocationImpl locationImpl) {
    this.locationImpl = locationImpl;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new IdentityCollection for each top-level write; only objects reached within this call are
    // deduplicated.
    write(locationImpl, parcel, flags, new IdentityCollection());
}

public static void write(de.prinorel.android.application.businessobject.immutable.LocationImpl locationImpl, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(locationImpl);
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        parcel.writeInt(identityMap.put(locationImpl));
        // Nested objects are written in the middle of this record, so read must call the nested
        // readers in this exact order, address, coordinates, then id, to stay aligned.
        AddressImpl$$Parcelable.write(locationImpl.address, parcel, flags, identityMap);
        CoordinatesImpl$$Parcelable.write(locationImpl.coordinates, parcel, flags, identityMap);
        parcel.writeString(locationImpl.id);
    }
}

@Override
public int describeContents() {
    return 0;
}

@Override
public de.prinorel.android.application.businessobject.immutable.LocationImpl getParcel() {
    return locationImpl;
}

@SuppressWarnings({
    "unchecked"
})
public static de.prinorel.android.application.businessobject.immutable.LocationImpl read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // Returns the instance already built, so two references to the same location end up
            // pointing at one object.
            return (LocationImpl) identityMap.get(identity);
        }
    } else {
        int key = identityMap.reserve();
        de.prinorel.android.application.businessobject.immutable.LocationImpl locationImpl = new LocationImpl();
        // The new instance is stored under the reserved slot before the nested reads start, then
        // under the parcel's identity once its fields are set at the end.
        identityMap.put(key, locationImpl);
        AddressImpl address = AddressImpl$$Parcelable.read(parcel, identityMap);
        locationImpl.address = address;
        CoordinatesImpl coordinates = CoordinatesImpl$$Parcelable.read(parcel, identityMap);
        locationImpl.coordinates = coordinates;
        locationImpl.id = parcel.readString();
        identityMap.put(identity, locationImpl);
        return locationImpl;
    }
}
}
