/*
 * Writes a Sort into an Android Parcel and reads it back through the Parceler identity scheme: an
 * identity int first, then the unit string, then a presence flag and the value. An instance
 * repeated within one parcel is written once and read back as the same object.
 */
package de.prinorel.android.data.dto.search2.facets;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Sort$$Parcelable implements Parcelable, ParcelWrapper<Sort> {

    private Sort sort;

    public Sort$$Parcelable(Sort sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sort, parcel, flags, new IdentityCollection());
    }

    /**
     * For a Sort with some unit and a null value, a first-time write emits the new key, the unit
     * string, then -1 and no double. A second call with the same instance and the same map emits
     * only the key.
     */
    public static void write(Sort sort, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sort);
        if ( identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sort));
            parcel.writeString(sort.unit);
            if ( sort.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(sort.value);
            }
        }
    }

    @Override
    public Sort getParcel() {
        return sort;
    }

    public static final Parcelable.Creator<Sort$$Parcelable> CREATOR = new Parcelable.Creator<Sort$$Parcelable>() {
        @Override
        public Sort$$Parcelable createFromParcel(Parcel parcel) {
            return new Sort$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Sort$$Parcelable[] newArray(int size) {
            return new Sort$$Parcelable[size];
        }
    };

    /**
     * The reads must follow the exact order of write: the unit string comes before the flag, and a
     * flag of -1 leaves value null.
     */
    public static Sort read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if ( identityMap.containsKey(identity) ) {
            if ( identityMap.isReserved(identity) ) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Sort) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Sort sort = new Sort();
        identityMap.put(reservation, sort);
        sort.unit = parcel.readString();
        int valueFlag = parcel.readInt();
        Double value = null;
        if ( valueFlag >= 0 ) {
            value = Double.valueOf(parcel.readDouble());
        }
        sort.value = value;
        Sort result = sort;
        identityMap.put(identity, result);
        return result;
    }
}
