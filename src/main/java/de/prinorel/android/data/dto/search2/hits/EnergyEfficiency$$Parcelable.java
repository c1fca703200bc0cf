/*
 * Carries an EnergyEfficiency through a Parcel. write emits an identity key, then symbolImage,
 * label, infoImage and classType, and read restores them in that same sequence into a new object.
 * This order differs from the field declaration order, and only the pairing of write with read
 * matters. Each top-level write or read uses a fresh IdentityCollection, so a repeated instance is
 * written as its key alone.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EnergyEfficiency$$Parcelable implements Parcelable, ParcelWrapper<EnergyEfficiency> {

    private EnergyEfficiency energyEfficiency;
    public static final Creator<EnergyEfficiency$$Parcelable> CREATOR = new Creator<EnergyEfficiency$$Parcelable>() {
        @Override
        public EnergyEfficiency$$Parcelable createFromParcel(Parcel parcel) {
            return new EnergyEfficiency$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EnergyEfficiency$$Parcelable[] newArray(int size) {
            return new EnergyEfficiency$$Parcelable[size];
        }
    };

    public EnergyEfficiency$$Parcelable(EnergyEfficiency energyEfficiency) {
        this.energyEfficiency = energyEfficiency;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(energyEfficiency, parcel, flags, new IdentityCollection());
    }

    public static void write(EnergyEfficiency energyEfficiency, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(energyEfficiency);
        // A key other than -1 means the object was already written in this pass, so only the key
        // is emitted.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        key = identityCollection.put(energyEfficiency);
        parcel.writeInt(key);
        // All four values are strings; a null field is written as null and comes back as null.
        parcel.writeString(energyEfficiency.symbolImage);
        parcel.writeString(energyEfficiency.label);
        parcel.writeString(energyEfficiency.infoImage);
        parcel.writeString(energyEfficiency.classType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EnergyEfficiency getParcel() {
        return energyEfficiency;
    }

    public static EnergyEfficiency read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved but unfilled slot means the object is still being built, so resolving it
            // again would loop; reading throws instead.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EnergyEfficiency) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        EnergyEfficiency energyEfficiency = new EnergyEfficiency();
        // The object is registered before its fields are read, so the reservation check can detect
        // a self-reference.
        identityCollection.put(reservation, energyEfficiency);
        energyEfficiency.symbolImage = parcel.readString();
        energyEfficiency.label = parcel.readString();
        energyEfficiency.infoImage = parcel.readString();
        energyEfficiency.classType = parcel.readString();
        // Storing the object under the parcel's identity lets later references to that key return
        // this instance.
        identityCollection.put(identity, energyEfficiency);

        return energyEfficiency;
    }
}
