/*
 * Converts a BonusCardOrderImpl into an Android Parcel and back. The wrapper holds one order.
 * writeToParcel passes it to the static write with a new IdentityCollection, and CREATOR passes an
 * incoming parcel to the static read with another new one. Within one parcel the collection maps
 * each object to an int token, so an order seen twice is written in full once and afterwards only
 * as its token. The parcel carries values without names, so write and read depend on identical
 * field order and types.
 */
package de.prinorel.android.application.businessobject.immutable.bonuscard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BonusCardOrderImpl$$Parcelable
    implements Parcelable, ParcelWrapper<BonusCardOrderImpl>
{

    /**
     * The wrapped order, set by the constructor and returned unchanged by getParcel.
     */
    private BonusCardOrderImpl bonusCardOrderImpl$$0;
    public final static Parcelable.Creator<BonusCardOrderImpl$$Parcelable> CREATOR = new Creator<BonusCardOrderImpl$$Parcelable>() {


        public BonusCardOrderImpl$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new BonusCardOrderImpl$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public BonusCardOrderImpl$$Parcelable[] newArray(int size) {
            return new BonusCardOrderImpl$$Parcelable[size] ;
        }

    }
    ;

    public BonusCardOrderImpl$$Parcelable(BonusCardOrderImpl bonusCardOrderImpl$$2) {
        bonusCardOrderImpl$$0 = bonusCardOrderImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(bonusCardOrderImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the token first. If the collection already holds this order, only that token goes out
     * and the method returns. Otherwise the order gets a fresh token, followed by its seventeen
     * fields.
     */
    public static void write(BonusCardOrderImpl bonusCardOrderImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int mapToken = identityMap.getKey(bonusCardOrderImpl$$1);
        if (mapToken != -1) {
            parcel$$1 .writeInt(mapToken);
            return;
        } else {
            mapToken = identityMap.put(bonusCardOrderImpl$$1);
        }
        parcel$$1 .writeInt(mapToken);
        // This sequence is exactly the one read consumes. For example, adding a string here but
        // not in read makes read assign each following value to the next field over, so lastName
        // would receive zip's successor and so on to the end.
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .zip);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .lastName);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .mobilePhoneNumber);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .address2);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .city);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .address1);
        // The flag goes out as an int, with true written as 1 and false as 0.
        parcel$$1 .writeInt((bonusCardOrderImpl$$1 .sendNewsletter?1 : 0));
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .companyName);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .cardType);
        // birthDate is the only non-string, non-int value here. It is written through Java
        // serialization and cast back to Calendar in read.
        parcel$$1 .writeSerializable(bonusCardOrderImpl$$1 .birthDate);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .academicTitle);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .conradClientNumber);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .firstName);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .phoneNumber);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .faxNumber);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .salutation);
        parcel$$1 .writeString(bonusCardOrderImpl$$1 .email);
    }

    public int describeContents() {
        return  0;
    }

    public BonusCardOrderImpl getParcel() {
        return bonusCardOrderImpl$$0;
    }

    /**
     * Reads the token first. A known token returns the stored order at once. A token that is only
     * reserved signals an order that refers to itself during construction, which ends with
     * ParcelerRuntimeException.
     */
    public static BonusCardOrderImpl read(Parcel parcel$$2, IdentityCollection identityMap) {
        BonusCardOrderImpl bonusCardOrderImpl$$4 = null;
        int mapToken = parcel$$2 .readInt();
        if (identityMap.containsKey(mapToken)) {
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BonusCardOrderImpl) identityMap.get(mapToken));
        } else {
            // Reserving the slot before any field is read lets the isReserved check above detect
            // such a loop.
            int reservation = identityMap.reserve();
            BonusCardOrderImpl bonusCardOrderImpl$$3 = new BonusCardOrderImpl();
            identityMap.put(reservation, bonusCardOrderImpl$$3);
            bonusCardOrderImpl$$3 .zip = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .lastName = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .mobilePhoneNumber = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .address2 = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .city = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .address1 = parcel$$2 .readString();
            // Only the exact value 1 reads as true. A stored 0, or any other int, gives false.
            bonusCardOrderImpl$$3 .sendNewsletter = (parcel$$2 .readInt()==1);
            bonusCardOrderImpl$$3 .companyName = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .cardType = parcel$$2 .readString();
            // The cast expects the Calendar written by write. A different serialized type in this
            // slot fails with ClassCastException.
            bonusCardOrderImpl$$3 .birthDate = ((Calendar) parcel$$2 .readSerializable());
            bonusCardOrderImpl$$3 .academicTitle = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .conradClientNumber = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .firstName = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .phoneNumber = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .faxNumber = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .salutation = parcel$$2 .readString();
            bonusCardOrderImpl$$3 .email = parcel$$2 .readString();
            bonusCardOrderImpl$$4 = bonusCardOrderImpl$$3;
            // Registers the finished order under the token from the parcel, so later
            // back-references to that token return this instance.
            identityMap.put(mapToken, bonusCardOrderImpl$$3);
        }
        return bonusCardOrderImpl$$4;
    }

}
