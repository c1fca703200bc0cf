/*
 * Carries a CheckoutDetailsTypeImpl through an Android Parcel by writing its bank account, text
 * fields, B2B flag and price list in a fixed order and reading them back in the same order.
 * writeToParcel and CREATOR start a new IdentityCollection. The static write and read pass that
 * map on to BankAccountImpl$$Parcelable and PriceImpl$$Parcelable, so shared objects go out once.
 * Each object begins with an int identity, and a repeated object is represented by that identity
 * alone.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckoutDetailsTypeImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl>
{

    private de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl checkoutDetailsType$$1;

    public CheckoutDetailsTypeImpl$$Parcelable(CheckoutDetailsTypeImpl checkoutDetailsType$$1) {
        this.checkoutDetailsType$$1 = checkoutDetailsType$$1;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(checkoutDetailsType$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The field order here is the wire format: bankAccount, additionalInformation, code, b2B,
     * name, then prices. Adding or reordering a field needs the same change in read.
     */
    public static void write(CheckoutDetailsTypeImpl checkoutDetailsType$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(checkoutDetailsType$$2);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // Registering before the fields are written lets nested writers refer back to this
            // object by identity.
            parcel$$1 .writeInt(identityMap$$0 .put(checkoutDetailsType$$2));
            BankAccountImpl$$Parcelable.write(checkoutDetailsType$$2.bankAccount, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(checkoutDetailsType$$2.additionalInformation);
            parcel$$1 .writeString(checkoutDetailsType$$2.code);
            // The flag is written as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(((checkoutDetailsType$$2.b2B)?1 :0));
            parcel$$1 .writeString(checkoutDetailsType$$2.name);
            // -1 marks a null list, so read can tell null apart from an empty list of size 0.
            if (checkoutDetailsType$$2.prices == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(checkoutDetailsType$$2.prices.size());
                for (de.prinorel.android.application.businessobject.immutable.PriceImpl price : checkoutDetailsType$$2.prices) {
                    // Every price shares identityMap, so a PriceImpl appearing twice is written in
                    // full once. For example, a list holding p twice writes 2, then p's identity
                    // and fields, then p's identity alone.
                    PriceImpl$$Parcelable.write(price, parcel$$1, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CheckoutDetailsTypeImpl getParcel() {
        return checkoutDetailsType$$1;
    }

    public static final Parcelable.Creator<CheckoutDetailsTypeImpl$$Parcelable> CREATOR = new Parcelable.Creator<CheckoutDetailsTypeImpl$$Parcelable>() {


        @Override
        public CheckoutDetailsTypeImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CheckoutDetailsTypeImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CheckoutDetailsTypeImpl$$Parcelable[] newArray(int size) {
            return new CheckoutDetailsTypeImpl$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Reads in write's order: a known identity returns the stored instance, otherwise a new one is
     * built.
     */
    public static CheckoutDetailsTypeImpl read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        CheckoutDetailsTypeImpl checkoutDetailsType$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity with no object stored yet cannot be returned, so reading stops
            // with ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                checkoutDetailsType$$3 = (CheckoutDetailsTypeImpl) identityMap$$1.get(identity$$1);
            }
        } else {
            // Reserving and storing the empty instance first lets nested reads that reference it
            // get this same object.
            int reserve$$0 = identityMap$$1 .reserve();
            checkoutDetailsType$$3 = new CheckoutDetailsTypeImpl();
            identityMap$$1 .put(reserve$$0, checkoutDetailsType$$3);
            BankAccountImpl bankAccount$$0 = BankAccountImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            checkoutDetailsType$$3.bankAccount = bankAccount$$0;
            checkoutDetailsType$$3.additionalInformation = parcel$$3 .readString();
            checkoutDetailsType$$3.code = parcel$$3 .readString();
            // Any value other than 1 reads as false.
            checkoutDetailsType$$3.b2B = (parcel$$3 .readInt() == 1);
            checkoutDetailsType$$3.name = parcel$$3 .readString();
            ArrayList<PriceImpl> list$$0;
            int int$$0;
            int$$0 = parcel$$3 .readInt();
            // A negative count restores null; 0 gives an empty list.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<PriceImpl>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    PriceImpl price$$0;
                    // A price already read in this pass comes back as the same instance, so
                    // repeated entries stay shared references.
                    price$$0 = PriceImpl$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$0 .add(price$$0);
                }
            }
            checkoutDetailsType$$3.prices = list$$0;
            // Records the completed object under the parcel's identity for later references.
            identityMap$$1 .put(identity$$1, checkoutDetailsType$$3);
        }
        return checkoutDetailsType$$3;
    }

}
