/*
 * Wraps an AccountItem so it can travel in an Android Parcel, leaving the field encoding to
 * AccountComponentParcelConverter. Each top-level write or read starts a fresh IdentityCollection,
 * and the static write and read pass it on, so an instance seen twice in one pass is written once
 * and restored as the same object.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.presentation.ParcelsDeclaration;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountItem$$Parcelable implements Parcelable, ParcelWrapper<AccountItem> {
    private AccountItem accountItem;
    public static final Parcelable.Creator<AccountItem$$Parcelable> CREATOR = new Parcelable.Creator<AccountItem$$Parcelable>() {
        public AccountItem$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AccountItem$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public AccountItem$$Parcelable[] newArray(int size) {
            return new AccountItem$$Parcelable[size];
        }
    };

    public AccountItem$$Parcelable(AccountItem accountItem$$2) {
        this.accountItem = accountItem$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(accountItem, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AccountItem accountItem$$0, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A key of -1 means this instance is not yet in the parcel; otherwise only its existing
        // key is written, so a second reference to the same item adds just that int and no
        // payload.
        int key$$0 = identityMap$$0.getKey(accountItem$$0);
        if (key$$0 != -1) {
            parcel$$1.writeInt(key$$0);
        } else {
            // The key must precede the converter payload, because read consumes one int first and
            // only then hands the parcel to fromParcel.
            parcel$$1.writeInt(identityMap$$0.put(accountItem$$0));
            new ParcelsDeclaration.AccountComponentParcelConverter().toParcel(accountItem$$0, parcel$$1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public AccountItem getParcel() {
        return accountItem;
    }

    public static AccountItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(key$$1)) {
            // A reserved key marks an instance whose construction has not finished, so this
            // reference forms a loop that cannot be resolved.
            if (identityMap$$1.isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AccountItem) identityMap$$1.get(key$$1);
        } else {
            AccountItem entity = new ParcelsDeclaration.AccountComponentParcelConverter().fromParcel(parcel$$2);
            identityMap$$1.put(key$$1, entity);
            return entity;
        }
    }

}
