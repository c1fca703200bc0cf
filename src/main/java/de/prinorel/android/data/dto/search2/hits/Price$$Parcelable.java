/*
 * Carries a Price through a Parcel as an identity key, a float amount and a currency string,
 * restored in that order by read. Because read builds a plain Price and write sends only these two
 * values, a BasePrice passed through this wrapper comes back without its quantity and unit.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Price$$Parcelable implements Parcelable, ParcelWrapper<Price> {

    private Price price;
    public static final Creator<Price$$Parcelable> CREATOR = new Creator<Price$$Parcelable>() {
        @Override
        public Price$$Parcelable createFromParcel(Parcel parcel) {
            return new Price$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Price$$Parcelable[] newArray(int size) {
            return new Price$$Parcelable[size];
        }
    };

    public Price$$Parcelable(Price price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(price, parcel, flags, new IdentityCollection());
    }

    public static void write(Price price, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(price);
        // A key other than -1 means this price was already written in this pass, so only the key
        // goes out.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        key = identityCollection.put(price);
        parcel.writeInt(key);
        parcel.writeFloat(price.amount);
        parcel.writeString(price.currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Price getParcel() {
        return price;
    }

    public static Price read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means the price is still being built, so
            // reading throws instead of looping.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Price) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        Price price = new Price();
        // The new price is registered under a reserved key before its fields are read.
        identityCollection.put(reservation, price);
        price.amount = parcel.readFloat();
        price.currency = parcel.readString();
        identityCollection.put(identity, price);

        return price;
    }
}
