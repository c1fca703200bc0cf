/*
 * Carries a CustomerCardImpl across an Android Parcel. Its only field is the card id string. The
 * wrapper's writeToParcel and the CREATOR each begin with a new IdentityCollection and call the
 * static write and read methods. On the wire each card is an identity key, plus the id when the
 * card appears for the first time in that parcel.
 */
package de.prinorel.android.application.businessobject.immutable.customer;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerCardImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl>
{


    /**
     * Card wrapped by this Parcelable; getParcel gives it back.
     */
    private de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl customerCard$$0;

    public CustomerCardImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl customerCard$$2) {
        customerCard$$0 = customerCard$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable.write(customerCard$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Example: with one collection, writing card A then A again produces key k with A's id, then k
     * alone, and reading that stream yields the same object twice.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl customerCard$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(customerCard$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(customerCard$$1));
            // The id may be null; the reader gets null back from readString.
            parcel$$1 .writeString(customerCard$$1.id);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl getParcel() {
        return customerCard$$0;
    }

    /**
     * Turns a key, and on first occurrence an id string, back into a card, sharing instances for
     * repeated keys.
     */
    public static de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        CustomerCardImpl result$$0;
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key means the card for it is still being read further up, so returning it
            // would expose an incomplete object; the method throws instead.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result$$0 = identityMap$$1 .get(identity$$1);
        } else {
            // Putting the new card under a reserved key before reading its id is what lets the
            // check above detect a cycle.
            int key$$0 = identityMap$$1 .reserve();
            de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl customerCard$$3 = new de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl();
            identityMap$$1 .put(key$$0, customerCard$$3);
            customerCard$$3.id = parcel$$2 .readString();
            // Once the id is read, the card is registered under the stream's key so later repeats
            // return this same instance.
            identityMap$$1 .put(identity$$1, customerCard$$3);
            result$$0 = customerCard$$3;
        }
        return result$$0;
    }

    /**
     * Android reads this static creator to rebuild the wrapper from a parcel. newArray returns an
     * array whose slots are all null.
     */
    public final static Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable>() {


        @Override
        public de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl$$Parcelable[size] ;
        }

    }
    ;

}
