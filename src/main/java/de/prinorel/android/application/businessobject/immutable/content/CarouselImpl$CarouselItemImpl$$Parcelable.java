/*
 * Writes and reads a CarouselItemImpl as a Parcel record: an int id, then on first occurrence its
 * four String fields. The carousel wrapper calls the static write and read with its shared
 * IdentityCollection. CREATOR and writeToParcel start their own collection when an item is
 * parceled alone.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarouselImpl$CarouselItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CarouselImpl.CarouselItemImpl>
{
    private CarouselImpl.CarouselItemImpl carouselItemImpl;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CarouselImpl$CarouselItemImpl$$Parcelable> CREATOR = new Creator<CarouselImpl$CarouselItemImpl$$Parcelable>() {
        @Override
        public CarouselImpl$CarouselItemImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new CarouselImpl$CarouselItemImpl$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CarouselImpl$CarouselItemImpl$$Parcelable[] newArray(int size) {
            return new CarouselImpl$CarouselItemImpl$$Parcelable[size];
        }
    };

    public CarouselImpl$CarouselItemImpl$$Parcelable(CarouselImpl.CarouselItemImpl carouselItemImpl$$1) {
        carouselItemImpl = carouselItemImpl$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carouselItemImpl, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A repeat instance is written as its id alone; a new one gets an id from put, followed by
     * path, imageUrl, title and url in that fixed order.
     */
    public static void write(CarouselImpl.CarouselItemImpl carouselItemImpl$$1, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(carouselItemImpl$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(carouselItemImpl$$1));
            // read consumes the strings in this same order; reordering either side would shift
            // values into the wrong fields without raising any error.
            parcel.writeString(carouselItemImpl$$1.path);
            parcel.writeString(carouselItemImpl$$1.imageUrl);
            parcel.writeString(carouselItemImpl$$1.title);
            parcel.writeString(carouselItemImpl$$1.url);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CarouselImpl.CarouselItemImpl getParcel() {
        return carouselItemImpl;
    }

    public static CarouselImpl.CarouselItemImpl read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        CarouselImpl.CarouselItemImpl carouselItemImpl$$1;
        int identity = parcel.readInt();
        // A known id yields the item already rebuilt, which is how a repeated item in a carousel
        // list comes back as the same object.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CarouselImpl.CarouselItemImpl)identityMap.get(identity);
        } else {
            // The empty item is registered under a reserved key before its fields are read, and
            // under the stream id only once all four are set.
            int reservation = identityMap.reserve();
            carouselItemImpl$$1 = new CarouselImpl.CarouselItemImpl();
            identityMap.put(reservation, carouselItemImpl$$1);
            carouselItemImpl$$1.path = parcel.readString();
            carouselItemImpl$$1.imageUrl = parcel.readString();
            carouselItemImpl$$1.title = parcel.readString();
            carouselItemImpl$$1.url = parcel.readString();
            identityMap.put(identity, carouselItemImpl$$1);
            return carouselItemImpl$$1;
        }
    }
}
