/*
 * Moves a Facets object through an Android Parcel as an identity int followed by its field string
 * and its size int, and read consumes exactly that order. An instance already recorded in the
 * shared IdentityCollection is written as its identity alone, and read returns the earlier object
 * for such an identity instead of building a new one.
 */
package de.prinorel.android.data.dto.search2.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Facets$$Parcelable
        implements Parcelable, ParcelWrapper<Facets>
{

    private Facets facets;

    public Facets$$Parcelable(Facets facets) {
        this.facets = facets;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(facets, parcel, flags, new IdentityCollection());
    }

    public static void write(Facets facets, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(facets);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(facets));
            parcel.writeString(facets.field);
            parcel.writeInt(facets.size);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Facets getParcel() {
        return facets;
    }

    public static final Parcelable.Creator<Facets$$Parcelable> CREATOR = new Parcelable.Creator<Facets$$Parcelable>() {


        @Override
        public Facets$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Facets$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Facets$$Parcelable[] newArray(int size) {
            return new Facets$$Parcelable[size];
        }
    };

    public static Facets read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is reserved but not yet filled signals an instance loop, so reading
            // stops with a ParcelerRuntimeException rather than returning a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Facets) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            Facets facets = new Facets();
            // The new object is registered before its fields are read, and it is registered again
            // under the identity read from the parcel once both fields are set.
            identityMap.put(key, facets);
            facets.field = parcel.readString();
            facets.size = parcel.readInt();
            identityMap.put(identity, facets);
            return facets;
        }
    }
}
