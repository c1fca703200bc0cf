/*
 * Carries an AddresseeImpl across Android Parcels by flattening its fields into a fixed sequence
 * of strings, one boolean stored as an int and three nested checkout detail values, then
 * rebuilding a fresh instance from that sequence. The Parcelable side (CREATOR, writeToParcel)
 * starts each top-level pass with a new IdentityCollection. The static write and read methods take
 * the collection as a parameter, so other wrappers can call them and share it with the nested
 * CheckoutDetailsTypeImpl wrapper. Every object is preceded by an integer id; an object already
 * seen in the same pass is written as that id alone and read back as the same instance. The read
 * order must match the write order field for field.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("PMD")
public class AddresseeImpl$$Parcelable implements Parcelable, ParcelWrapper<AddresseeImpl>
{

    /**
     * Android uses this to rebuild the wrapper; each createFromParcel call gets its own identity
     * collection, so ids never carry over between separate parcels.
     */
    public static final Parcelable.Creator<AddresseeImpl$$Parcelable> CREATOR = new Parcelable.Creator<AddresseeImpl$$Parcelable>()
    {
        public AddresseeImpl$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AddresseeImpl$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AddresseeImpl$$Parcelable[] newArray(int size)
        {
            return new AddresseeImpl$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance: writeToParcel serializes it and getParcel hands it back after
     * unwrapping.
     */
    private AddresseeImpl addressee$$0;

    public AddresseeImpl$$Parcelable(AddresseeImpl addressee$$2)
    {
        addressee$$0 = addressee$$2;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(addressee$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an id and, only the first time an object is seen, its full field list; passing the
     * caller's identityMap to nested writes lets one object that appears in several places be
     * stored once.
     */
    public static void write(AddresseeImpl addressee$$1, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey yields -1 when this object has not yet been written in the current pass.
        int identity = identityMap.getKey(addressee$$1);
        if(identity != -1)
        {
            // Back-reference: only the existing id is written with no fields, and read resolves it
            // from its own map.
            parcel.writeInt(identity);
        }
        else
        {
            // put assigns and returns a new id, written first so read can register the instance
            // under it before parsing the fields.
            parcel.writeInt(identityMap.put(addressee$$1));
            parcel.writeString(addressee$$1.lastName);
            parcel.writeString(addressee$$1.companyFaxNumber);
            parcel.writeString(addressee$$1.storeTitle);
            parcel.writeString(addressee$$1.mobileNumber);
            parcel.writeString(addressee$$1.companyName);
            parcel.writeString(addressee$$1.vatId);
            // Nested values share the same identityMap, so if academicTitle and salutation point
            // to one object, the first write emits its id and fields and the later one just the
            // id, and read returns one shared instance for both.
            CheckoutDetailsTypeImpl$$Parcelable.write(addressee$$1.academicTitle, parcel, flags, identityMap);
            parcel.writeString(addressee$$1.companyName2);
            parcel.writeString(addressee$$1.firstName);
            CheckoutDetailsTypeImpl$$Parcelable.write(addressee$$1.customerType, parcel, flags, identityMap);
            parcel.writeString(addressee$$1.nameLineOfShippingAddress);
            parcel.writeString(addressee$$1.emailAddress);
            parcel.writeString(addressee$$1.phoneNumber);
            parcel.writeString(addressee$$1.function);
            parcel.writeString(addressee$$1.hint);
            parcel.writeString(addressee$$1.faxNumber);
            CheckoutDetailsTypeImpl$$Parcelable.write(addressee$$1.salutation, parcel, flags, identityMap);
            parcel.writeString(addressee$$1.department);
            parcel.writeString(addressee$$1.companyPhoneNumber);
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt(addressee$$1.privacyPolicyAccepted ? 1 : 0);
            parcel.writeString(addressee$$1.zip);
            parcel.writeString(addressee$$1.country);
            parcel.writeString(addressee$$1.city2);
            parcel.writeString(addressee$$1.city);
            parcel.writeString(addressee$$1.packStationCustomerNumber);
            parcel.writeString(addressee$$1.houseNumber);
            parcel.writeString(addressee$$1.postNumber);
            parcel.writeString(addressee$$1.addressId);
            parcel.writeString(addressee$$1.packStationNumber);
            parcel.writeString(addressee$$1.pppShopName);
            parcel.writeString(addressee$$1.street);
            parcel.writeString(addressee$$1.region);
            parcel.writeString(addressee$$1.streetSupplement);
        }
    }

    /**
     * 0 means no special contents such as file descriptors are flattened.
     */
    public int describeContents()
    {
        return 0;
    }

    public AddresseeImpl getParcel()
    {
        return addressee$$0;
    }

    /**
     * Reads the leading id and returns the instance already built for a known id; otherwise builds
     * a new one from the following values in exactly the write order.
     */
    public static AddresseeImpl read(Parcel parcel, IdentityCollection identityMap)
    {
        AddresseeImpl addressee$$0;
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            // A key that is only reserved belongs to an instance still under construction, so
            // reaching it again means a cycle this path cannot resolve, and reading stops with an
            // exception.
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            addressee$$0 = (AddresseeImpl)identityMap.get(identity);
        }
        else
        {
            // The new object is registered under a reserved key before any nested read, so nested
            // values that refer back to it can find it in the map.
            int key$$0$$10 = identityMap.reserve();
            AddresseeImpl addressee$$1 = new AddresseeImpl();
            identityMap.put(key$$0$$10, addressee$$1);
            // Each readString must line up with the matching writeString; adding, removing or
            // reordering a field on one side but not the other shifts every later value.
            addressee$$1.lastName = parcel.readString();
            addressee$$1.companyFaxNumber = parcel.readString();
            addressee$$1.storeTitle = parcel.readString();
            addressee$$1.mobileNumber = parcel.readString();
            addressee$$1.companyName = parcel.readString();
            addressee$$1.vatId = parcel.readString();
            CheckoutDetailsTypeImpl key$$2;
            CheckoutDetailsTypeImpl key$$1$$1 = CheckoutDetailsTypeImpl$$Parcelable.read(parcel, identityMap);
            addressee$$1.academicTitle = key$$1$$1;
            addressee$$1.companyName2 = parcel.readString();
            addressee$$1.firstName = parcel.readString();
            key$$2 = CheckoutDetailsTypeImpl$$Parcelable.read(parcel, identityMap);
            addressee$$1.customerType = key$$2;
            addressee$$1.nameLineOfShippingAddress = parcel.readString();
            addressee$$1.emailAddress = parcel.readString();
            addressee$$1.phoneNumber = parcel.readString();
            addressee$$1.function = parcel.readString();
            addressee$$1.hint = parcel.readString();
            addressee$$1.faxNumber = parcel.readString();
            CheckoutDetailsTypeImpl key$$3;
            key$$3 = CheckoutDetailsTypeImpl$$Parcelable.read(parcel, identityMap);
            addressee$$1.salutation = key$$3;
            addressee$$1.department = parcel.readString();
            addressee$$1.companyPhoneNumber = parcel.readString();
            // Any value other than 1 reads as false.
            addressee$$1.privacyPolicyAccepted = parcel.readInt() == 1;
            addressee$$1.zip = parcel.readString();
            addressee$$1.country = parcel.readString();
            addressee$$1.city2 = parcel.readString();
            addressee$$1.city = parcel.readString();
            addressee$$1.packStationCustomerNumber = parcel.readString();
            addressee$$1.houseNumber = parcel.readString();
            addressee$$1.postNumber = parcel.readString();
            addressee$$1.addressId = parcel.readString();
            addressee$$1.packStationNumber = parcel.readString();
            addressee$$1.pppShopName = parcel.readString();
            addressee$$1.street = parcel.readString();
            addressee$$1.region = parcel.readString();
            addressee$$1.streetSupplement = parcel.readString();
            addressee$$0 = addressee$$1;
            // Records the instance under the id read from the parcel, so later back-references in
            // this pass return it.
            identityMap.put(identity, addressee$$0);
        }
        return addressee$$0;
    }
}
