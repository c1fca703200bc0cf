/*
 * Writes a MetaCorrection to an Android Parcel and reads it back, using a shared
 * IdentityCollection to avoid duplicates. The first time a correction is written, the output is
 * its new key followed by the two strings. A second write of the same instance emits only the key,
 * and read returns the same instance for both. Meta$$Parcelable calls the static write and read
 * with its own collection. writeToParcel and CREATOR start a fresh one.
 */
package de.prinorel.android.data.dto.search2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MetaCorrection$$Parcelable
    implements Parcelable, ParcelWrapper<MetaCorrection>
{
    public final static Parcelable.Creator<MetaCorrection$$Parcelable> CREATOR = new MetaCorrection$$Parcelable.Creator<MetaCorrection$$Parcelable>() {
        @Override
        public MetaCorrection$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection is used because keys are local to a single parcel.
            return new MetaCorrection$$Parcelable(MetaCorrection$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MetaCorrection$$Parcelable[] newArray(int size) {
            return new MetaCorrection$$Parcelable[size];
        }
    };
    private MetaCorrection metaCorrection;

    public MetaCorrection$$Parcelable(MetaCorrection metaCorrection) {
        this.metaCorrection = metaCorrection;
    }

    @Override
    public MetaCorrection getParcel() {
        return metaCorrection;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(metaCorrection, parcel, flags, new IdentityCollection());
    }

    /**
     * The two branches produce records of different lengths. read tells them apart only by whether
     * the leading key is already known, so write and read must see the same sequence of objects.
     */
    public static void write(MetaCorrection metaCorrection, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(metaCorrection);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(metaCorrection));
            // String order here must match the order of the readString calls in read.
            parcel.writeString(metaCorrection.original);
            parcel.writeString(metaCorrection.corrected);
        }
    }

    public static MetaCorrection read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A reserved key means this correction is still under construction higher up, which is a
        // loop, so an exception is thrown.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MetaCorrection) identityCollection.get(identity);
        } else {
            // Reserving a key before reading the strings keeps key numbering aligned with the
            // order write assigned them.
            int reservation = identityCollection.reserve();
            MetaCorrection metaCorrection = new MetaCorrection();
            identityCollection.put(reservation, metaCorrection);
            metaCorrection.original = parcel.readString();
            metaCorrection.corrected = parcel.readString();
            // The instance is also stored under the key from the parcel, so later back-references
            // to that key resolve to it.
            identityCollection.put(identity, metaCorrection);
            return metaCorrection;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
