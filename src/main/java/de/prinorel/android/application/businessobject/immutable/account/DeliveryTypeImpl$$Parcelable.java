/*
 * Serializes a DeliveryTypeImpl to and from an Android Parcel: four strings (code, additional
 * costs, delivery information, name) followed by the prices list. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection. The static write and read methods take that collection so
 * PriceImpl$$Parcelable can share the same identity numbering for the nested prices. An identity
 * number precedes each object, so an instance repeated within one pass is written as that number
 * only and read back as the same object.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeliveryTypeImpl$$Parcelable
    implements Parcelable, ParcelWrapper<DeliveryTypeImpl>
{

    /**
     * The wrapped delivery type, serialized by writeToParcel and returned by getParcel.
     */
    private DeliveryTypeImpl deliveryTypeImpl$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<DeliveryTypeImpl$$Parcelable> CREATOR = new Creator<DeliveryTypeImpl$$Parcelable>() {


        @Override
        public DeliveryTypeImpl$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new DeliveryTypeImpl$$Parcelable(DeliveryTypeImpl$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public DeliveryTypeImpl$$Parcelable[] newArray(int size) {
            return new DeliveryTypeImpl$$Parcelable[size] ;
        }

    }
    ;

    public DeliveryTypeImpl$$Parcelable(DeliveryTypeImpl deliveryTypeImpl$$2) {
        deliveryTypeImpl$$0 = deliveryTypeImpl$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(deliveryTypeImpl$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * On the first encounter with an instance, writes its identity and then all five fields; on a
     * repeat, writes only the identity.
     */
    public static void write(DeliveryTypeImpl deliveryTypeImpl$$5, Parcel parcel$$6, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(deliveryTypeImpl$$5);
        if (identity$$1 != -1) {
            parcel$$6 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0 .put(deliveryTypeImpl$$5);
            parcel$$6 .writeInt(identity$$1);
            // ATTRIBUTE code;java.lang.String;
            parcel$$6 .writeString(deliveryTypeImpl$$5. code );
            // ATTRIBUTE additionalCosts;java.lang.String;
            parcel$$6 .writeString(deliveryTypeImpl$$5. additionalCosts );
            // ATTRIBUTE deliveryInformation;java.lang.String;
            parcel$$6 .writeString(deliveryTypeImpl$$5. deliveryInformation );
            // ATTRIBUTE name;java.lang.String;
            parcel$$6 .writeString(deliveryTypeImpl$$5. name );
            // ATTRIBUTE prices;java.util.List<de.prinorel.android.application.businessobject.immutable.PriceImpl>;
            if (deliveryTypeImpl$$5. prices == null) {
                parcel$$6 .writeInt(-1);
            } else {
                parcel$$6 .writeInt(deliveryTypeImpl$$5. prices .size());
                // Each price is written with the same identity map, so one PriceImpl appearing
                // twice in the list is written in full once and as its identity the second time.
                for (PriceImpl priceImpl$$3 : deliveryTypeImpl$$5. prices ) {
                    PriceImpl$$Parcelable.write(priceImpl$$3, parcel$$6, flags$$0, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DeliveryTypeImpl getParcel() {
        return deliveryTypeImpl$$0;
    }

    /**
     * Reads fields in the same order write used; any change to one side must be mirrored in the
     * other.
     */
    public static DeliveryTypeImpl read(Parcel parcel$$7, IdentityCollection identityMap$$1) {
        DeliveryTypeImpl deliveryTypeImpl$$1;
        int identity$$2 = parcel$$7 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // The identity is known but still reserved, meaning its object is under construction
            // and referenced again, so no finished instance exists to return.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            deliveryTypeImpl$$1 = ((DeliveryTypeImpl) identityMap$$1 .get(identity$$2));
        } else {
            // Registering the empty instance under a reservation before reading fields is what
            // lets the loop check above catch a reference back to it.
            int reservation$$0 = identityMap$$1 .reserve();
            deliveryTypeImpl$$1 = new DeliveryTypeImpl();
            identityMap$$1 .put(reservation$$0, deliveryTypeImpl$$1);
            // ATTRIBUTE code;java.lang.String;
            deliveryTypeImpl$$1. code = parcel$$7 .readString();
            // ATTRIBUTE additionalCosts;java.lang.String;
            deliveryTypeImpl$$1. additionalCosts = parcel$$7 .readString();
            // ATTRIBUTE deliveryInformation;java.lang.String;
            deliveryTypeImpl$$1. deliveryInformation = parcel$$7 .readString();
            // ATTRIBUTE name;java.lang.String;
            deliveryTypeImpl$$1. name = parcel$$7 .readString();
            // ATTRIBUTE prices;java.util.List<de.prinorel.android.application.businessobject.immutable.PriceImpl>;
            int size$$0 = parcel$$7 .readInt();
            ArrayList<PriceImpl> list$$0;
            // Example: a stored -1 yields null prices, a stored 0 an empty list, and a stored 2
            // reads two PriceImpl entries in order.
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<PriceImpl>(size$$0);
                for (int i$$0 = 0; (i$$0 <size$$0); i$$0 ++) {
                    PriceImpl priceImpl$$5;
                    priceImpl$$5 = PriceImpl$$Parcelable.read(parcel$$7, identityMap$$1);
                    list$$0 .add(priceImpl$$5);
                }
            }
            deliveryTypeImpl$$1. prices = list$$0;
            // Registering under the parcel's identity lets later references to this identity in
            // the same read resolve to this instance.
            identityMap$$1 .put(identity$$2, deliveryTypeImpl$$1);
        }
        return deliveryTypeImpl$$1;
    }

}
