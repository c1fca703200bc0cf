/*
 * Serialises a BankAccountImpl into an Android Parcel and back through a wrapper. Both entry
 * points, writeToParcel and the CREATOR, create an IdentityCollection and delegate to the static
 * write and read methods. An item already written in the same pass is emitted as just its identity
 * key. Otherwise the key is followed by five strings (owner, phone number, IBAN, birth-date label,
 * id) and the birth date as a Serializable Calendar. Read restores the fields in that same
 * sequence.
 */
package de.prinorel.android.application.businessobject.immutable.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BankAccountImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl>
{


    /**
     * Account held by this wrapper and returned by getParcel.
     */
    private de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl bankAccount$$0;

    public BankAccountImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl bankAccount$$2) {
        bankAccount$$0 = bankAccount$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable.write(bankAccount$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A key of -1 from getKey means the account is new to this pass; put then assigns a key,
     * written ahead of the fields so the reader can register the object.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl bankAccount$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(bankAccount$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(bankAccount$$1));
            parcel$$1 .writeString(bankAccount$$1.owner);
            parcel$$1 .writeString(bankAccount$$1.phoneNumber);
            parcel$$1 .writeString(bankAccount$$1.iban);
            parcel$$1 .writeString(bankAccount$$1.birthDateLabel);
            parcel$$1 .writeString(bankAccount$$1.id);
            // The Calendar is written through Java serialization rather than as a plain number, so
            // its time zone and other Calendar state travel with it; a null birth date is written
            // as null and reads back as null.
            parcel$$1 .writeSerializable(bankAccount$$1.birthDate);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl getParcel() {
        return bankAccount$$0;
    }

    /**
     * Reads one account, either by returning the instance already registered for its key or by
     * constructing a new one from the six following values.
     */
    public static de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        BankAccountImpl result$$0;
        // Keys already present are either finished accounts, which are returned as shared
        // references, or reserved ones still under construction, which raise an error.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result$$0 = identityMap$$1 .get(identity$$1);
        } else {
            // The empty account is stored under a reserved key first, so the reserved check can
            // detect a nested read that loops back to it.
            int key$$0 = identityMap$$1 .reserve();
            de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl bankAccount$$3 = new de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl();
            identityMap$$1 .put(key$$0, bankAccount$$3);
            bankAccount$$3.owner = parcel$$2 .readString();
            bankAccount$$3.phoneNumber = parcel$$2 .readString();
            bankAccount$$3.iban = parcel$$2 .readString();
            bankAccount$$3.birthDateLabel = parcel$$2 .readString();
            bankAccount$$3.id = parcel$$2 .readString();
            java.util.Calendar value;
            // The cast assumes the stream holds a Calendar at this point; any mismatch in field
            // order between write and read would surface here as a ClassCastException.
            value = (java.util.Calendar) parcel$$2 .readSerializable();
            bankAccount$$3.birthDate = value;
            // Registering under the key from the stream lets later references in the same parcel
            // resolve to this account.
            identityMap$$1 .put(identity$$1, bankAccount$$3);
            result$$0 = bankAccount$$3;
        }
        return result$$0;
    }

    /**
     * Android looks up this static field on the Parcelable class; createFromParcel rebuilds
     * through read with a new collection and wraps the result.
     */
    public final static Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable>() {


        @Override
        public de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable[size] ;
        }

    }
    ;

}
