/*
 * Wraps a CheckoutDataImpl so Android can pass it through a Parcel, writing and reading its fields
 * directly in a fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection. The static write and read take that map and pass it on, so nested addressees
 * share it with the outer object. Every object goes out as an int identity first, and a repeated
 * object is written as that identity alone, for which read returns the instance it already built.
 * read must consume values in exactly the order write produced them.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import android.os.Parcelable;

import de.prinorel.android.application.businessobject.type.DeliveryType;
import de.prinorel.android.application.businessobject.type.PaymentType;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckoutDataImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.order.CheckoutDataImpl>
{

    /**
     * Instance that writeToParcel writes and getParcel hands back; CREATOR wraps each freshly read
     * object in a new wrapper holding it here.
     */
    private de.prinorel.android.application.businessobject.immutable.order.CheckoutDataImpl checkoutData$$1;

    public CheckoutDataImpl$$Parcelable(CheckoutDataImpl checkoutData$$1) {
        this.checkoutData$$1 = checkoutData$$1;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(checkoutData$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * On first sight this writes the identity, then billingAddressee, id, deliveryAddressee and
     * the two enum lists. Both addressees go through AddresseeImpl$$Parcelable with the same
     * identityMap, so one addressee object used for billing and delivery is written in full once
     * and by identity the second time.
     */
    public static void write(CheckoutDataImpl checkoutData$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(checkoutData$$2);
        // Already written in this pass: emit only the existing identity so read can return the
        // same instance, and cycles stop here.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the next identity and records the object before its fields are written,
            // so a nested reference back to it takes the branch above.
            parcel$$1 .writeInt(identityMap$$0 .put(checkoutData$$2));
            AddresseeImpl$$Parcelable.write(checkoutData$$2.billingAddressee, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(checkoutData$$2.id);
            AddresseeImpl$$Parcelable.write(checkoutData$$2.deliveryAddressee, parcel$$1, flags, identityMap$$0);
            // A null list is encoded as count -1, distinct from an empty list's 0; read turns any
            // negative count back into null.
            if (checkoutData$$2.paymentTypes == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(checkoutData$$2.paymentTypes.size());
                for (de.prinorel.android.application.businessobject.type.PaymentType paymentType : checkoutData$$2.paymentTypes) {
                    // Enums travel by name(), and a null element becomes a null string; for
                    // example a list holding a constant named X and a null writes 2, "X", null.
                    parcel$$1 .writeString(((paymentType) == null?null:((paymentType).name())));
                }
            }
            // Same count and name encoding as paymentTypes, placed after it.
            if (checkoutData$$2.deliveryTypes == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(checkoutData$$2.deliveryTypes.size());
                for (de.prinorel.android.application.businessobject.type.DeliveryType deliveryType : checkoutData$$2.deliveryTypes) {
                    parcel$$1 .writeString(((deliveryType) == null?null:((deliveryType).name())));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    @Override
    public CheckoutDataImpl getParcel() {
        return checkoutData$$1;
    }

    public static final Parcelable.Creator<CheckoutDataImpl$$Parcelable> CREATOR = new Parcelable.Creator<CheckoutDataImpl$$Parcelable>() {


        @Override
        public CheckoutDataImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Each top-level read gets its own identity map, matching the fresh map writeToParcel
            // uses.
            return new CheckoutDataImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CheckoutDataImpl$$Parcelable[] newArray(int size) {
            return new CheckoutDataImpl$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Mirrors write: reads the identity, then either returns the instance already built for it or
     * builds a new one from the fields in write's order.
     */
    public static CheckoutDataImpl read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        CheckoutDataImpl checkoutData$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // An identity that is reserved but has no stored object cannot be returned, so
            // deserialization stops with ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                checkoutData$$3 = (CheckoutDataImpl) identityMap$$1.get(identity$$1);
            }
        } else {
            // The new instance is reserved and stored before any field is read, so an addressee
            // referring back to it resolves to this object instead of recursing.
            int reserve$$0 = identityMap$$1 .reserve();
            checkoutData$$3 = new CheckoutDataImpl();
            identityMap$$1 .put(reserve$$0, checkoutData$$3);
            AddresseeImpl addressee$$0 = AddresseeImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            checkoutData$$3.billingAddressee = addressee$$0;
            checkoutData$$3.id = parcel$$3 .readString();
            AddresseeImpl addressee$$1 = AddresseeImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            checkoutData$$3.deliveryAddressee = addressee$$1;
            int enum$$2;
            ArrayList<PaymentType> list$$0;
            enum$$2 = parcel$$3 .readInt();
            // A negative count restores a null list; zero gives an empty ArrayList.
            if (enum$$2 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<PaymentType>(enum$$2);
                for (int enum$$1 = 0; enum$$1 < enum$$2; enum$$1++) {
                    PaymentType paymentType$$0;
                    String string$$0;
                    string$$0 = parcel$$3 .readString();
                    /**
                     * Enum.valueOf throws IllegalArgumentException if the name is not a
                     * PaymentType constant in the reading code.
                     */
                    paymentType$$0 = ((string$$0) == null?null:Enum.valueOf(de.prinorel.android.application.businessobject.type.PaymentType.class, string$$0));
                    list$$0 .add(paymentType$$0);
                }
            }
            checkoutData$$3.paymentTypes = list$$0;
            ArrayList<DeliveryType> list$$1;
            // The count variable is reused for the second list.
            enum$$2 = parcel$$3 .readInt();
            if (enum$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<DeliveryType>(enum$$2);
                for (int enum$$0 = 0; enum$$0 < enum$$2; enum$$0++) {
                    DeliveryType deliveryType$$0;
                    String string$$1;
                    string$$1 = parcel$$3 .readString();
                    deliveryType$$0 = ((string$$1) == null?null:Enum.valueOf(de.prinorel.android.application.businessobject.type.DeliveryType.class, string$$1));
                    list$$1 .add(deliveryType$$0);
                }
            }
            checkoutData$$3.deliveryTypes = list$$1;
            // Stores the finished instance under the identity read from the parcel, so later
            // references in the same read get this object.
            identityMap$$1 .put(identity$$1, checkoutData$$3);
        }
        return checkoutData$$3;
    }

}
