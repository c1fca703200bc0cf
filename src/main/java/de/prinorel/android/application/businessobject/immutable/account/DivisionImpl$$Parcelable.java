/*
 * Moves a DivisionImpl through an Android Parcel in a fixed order: tracking link, invoice number,
 * the positions list of cart entries, then type, invoice link and tracking supplier. writeToParcel
 * and the CREATOR each create a fresh IdentityCollection and pass it to the static write and read.
 * Those methods hand the same collection on to CartEntryImpl$$Parcelable for every position. Each
 * object is prefixed by an identity number, so a division or cart entry repeated within one pass
 * is sent as its number only and comes back as the same instance.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DivisionImpl$$Parcelable
    implements Parcelable, ParcelWrapper<DivisionImpl>
{

    /**
     * The wrapped division; getParcel returns it and writeToParcel serializes it.
     */
    private DivisionImpl divisionImpl$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<DivisionImpl$$Parcelable> CREATOR = new Creator<DivisionImpl$$Parcelable>() {


        @Override
        public DivisionImpl$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new DivisionImpl$$Parcelable(DivisionImpl$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public DivisionImpl$$Parcelable[] newArray(int size) {
            return new DivisionImpl$$Parcelable[size] ;
        }

    }
    ;

    public DivisionImpl$$Parcelable(DivisionImpl divisionImpl$$2) {
        divisionImpl$$0 = divisionImpl$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(divisionImpl$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes the identity first, then the six fields only when this instance is new to
     * identityMap$$0; a repeat, signalled by getKey returning something other than -1, writes just
     * the identity.
     */
    public static void write(DivisionImpl divisionImpl$$5, Parcel parcel$$6, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$1;
        identity$$1 = identityMap$$0 .getKey(divisionImpl$$5);
        if (identity$$1 != -1) {
            parcel$$6 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0 .put(divisionImpl$$5);
            parcel$$6 .writeInt(identity$$1);
            // ATTRIBUTE trackingLink;java.lang.String;
            parcel$$6 .writeString(divisionImpl$$5. trackingLink );
            // ATTRIBUTE invoiceNumber;java.lang.String;
            parcel$$6 .writeString(divisionImpl$$5. invoiceNumber );
            // ATTRIBUTE positions;java.util.List<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl>;
            if (divisionImpl$$5. positions == null) {
                parcel$$6 .writeInt(-1);
            } else {
                parcel$$6 .writeInt(divisionImpl$$5. positions .size());
                for (CartEntryImpl cartEntryImpl$$3 : divisionImpl$$5. positions ) {
                    // Sharing identityMap$$0 with the nested writer means a cart entry that
                    // appears twice in positions, or elsewhere in the same pass, is written in
                    // full only once.
                    CartEntryImpl$$Parcelable.write(cartEntryImpl$$3, parcel$$6, flags$$0, identityMap$$0);
                }
            }
            // ATTRIBUTE type;java.lang.String;
            parcel$$6 .writeString(divisionImpl$$5. type );
            // ATTRIBUTE invoiceLink;java.lang.String;
            parcel$$6 .writeString(divisionImpl$$5. invoiceLink );
            // ATTRIBUTE trackingSupplier;java.lang.String;
            parcel$$6 .writeString(divisionImpl$$5. trackingSupplier );
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DivisionImpl getParcel() {
        return divisionImpl$$0;
    }

    /**
     * Must mirror write field by field; the list sits in the middle, so a size or entry read
     * wrongly also corrupts type, invoiceLink and trackingSupplier.
     */
    public static DivisionImpl read(Parcel parcel$$7, IdentityCollection identityMap$$1) {
        int identity$$2;
        DivisionImpl divisionImpl$$1;
        identity$$2 = parcel$$7 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // Reaching a reserved identity means this division is referenced again while still
            // being built, so there is no finished instance to hand back.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            divisionImpl$$1 = ((DivisionImpl) identityMap$$1 .get(identity$$2));
        } else {
            // Reserving first makes the division visible to the loop check while its cart entries
            // are read.
            int reservation$$0 = identityMap$$1 .reserve();
            divisionImpl$$1 = new DivisionImpl();
            identityMap$$1 .put(reservation$$0, divisionImpl$$1);
            // ATTRIBUTE trackingLink;java.lang.String;
            divisionImpl$$1. trackingLink = parcel$$7 .readString();
            // ATTRIBUTE invoiceNumber;java.lang.String;
            divisionImpl$$1. invoiceNumber = parcel$$7 .readString();
            // ATTRIBUTE positions;java.util.List<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl>;
            int size$$0 = parcel$$7 .readInt();
            ArrayList<CartEntryImpl> list$$0;
            // Example: a stored -1 restores null positions, 0 an empty list, and 3 reads three
            // cart entries in order.
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<CartEntryImpl>(size$$0);
                for (int i$$0 = 0; (i$$0 <size$$0); i$$0 ++) {
                    CartEntryImpl cartEntryImpl$$5;
                    cartEntryImpl$$5 = CartEntryImpl$$Parcelable.read(parcel$$7, identityMap$$1);
                    list$$0 .add(cartEntryImpl$$5);
                }
            }
            divisionImpl$$1. positions = list$$0;
            // ATTRIBUTE type;java.lang.String;
            divisionImpl$$1. type = parcel$$7 .readString();
            // ATTRIBUTE invoiceLink;java.lang.String;
            divisionImpl$$1. invoiceLink = parcel$$7 .readString();
            // ATTRIBUTE trackingSupplier;java.lang.String;
            divisionImpl$$1. trackingSupplier = parcel$$7 .readString();
            // From here on the parcel's identity maps to this instance, so later references to it
            // in the same read return it instead of reading new data.
            identityMap$$1 .put(identity$$2, divisionImpl$$1);
        }
        return divisionImpl$$1;
    }

}
