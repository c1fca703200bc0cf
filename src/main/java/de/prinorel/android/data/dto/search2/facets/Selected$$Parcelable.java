/*
 * Writes a Selected into an Android Parcel and reads it back, putting an identity key first so
 * that one instance shared across a facet tree is stored once and reused on read. Each nullable
 * Double is written as a flag int, followed by the value only when it is present. read must
 * consume the values in the same min-then-max order.
 */
package de.prinorel.android.data.dto.search2.facets;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Selected$$Parcelable implements Parcelable, ParcelWrapper<Selected> {

    private Selected selected;

    public Selected$$Parcelable(Selected selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(selected, parcel, flags, new IdentityCollection());
    }

    /**
     * For min 2.5 and max null, a first-time write emits the new key, then 1 and 2.5, then -1 with
     * no double after it.
     */
    public static void write(Selected selected, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(selected);
        if ( identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(selected));
            if ( selected.min == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(selected.min);
            }
            if ( selected.max == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(selected.max);
            }
        }
    }

    @Override
    public Selected getParcel() {
        return selected;
    }

    public static final Parcelable.Creator<Selected$$Parcelable> CREATOR = new Parcelable.Creator<Selected$$Parcelable>() {
        @Override
        public Selected$$Parcelable createFromParcel(Parcel parcel) {
            return new Selected$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Selected$$Parcelable[] newArray(int size) {
            return new Selected$$Parcelable[size];
        }
    };

    /**
     * The new instance is stored under a reserved slot before its values are read, and under the
     * written identity once it is filled. A later back-reference in the same parcel therefore
     * returns this same object.
     */
    public static Selected read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if ( identityMap.containsKey(identity) ) {
            if ( identityMap.isReserved(identity) ) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Selected) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Selected selected = new Selected();
        identityMap.put(reservation, selected);
        int minFlag = parcel.readInt();
        Double min = null;
        // The writer only emits -1 or 1, so any non-negative flag means a double follows. Reading
        // a double after a -1 would shift every later value in the parcel.
        if ( minFlag >= 0 ) {
            min = Double.valueOf(parcel.readDouble());
        }
        selected.min = min;
        int maxFlag = parcel.readInt();
        Double max = null;
        if ( maxFlag >= 0 ) {
            max = Double.valueOf(parcel.readDouble());
        }
        selected.max = max;
        Selected result = selected;
        identityMap.put(identity, result);
        return result;
    }
}
