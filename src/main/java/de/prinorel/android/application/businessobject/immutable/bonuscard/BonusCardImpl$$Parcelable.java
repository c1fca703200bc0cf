/*
 * Converts a BonusCardImpl into an Android Parcel and back. The wrapper holds one card.
 * writeToParcel passes it to the static write, and CREATOR passes an incoming parcel to the static
 * read, each with a new IdentityCollection. That collection gives each object an int token, so a
 * card met again in the same parcel is written only as its token. Because a parcel stores no field
 * names, write and read must handle the fields in the same order.
 */
package de.prinorel.android.application.businessobject.immutable.bonuscard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BonusCardImpl$$Parcelable
    implements Parcelable, ParcelWrapper<BonusCardImpl>
{

    /**
     * The wrapped card, set by the constructor and returned unchanged by getParcel.
     */
    private BonusCardImpl bonusCardImpl$$0;
    public final static Parcelable.Creator<BonusCardImpl$$Parcelable> CREATOR = new Creator<BonusCardImpl$$Parcelable>() {


        public BonusCardImpl$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new BonusCardImpl$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public BonusCardImpl$$Parcelable[] newArray(int size) {
            return new BonusCardImpl$$Parcelable[size] ;
        }

    }
    ;

    public BonusCardImpl$$Parcelable(BonusCardImpl bonusCardImpl$$2) {
        bonusCardImpl$$0 = bonusCardImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(bonusCardImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The card's token always comes first. If the collection already knows this card, only that
     * token is written, and read resolves it to the instance it rebuilt earlier. Otherwise the
     * card gets a new token and its eight fields follow it.
     */
    public static void write(BonusCardImpl bonusCardImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int mapToken = identityMap.getKey(bonusCardImpl$$1);
        if (mapToken != -1) {
            parcel$$1 .writeInt(mapToken);
            return;
        } else {
            mapToken = identityMap.put(bonusCardImpl$$1);
        }
        parcel$$1 .writeInt(mapToken);
        parcel$$1 .writeDouble(bonusCardImpl$$1 .purchaseValue);
        // Calendar values go through Java serialization here, and read casts them back to
        // Calendar, so this slot must stay a Calendar on both sides.
        parcel$$1 .writeSerializable(bonusCardImpl$$1 .lastUpdatedDate);
        parcel$$1 .writeSerializable(bonusCardImpl$$1 .shippingDate);
        parcel$$1 .writeString(bonusCardImpl$$1 .name);
        parcel$$1 .writeDouble(bonusCardImpl$$1 .bonusValue);
        parcel$$1 .writeString(bonusCardImpl$$1 .currency);
        parcel$$1 .writeSerializable(bonusCardImpl$$1 .creationDate);
        parcel$$1 .writeString(bonusCardImpl$$1 .barcode);
    }

    public int describeContents() {
        return  0;
    }

    public BonusCardImpl getParcel() {
        return bonusCardImpl$$0;
    }

    /**
     * Reads the token first. A token already present returns the stored card. A token that is only
     * reserved means a card refers back to itself while it is being built, and that ends with
     * ParcelerRuntimeException.
     */
    public static BonusCardImpl read(Parcel parcel$$2, IdentityCollection identityMap) {
        BonusCardImpl bonusCardImpl$$4 = null;
        int mapToken = parcel$$2 .readInt();
        if (identityMap.containsKey(mapToken)) {
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BonusCardImpl) identityMap.get(mapToken));
        } else {
            // The slot is reserved before any field is read, which is what lets the isReserved
            // check above detect a loop.
            int reservation = identityMap.reserve();
            BonusCardImpl bonusCardImpl$$3 = new BonusCardImpl();
            identityMap.put(reservation, bonusCardImpl$$3);
            // These reads must follow the order used in write: purchaseValue, lastUpdatedDate,
            // shippingDate, name, bonusValue, currency, creationDate, barcode. Moving one of them
            // on only one side shifts every later value.
            bonusCardImpl$$3 .purchaseValue = parcel$$2 .readDouble();
            bonusCardImpl$$3 .lastUpdatedDate = ((Calendar) parcel$$2 .readSerializable());
            bonusCardImpl$$3 .shippingDate = ((Calendar) parcel$$2 .readSerializable());
            bonusCardImpl$$3 .name = parcel$$2 .readString();
            bonusCardImpl$$3 .bonusValue = parcel$$2 .readDouble();
            bonusCardImpl$$3 .currency = parcel$$2 .readString();
            bonusCardImpl$$3 .creationDate = ((Calendar) parcel$$2 .readSerializable());
            bonusCardImpl$$3 .barcode = parcel$$2 .readString();
            bonusCardImpl$$4 = bonusCardImpl$$3;
            // Records the finished card under the token read from the parcel, so later
            // back-references to that token return this same instance.
            identityMap.put(mapToken, bonusCardImpl$$3);
        }
        return bonusCardImpl$$4;
    }

}
