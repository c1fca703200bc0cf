/*
 * Wraps a CustomerTypeImpl so it can travel in an Android Parcel, writing and reading its b2B
 * flag, code and name in a fixed order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read methods. Other wrappers can also
 * call those methods with a shared collection when a customer type is nested in a larger object.
 * Each object is preceded by an identity number, so an instance seen before in the same pass is
 * written as that number alone and read back as the same instance.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerTypeImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl>
{

    /**
     * The wrapped instance; getParcel returns it unchanged and writeToParcel serializes it.
     */
    private de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl customerTypeImpl$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CustomerTypeImpl$$Parcelable> CREATOR = new Creator<CustomerTypeImpl$$Parcelable>() {


        @Override
        public CustomerTypeImpl$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CustomerTypeImpl$$Parcelable(CustomerTypeImpl$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public CustomerTypeImpl$$Parcelable[] newArray(int size) {
            return new CustomerTypeImpl$$Parcelable[size] ;
        }

    }
    ;

    public CustomerTypeImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl customerTypeImpl$$2) {
        customerTypeImpl$$0 = customerTypeImpl$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(customerTypeImpl$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes the identity number first; the three fields follow only the first time this instance
     * is seen in identityMap$$0, so a later occurrence costs one int.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl customerTypeImpl$$5, Parcel parcel$$6, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(customerTypeImpl$$5);
        // getKey yields -1 for an instance not yet registered in this collection.
        if (identity$$1 != -1) {
            parcel$$6 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0 .put(customerTypeImpl$$5);
            parcel$$6 .writeInt(identity$$1);
            // ATTRIBUTE b2B;boolean;
            parcel$$6 .writeInt(((customerTypeImpl$$5. b2B )?1 : 0));
            // ATTRIBUTE code;java.lang.String;
            parcel$$6 .writeString(customerTypeImpl$$5. code );
            // ATTRIBUTE name;java.lang.String;
            parcel$$6 .writeString(customerTypeImpl$$5. name );
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl getParcel() {
        return customerTypeImpl$$0;
    }

    /**
     * Must consume values in exactly the order write produced them; reordering either side shifts
     * every later field and misreads the parcel.
     */
    public static de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl read(Parcel parcel$$7, IdentityCollection identityMap$$1) {
        de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl customerTypeImpl$$1;
        int identity$$2 = parcel$$7 .readInt();
        // A known identity means the instance was already rebuilt in this pass, so it is reused
        // instead of being read again.
        if (identityMap$$1 .containsKey(identity$$2)) {
            // A still-reserved identity means the object is being built while it is referenced
            // again, and no finished instance can be returned yet.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            customerTypeImpl$$1 = ((de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl) identityMap$$1 .get(identity$$2));
        } else {
            // The new instance is registered under a reservation before its fields are read, and
            // under the parcel's identity only at the end.
            int reservation$$0 = identityMap$$1 .reserve();
            customerTypeImpl$$1 = new de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl();
            identityMap$$1 .put(reservation$$0, customerTypeImpl$$1);
            // ATTRIBUTE b2B;boolean;
            customerTypeImpl$$1. b2B = (parcel$$7 .readInt()==1);
            // ATTRIBUTE code;java.lang.String;
            customerTypeImpl$$1. code = parcel$$7 .readString();
            // ATTRIBUTE name;java.lang.String;
            customerTypeImpl$$1. name = parcel$$7 .readString();
            identityMap$$1 .put(identity$$2, customerTypeImpl$$1);
        }
        return customerTypeImpl$$1;
    }

}
