/*
 * Wraps an AccountAddressShippingOptionImpl so Android can pass it in a Parcel, using Parceler's
 * IdentityCollection to track which instances have already been written or read. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand it to the static write and read methods.
 * Those two methods share one wire format: an int id, then six strings in a fixed order. A
 * repeated instance is written as its id alone. On reading, an id that is already known returns
 * the instance built earlier, so shared references survive the round trip within one parcel.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountAddressShippingOptionImpl$$Parcelable
    implements Parcelable, ParcelWrapper<AccountAddressShippingOptionImpl>
{

    /**
     * The wrapped instance: set by the constructor, written by writeToParcel and returned
     * unchanged by getParcel.
     */
    private AccountAddressShippingOptionImpl accountAddressShippingOptionImpl$$10;

    /**
     * Android finds this public static field by name when it rebuilds the wrapper from a Parcel,
     * so it must keep this name and type.
     */
    public static final Parcelable.Creator<AccountAddressShippingOptionImpl$$Parcelable> CREATOR = new Parcelable.Creator<AccountAddressShippingOptionImpl$$Parcelable>() {


        @Override
        public AccountAddressShippingOptionImpl$$Parcelable createFromParcel(Parcel parcel$$7) {
            // A new IdentityCollection per call means ids only need to match within one parcel,
            // mirroring the fresh collection that writeToParcel uses.
            return new AccountAddressShippingOptionImpl$$Parcelable(read(parcel$$7, new IdentityCollection()));
        }


        @Override
        public AccountAddressShippingOptionImpl$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length; Android fills it.
            return new AccountAddressShippingOptionImpl$$Parcelable[size] ;
        }

    }
    ;

    public AccountAddressShippingOptionImpl$$Parcelable(AccountAddressShippingOptionImpl accountAddressShippingOptionImpl$$9) {
        super();
        this.accountAddressShippingOptionImpl$$10 = accountAddressShippingOptionImpl$$9;
    }


    @Override
    public void writeToParcel(Parcel parcel$$8, int flags) {
        // Delegates to the static write so that other wrappers can also call write with a shared
        // IdentityCollection when this object is nested inside theirs.
        write(accountAddressShippingOptionImpl$$10, parcel$$8, flags, new IdentityCollection());
    }

    /**
     * The -1 check separates the two cases. If the instance is already in identityMap, only its id
     * is written. If it is new, it is put into the map to get a new id, and the id is written
     * followed by all its fields.
     */
    public static void write(AccountAddressShippingOptionImpl accountAddressShippingOptionImpl$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int mapId$$0 = identityMap$$0 .getKey(accountAddressShippingOptionImpl$$2);
        if ((mapId$$0 != -1)) {
            parcel$$0 .writeInt(mapId$$0);
        } else {
            mapId$$0 = identityMap$$0 .put(accountAddressShippingOptionImpl$$2);
            parcel$$0 .writeInt(mapId$$0);
            // read consumes these strings in this exact order, so adding, removing or reordering a
            // field here needs the same change in read. label and value are inherited fields.
            parcel$$0 .writeString(accountAddressShippingOptionImpl$$2 .updatePath);
            parcel$$0 .writeString(accountAddressShippingOptionImpl$$2 .deleteLabel);
            parcel$$0 .writeString(accountAddressShippingOptionImpl$$2 .updateLabel);
            parcel$$0 .writeString(accountAddressShippingOptionImpl$$2 .deletePath);
            parcel$$0 .writeString(accountAddressShippingOptionImpl$$2 .label);
            parcel$$0 .writeString(accountAddressShippingOptionImpl$$2 .value);
        }
    }


    @Override
    public int describeContents() {
        return  0;
    }


    @Override
    public AccountAddressShippingOptionImpl getParcel() {
        return accountAddressShippingOptionImpl$$10;
    }

    /**
     * Reads the leading id first. A known id returns the stored instance without consuming any
     * further data, which matches write emitting only the id for repeats.
     */
    public static AccountAddressShippingOptionImpl read(Parcel parcel$$9, IdentityCollection identityMap$$2) {
        AccountAddressShippingOptionImpl accountAddressShippingOptionImpl$$5;
        int mapId$$2 = parcel$$9 .readInt();
        if (identityMap$$2 .containsKey(mapId$$2)) {
            // If an id is still only reserved, its object is still being built, and a reference
            // back to it cannot be resolved, so reading stops with an exception.
            if (identityMap$$2 .isReserved(mapId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            accountAddressShippingOptionImpl$$5 = ((AccountAddressShippingOptionImpl) identityMap$$2 .get(mapId$$2));
        } else {
            // The new instance is registered under a reserved slot before its fields are read, and
            // under the stream's id once it is filled in.
            int reservedId$$0 = identityMap$$2 .reserve();
            AccountAddressShippingOptionImpl accountAddressShippingOptionImpl$$6 = new AccountAddressShippingOptionImpl();
            identityMap$$2 .put(reservedId$$0, accountAddressShippingOptionImpl$$6);
            accountAddressShippingOptionImpl$$6 .updatePath = parcel$$9 .readString();
            accountAddressShippingOptionImpl$$6 .deleteLabel = parcel$$9 .readString();
            accountAddressShippingOptionImpl$$6 .updateLabel = parcel$$9 .readString();
            accountAddressShippingOptionImpl$$6 .deletePath = parcel$$9 .readString();
            accountAddressShippingOptionImpl$$6 .label = parcel$$9 .readString();
            accountAddressShippingOptionImpl$$6 .value = parcel$$9 .readString();
            accountAddressShippingOptionImpl$$5 = accountAddressShippingOptionImpl$$6;
            identityMap$$2 .put(mapId$$2, accountAddressShippingOptionImpl$$6);
        }
        return accountAddressShippingOptionImpl$$5;
    }

}
