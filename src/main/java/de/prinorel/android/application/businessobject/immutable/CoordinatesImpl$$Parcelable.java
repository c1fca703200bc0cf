/*
 * Writes a CoordinatesImpl into an Android Parcel and rebuilds it, as an identity number followed
 * by latitude and longitude floats. The static write and read methods take a shared
 * IdentityCollection, so wrappers for objects that contain coordinates can call them and have an
 * instance that appears twice sent once and restored as one shared object.
 */
package de.prinorel.android.application.businessobject.immutable;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CoordinatesImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.CoordinatesImpl> {

/**
 * Android calls this to rebuild the wrapper; each top-level read starts a new IdentityCollection,
 * so identities from different parcels never mix.
 */
static public final Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.CoordinatesImpl$$Parcelable> CREATOR = new Creator<CoordinatesImpl$$Parcelable>() {

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public CoordinatesImpl$$Parcelable createFromParcel(android.os.Parcel parcel) {
        return new CoordinatesImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CoordinatesImpl$$Parcelable[] newArray(int size) {
        return new CoordinatesImpl$$Parcelable[size];
    }

};
private CoordinatesImpl coordinatesImpl;

public CoordinatesImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.CoordinatesImpl coordinatesImpl) {
    this.coordinatesImpl = coordinatesImpl;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(coordinatesImpl, parcel, flags, new IdentityCollection());
}

public static void write(de.prinorel.android.application.businessobject.immutable.CoordinatesImpl coordinatesImpl, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means this instance has not been written in the current pass; any other value
    // is its earlier key, and only that key is written.
    int identity = identityMap.getKey(coordinatesImpl);
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        parcel.writeInt(identityMap.put(coordinatesImpl));
        // Latitude before longitude; read must consume the floats in this same order or the values
        // swap.
        parcel.writeFloat(coordinatesImpl.latitude);
        parcel.writeFloat(coordinatesImpl.longitude);
    }
}

@Override
public int describeContents() {
    return 0;
}

@Override
public de.prinorel.android.application.businessobject.immutable.CoordinatesImpl getParcel() {
    return coordinatesImpl;
}

@SuppressWarnings({
    "unchecked"
})
public static de.prinorel.android.application.businessobject.immutable.CoordinatesImpl read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the object was already rebuilt, so the same instance is returned; a
    // reserved one is still being built, which is reported as a loop.
    if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (CoordinatesImpl) identityMap.get(identity);
        }
    } else {
        // A slot is reserved and filled before the floats are read, and at the end the object is
        // also stored under the identity read from the parcel, so a later reference with that
        // number resolves to this instance.
        int key = identityMap.reserve();
        de.prinorel.android.application.businessobject.immutable.CoordinatesImpl coordinatesImpl = new CoordinatesImpl();
        identityMap.put(key, coordinatesImpl);
        coordinatesImpl.latitude = parcel.readFloat();
        coordinatesImpl.longitude = parcel.readFloat();
        identityMap.put(identity, coordinatesImpl);
        return coordinatesImpl;
    }
}
}
