/*
 * Carries a Brand through a Parcel: write emits an identity key followed by image, name and link,
 * and read rebuilds a Brand from the same sequence. A fresh IdentityCollection per top-level call
 * means a brand repeated within one pass is written only as its key.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Brand$$Parcelable implements Parcelable, ParcelWrapper<Brand> {

    private Brand brand;
    public static final Creator<Brand$$Parcelable> CREATOR = new Creator<Brand$$Parcelable>() {
        @Override
        public Brand$$Parcelable createFromParcel(Parcel parcel) {
            return new Brand$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Brand$$Parcelable[] newArray(int size) {
            return new Brand$$Parcelable[size];
        }
    };

    public Brand$$Parcelable(Brand brand) {
        this.brand = brand;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(brand, parcel, flags, new IdentityCollection());
    }

    public static void write(Brand brand, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(brand);
        // An already-seen brand is written as its key alone, so none of its fields are written a
        // second time.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        key = identityCollection.put(brand);
        parcel.writeInt(key);
        // These three strings must stay in the same order as the reads below, or the values land
        // in the wrong fields.
        parcel.writeString(brand.image);
        parcel.writeString(brand.name);
        parcel.writeString(brand.link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Brand getParcel() {
        return brand;
    }

    public static Brand read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key that has not been filled means this brand is still under
            // construction, so reading throws rather than loop.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Brand) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        Brand brand = new Brand();
        // The brand is placed in the collection before its fields are read.
        identityCollection.put(reservation, brand);
        brand.image = parcel.readString();
        brand.name = parcel.readString();
        brand.link = parcel.readString();
        identityCollection.put(identity, brand);

        return brand;
    }
}
