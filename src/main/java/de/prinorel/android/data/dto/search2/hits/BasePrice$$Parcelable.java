/*
 * Carries a BasePrice through a Parcel. write emits an identity key, then quantity and
 * localizedUnit, then the amount and currency inherited from Price, and read restores them in that
 * order into a new BasePrice. Each top-level write or read starts a fresh IdentityCollection, so
 * an instance repeated within one pass is written as a single key.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasePrice$$Parcelable implements Parcelable, ParcelWrapper<BasePrice> {

    private BasePrice basePrice;
    public static final Creator<BasePrice$$Parcelable> CREATOR = new Creator<BasePrice$$Parcelable>() {
        @Override
        public BasePrice$$Parcelable createFromParcel(Parcel parcel) {
            return new BasePrice$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BasePrice$$Parcelable[] newArray(int size) {
            return new BasePrice$$Parcelable[size];
        }
    };

    public BasePrice$$Parcelable(BasePrice basePrice) {
        this.basePrice = basePrice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(basePrice, parcel, flags, new IdentityCollection());
    }

    public static void write(BasePrice basePrice, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(basePrice);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        key = identityCollection.put(basePrice);
        parcel.writeInt(key);
        // Subclass fields go first here, unlike in Price's wrapper; the order only has to agree
        // with read below.
        parcel.writeInt(basePrice.quantity);
        parcel.writeString(basePrice.localizedUnit);
        // amount is a float, so writeFloat must pair with readFloat; a different width on one side
        // would misalign every field after it.
        parcel.writeFloat(basePrice.amount);
        parcel.writeString(basePrice.currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BasePrice getParcel() {
        return basePrice;
    }

    public static BasePrice read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity returns the object already built for it, unless the slot is still
        // reserved, which signals a loop and throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BasePrice) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        BasePrice basePrice = new BasePrice();
        // The empty BasePrice is registered under a reserved key before its fields are filled.
        identityCollection.put(reservation, basePrice);
        basePrice.quantity = parcel.readInt();
        basePrice.localizedUnit = parcel.readString();
        basePrice.amount = parcel.readFloat();
        basePrice.currency = parcel.readString();
        // Mapping the parcel's identity to the finished object lets later occurrences of that key
        // return this instance.
        identityCollection.put(identity, basePrice);

        return basePrice;
    }
}
