/*
 * Carries a CheckoutStoresDataImpl through an Android Parcel by writing name, opening times,
 * location, id and store info in a fixed order and reading them back in the same order.
 * writeToParcel and CREATOR each start a new IdentityCollection, and the static write and read
 * share it with LocationImpl$$Parcelable. Every object is prefixed by an int identity. An instance
 * already written in the same pass goes out as that identity only, and read returns the instance
 * built earlier.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.immutable.LocationImpl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckoutStoresDataImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.order.CheckoutStoresDataImpl>
{

    private de.prinorel.android.application.businessobject.immutable.order.CheckoutStoresDataImpl checkoutStoresData$$1;

    public CheckoutStoresDataImpl$$Parcelable(CheckoutStoresDataImpl checkoutStoresData$$1) {
        this.checkoutStoresData$$1 = checkoutStoresData$$1;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(checkoutStoresData$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The order name, openingTimesHtml, location, id, storeInfo is the format; read must follow it
     * exactly, or strings land in the wrong fields.
     */
    public static void write(CheckoutStoresDataImpl checkoutStoresData$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(checkoutStoresData$$2);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers this object and returns its new identity before any field is written,
            // so a location referring back to it writes only the identity.
            parcel$$1 .writeInt(identityMap$$0 .put(checkoutStoresData$$2));
            parcel$$1 .writeString(checkoutStoresData$$2.name);
            parcel$$1 .writeString(checkoutStoresData$$2.openingTimesHtml);
            // Uses the same identityMap, so one LocationImpl shared by several objects in a single
            // write is sent once.
            LocationImpl$$Parcelable.write(checkoutStoresData$$2.location, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(checkoutStoresData$$2.id);
            parcel$$1 .writeString(checkoutStoresData$$2.storeInfo);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CheckoutStoresDataImpl getParcel() {
        return checkoutStoresData$$1;
    }

    public static final Parcelable.Creator<CheckoutStoresDataImpl$$Parcelable> CREATOR = new Parcelable.Creator<CheckoutStoresDataImpl$$Parcelable>() {


        @Override
        public CheckoutStoresDataImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CheckoutStoresDataImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CheckoutStoresDataImpl$$Parcelable[] newArray(int size) {
            return new CheckoutStoresDataImpl$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Returns the instance already built for a known identity; otherwise it reserves an identity,
     * stores a new object and fills it in write's order.
     */
    public static CheckoutStoresDataImpl read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        CheckoutStoresDataImpl checkoutStoresData$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity with no stored object cannot be resolved, so reading stops with
            // ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                checkoutStoresData$$3 = (CheckoutStoresDataImpl) identityMap$$1.get(identity$$1);
            }
        } else {
            int reserve$$0 = identityMap$$1 .reserve();
            checkoutStoresData$$3 = new CheckoutStoresDataImpl();
            identityMap$$1 .put(reserve$$0, checkoutStoresData$$3);
            checkoutStoresData$$3.name = parcel$$3 .readString();
            checkoutStoresData$$3.openingTimesHtml = parcel$$3 .readString();
            LocationImpl location$$0 = LocationImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            checkoutStoresData$$3.location = location$$0;
            checkoutStoresData$$3.id = parcel$$3 .readString();
            checkoutStoresData$$3.storeInfo = parcel$$3 .readString();
            // Stores the finished object under the identity from the parcel.
            identityMap$$1 .put(identity$$1, checkoutStoresData$$3);
        }
        return checkoutStoresData$$3;
    }

}
