/*
 * Converts an AccountShippingAddressImpl to and from an Android Parcel under the Parceler
 * ParcelWrapper contract. The wrapper holds one instance. writeToParcel starts a fresh
 * IdentityCollection and calls the static write, and CREATOR starts another and calls read, so
 * each parcel gets its own identity numbering. Both static methods pass that same collection into
 * the address and content-item wrappers, so an object reached twice in one graph is encoded once
 * and afterwards only by its integer key. Write and read must visit fields in exactly the same
 * order, since the parcel carries no field names.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AccountShippingAddressImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl> {

    /**
     * The wrapped instance, either passed to the constructor by the writing side or produced by
     * read on the receiving side; getParcel hands it back as is.
     */
    private de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl accountShippingAddress;

    /**
     * Android looks up this static field to rebuild the wrapper; each createFromParcel call
     * decodes with an empty identity map, so no instances are shared across separate parcels.
     */
    public static final Parcelable.Creator<AccountShippingAddressImpl$$Parcelable> CREATOR = new Parcelable.Creator<AccountShippingAddressImpl$$Parcelable>() {
        @Override
        public AccountShippingAddressImpl$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AccountShippingAddressImpl$$Parcelable(AccountShippingAddressImpl$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public AccountShippingAddressImpl$$Parcelable[] newArray(int size) {
            return new AccountShippingAddressImpl$$Parcelable[size];
        }
    };

    public AccountShippingAddressImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl accountShippingAddress) {
        this.accountShippingAddress = accountShippingAddress;
    }

    /**
     * Reads an identity key first. A key already in the map returns the instance decoded earlier
     * in this parcel instead of building a copy, while an unknown key means the full field data
     * follows. For example, if one shipping address was written twice, the second read consumes
     * only its key and returns the first object.
     */
    public static de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl result;
        if (identityMap.containsKey(identity)) {
            // A key that is present but still reserved belongs to an object whose decoding has not
            // finished, and this read treats that as an unrecoverable cycle.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl) identityMap.get(identity));
        } else {
            // Register the new instance before reading nested objects so back references resolve to it
            int key = identityMap.reserve();
            de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl created = new de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl();
            identityMap.put(key, created);
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.account.AddressImpl> addresses;
            int addressCount = parcel.readInt();
            // A negative count is how write encodes a null list (it emits -1), while a count of
            // zero yields an empty list, so null and empty stay distinct after the round trip.
            if (addressCount < 0) {
                addresses = null;
            } else {
                addresses = new java.util.ArrayList<>(addressCount);
                for (int i = 0; i < addressCount; i++) {
                    de.prinorel.android.application.businessobject.immutable.account.AddressImpl address = de.prinorel.android.application.businessobject.immutable.account.AddressImpl$$Parcelable.read(parcel, identityMap);
                    addresses.add(address);
                }
            }
            java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.content.ContentItem> includedComponents;
            // From here the strings and second list are read in exactly the order write emitted
            // them; moving one read shifts every later value into the wrong field.
            created.addresses = addresses;
            created.updatePath = parcel.readString();
            created.deleteLabel = parcel.readString();
            created.updateLabel = parcel.readString();
            created.newLabel = parcel.readString();
            int componentCount = parcel.readInt();
            if (componentCount < 0) {
                includedComponents = null;
            } else {
                includedComponents = new java.util.ArrayList<>(componentCount);
                for (int i = 0; i < componentCount; i++) {
                    de.prinorel.android.application.businessobject.interfaces.content.ContentItem component = de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable.read(parcel, identityMap);
                    includedComponents.add(component);
                }
            }
            created.includedComponents = includedComponents;
            created.deletePath = parcel.readString();
            created.newPath = parcel.readString();
            created.headLine = parcel.readString();
            result = created;
            // Also registers the object under the key taken from the parcel, so later occurrences
            // of that key in this parcel resolve to this same instance.
            identityMap.put(identity, result);
        }
        return result;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(accountShippingAddress, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl accountShippingAddressImpl, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written with this identity map; a repeat writes
        // only its existing key, matching the lookup branch in read.
        int identity = identityMap.getKey(accountShippingAddressImpl);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written before any field so the reader can register the object before
            // decoding nested addresses and components.
            identity = identityMap.put(accountShippingAddressImpl);
            parcel.writeInt(identity);
            // A null list is written as count -1; a non-null list is written as its size followed
            // by each element through the element's own wrapper.
            if (accountShippingAddressImpl.addresses == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(accountShippingAddressImpl.addresses.size());
                for (de.prinorel.android.application.businessobject.immutable.account.AddressImpl address : accountShippingAddressImpl.addresses) {
                    de.prinorel.android.application.businessobject.immutable.account.AddressImpl$$Parcelable.write(address, parcel, flags, identityMap);
                }
            }
            // Parcel.writeString accepts null, so these fields need no null marker of their own.
            parcel.writeString(accountShippingAddressImpl.updatePath);
            parcel.writeString(accountShippingAddressImpl.deleteLabel);
            parcel.writeString(accountShippingAddressImpl.updateLabel);
            parcel.writeString(accountShippingAddressImpl.newLabel);
            if (accountShippingAddressImpl.includedComponents == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(accountShippingAddressImpl.includedComponents.size());
                for (de.prinorel.android.application.businessobject.interfaces.content.ContentItem component : accountShippingAddressImpl.includedComponents) {
                    de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable.write(component, parcel, flags, identityMap);
                }
            }
            parcel.writeString(accountShippingAddressImpl.deletePath);
            parcel.writeString(accountShippingAddressImpl.newPath);
            parcel.writeString(accountShippingAddressImpl.headLine);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl getParcel() {
        return accountShippingAddress;
    }
}
