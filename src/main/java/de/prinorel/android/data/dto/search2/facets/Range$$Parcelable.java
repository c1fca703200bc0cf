/*
 * Flattens a Range with nullable min and max into an Android Parcel and restores it. The static
 * write emits an identity key and, when the Range is new to the IdentityCollection, a presence
 * flag plus value for min and then for max; read consumes the same sequence. writeToParcel and
 * CREATOR each start with a fresh collection, while other wrappers can call write and read
 * directly with their own collection so that keys are shared.
 */
package de.prinorel.android.data.dto.search2.facets;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Range$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.facets.Range> {

    private de.prinorel.android.data.dto.search2.facets.Range range$$0;

    /**
     * Android looks up this static CREATOR to unmarshal the wrapper.
     */
    public static final Parcelable.Creator<de.prinorel.android.data.dto.search2.facets.Range$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.data.dto.search2.facets.Range$$Parcelable>() {
        @Override
        public de.prinorel.android.data.dto.search2.facets.Range$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.data.dto.search2.facets.Range$$Parcelable(de.prinorel.android.data.dto.search2.facets.Range$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }
    
        @Override
        public de.prinorel.android.data.dto.search2.facets.Range$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.data.dto.search2.facets.Range$$Parcelable[size];
        }
    };

    /**
     * Returns the instance known for the key that is read first, or builds a new Range by reading
     * min and then max.
     */
    public static de.prinorel.android.data.dto.search2.facets.Range read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
        int int$$0 = parcel$$4.readInt();
        de.prinorel.android.data.dto.search2.facets.Range range$$3;
        if (identityCollection$$1.containsKey(int$$0)) {
            // A reserved key names a Range still under construction, which cannot be handed out,
            // so reading stops.
            if (identityCollection$$1.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            range$$3 = (de.prinorel.android.data.dto.search2.facets.Range)identityCollection$$1.get(int$$0);
        } else {
            // The reserved slot is filled before any field is read, following the same key
            // numbering that write used.
            int id$$3 = identityCollection$$1.reserve();
            de.prinorel.android.data.dto.search2.facets.Range instance$$0 = new de.prinorel.android.data.dto.search2.facets.Range();
            identityCollection$$1.put(id$$3, instance$$0);
            int int$$2 = parcel$$4.readInt();
            // A negative flag means null and no double follows. Example: with min null and max 9.5
            // the stream holds -1, then 1 and 9.5.
            instance$$0.min = int$$2 < 0 ? null : parcel$$4.readDouble();
            int int$$3 = parcel$$4.readInt();
            instance$$0.max = int$$3 < 0 ? null : parcel$$4.readDouble();
            range$$3 = instance$$0;
            identityCollection$$1.put(int$$0, instance$$0);
        }
        return range$$3;
    }

    public Range$$Parcelable(de.prinorel.android.data.dto.search2.facets.Range range$$2) {
        super();
        range$$0 = range$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(range$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    public static void write(de.prinorel.android.data.dto.search2.facets.Range range$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityCollection$$0) {
        // A key other than -1 means this Range was already written to this parcel, so only the key
        // is sent.
        int int$$4 = identityCollection$$0.getKey(range$$1);
        if (int$$4 != -1) {
            parcel$$1.writeInt(int$$4);
        } else {
            int$$4 = identityCollection$$0.put(range$$1);
            parcel$$1.writeInt(int$$4);
            // min is written before max, the order that read relies on.
            if (range$$1.min == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(range$$1.min);
            }
            if (range$$1.max == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(range$$1.max);
            }
        }
    }

    @Override
    public de.prinorel.android.data.dto.search2.facets.Range getParcel() {
        return range$$0;
    }
}
