/*
 * Moves a MappedAvailability through an Android Parcel, storing its three text fields and its
 * ProductStatus statusCode as a string. writeToParcel and the CREATOR start a fresh
 * IdentityCollection per parcel and delegate to the static write and read. Other wrappers can call
 * those statics with a shared collection, so one instance is written once and later referenced by
 * key. The order in write (an identity int, additional2l, additional1, text, then the status name)
 * is the order read expects.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.data.type.ProductStatus;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MappedAvailability$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability> {

    private de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability mappedAvailability$$0;

    public MappedAvailability$$Parcelable(de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability mappedAvailability$$2) {
        mappedAvailability$$0 = mappedAvailability$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(mappedAvailability$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance already keyed in the collection is written as just that key; otherwise put
     * assigns a new key, which is written before the fields.
     */
    public static void write(de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability mappedAvailability$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(mappedAvailability$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(mappedAvailability$$1));
            parcel$$1.writeString(mappedAvailability$$1.additional2l);
            parcel$$1.writeString(mappedAvailability$$1.additional1);
            parcel$$1.writeString(mappedAvailability$$1.text);
            // The enum goes out by name(), so write and read must see the same ProductStatus
            // constant names; a null statusCode is written as a null string.
            parcel$$1.writeString(mappedAvailability$$1.statusCode == null ? null : mappedAvailability$$1.statusCode.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability getParcel() {
        return mappedAvailability$$0;
    }

    public static de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability read(Parcel parcel$$2, org.parceler.IdentityCollection identity$$2) {
        // A key already in the collection returns the shared instance unless that key is still
        // reserved, in which case deserialization stops with ParcelerRuntimeException.
        int identity$$3 = parcel$$2.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability) identity$$2.get(identity$$3);
        } else {
            de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability mappedAvailability$$6 = null;
            int id$$1 = identity$$2.reserve();
            mappedAvailability$$6 = new de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability();
            identity$$2.put(id$$1, mappedAvailability$$6);
            mappedAvailability$$6.additional2l = parcel$$2.readString();
            mappedAvailability$$6.additional1 = parcel$$2.readString();
            mappedAvailability$$6.text = parcel$$2.readString();
            // A null string restores a null statusCode; any other value goes to
            // ProductStatus.valueOf, which throws IllegalArgumentException for a name with no
            // matching constant.
            String tmp$$0 = parcel$$2.readString();
            mappedAvailability$$6.statusCode = tmp$$0 == null ? null : ProductStatus.valueOf(tmp$$0);
            // Stored under the parcel's key so that later back-references in the same read return
            // this object.
            identity$$2.put(identity$$3, mappedAvailability$$6);
            return mappedAvailability$$6;
        }
    }

    public static final Parcelable.Creator<MappedAvailability$$Parcelable> CREATOR = new Parcelable.Creator<MappedAvailability$$Parcelable>() {

        @Override
        public MappedAvailability$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new MappedAvailability$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public MappedAvailability$$Parcelable[] newArray(int size) {
            return new MappedAvailability$$Parcelable[size];
        }
    }
    ;
}
