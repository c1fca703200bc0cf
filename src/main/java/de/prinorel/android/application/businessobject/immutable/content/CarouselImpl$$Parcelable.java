/*
 * Flattens a CarouselImpl and its item list into an Android Parcel and rebuilds it, keeping object
 * identity within one pass. The write and read methods must stay mirror images. Each instance is
 * framed by an int id. On first sight that id is followed by the item count, or -1 for a null
 * list, then each item through the CarouselItemImpl wrapper's static write and read, which share
 * the same IdentityCollection. The CREATOR and writeToParcel each start a fresh
 * IdentityCollection, so ids only have meaning inside one parcel.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarouselImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CarouselImpl>
{
    private CarouselImpl carouselImpl;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CarouselImpl$$Parcelable> CREATOR = new Creator<CarouselImpl$$Parcelable>() {
        @Override
        public CarouselImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new CarouselImpl$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CarouselImpl$$Parcelable[] newArray(int size) {
            return new CarouselImpl$$Parcelable[size];
        }
    };

    public CarouselImpl$$Parcelable(CarouselImpl carouselImpl$$1) {
        carouselImpl = carouselImpl$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carouselImpl, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The first time an instance is seen, the id returned by put is written and the body follows;
     * an instance already in identityMap costs a single int. For example, a carousel with two
     * items writes id, 2, then both item records, while a null list writes id, -1.
     */
    public static void write(CarouselImpl carouselImpl$$1, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(carouselImpl$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(carouselImpl$$1));
            if (carouselImpl$$1.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(carouselImpl$$1.items.size());
                // Items get the same identityMap, so an item object listed twice is written in
                // full once and then by id only.
                for (CarouselImpl.CarouselItemImpl carouselItemImpl : carouselImpl$$1.items) {
                    CarouselImpl$CarouselItemImpl$$Parcelable.write(carouselItemImpl, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CarouselImpl getParcel() {
        return carouselImpl;
    }

    public static CarouselImpl read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        CarouselImpl carouselImpl$$1;
        int identity = parcel.readInt();
        // A known id returns the instance built earlier, so shared references come back as one
        // object. A reserved id means that instance is still being built, so the method throws
        // instead of returning it.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CarouselImpl)identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            carouselImpl$$1 = new CarouselImpl();
            identityMap.put(reservation, carouselImpl$$1);
            List<CarouselImpl.CarouselItemImpl> items;
            int items__size = parcel.readInt();
            if (items__size < 0) {
                items = null;
            } else {
                items = new ArrayList<CarouselImpl.CarouselItemImpl>(items__size);
                for (int i = 0; i < items__size; i++) {
                    CarouselImpl.CarouselItemImpl carouselItemImpl = CarouselImpl$CarouselItemImpl$$Parcelable.read(parcel, identityMap);
                    items.add(carouselItemImpl);
                }
            }
            carouselImpl$$1.items = items;
            identityMap.put(identity, carouselImpl$$1);
            return carouselImpl$$1;
        }
    }
}
