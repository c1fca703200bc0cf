/*
 * Serializes an AddressImpl into an Android Parcel and rebuilds it from one. It uses Parceler's
 * IdentityCollection so that an object reached twice within one parcel is written once and read
 * back as the same instance. write emits an identity key and then every field in one fixed order.
 * It hands the nested customer type, academic title, salutation and delivery category to their own
 * parcelable helpers, passing the same identity map. read consumes the values in exactly that
 * order. The CREATOR and writeToParcel entry points each start a fresh IdentityCollection, so
 * sharing spans one top-level parcel only.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddressImpl$$Parcelable implements Parcelable, ParcelWrapper<AddressImpl> {

    /**
     * The wrapped address that writeToParcel serializes and getParcel hands back, exactly as the
     * constructor received it.
     */
    private de.prinorel.android.application.businessobject.immutable.account.AddressImpl address;

    /**
     * Android uses this entry point to recreate the wrapper; each createFromParcel call starts
     * with an empty identity map, so identity keys from an earlier parcel never match.
     */
    public static final Creator<AddressImpl$$Parcelable> CREATOR = new Creator<AddressImpl$$Parcelable>() {
        public AddressImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new AddressImpl$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested size with every slot null, as the Parcelable contract
        // expects.
        public AddressImpl$$Parcelable[] newArray(int size) {
            return new AddressImpl$$Parcelable[size];
        }
    };

    public AddressImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.account.AddressImpl address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means the top-level address always gets a fresh key
        // and its full field list is written.
        write(address, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes a key followed by the fields, or only the key when this address was already written
     * through the same identity map. The field order here is the wire format: read takes values by
     * position, with no names or tags, so adding, removing or reordering a field needs the same
     * change at the same position in read, or every later value lands in the wrong field.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.account.AddressImpl address, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet recorded; any other value is the key it was
        // written under earlier in this parcel.
        int identity = identityMap.getKey(address);
        if (identity != -1) {
            // Back-reference only: the reader sees a key it already knows and returns the instance
            // it built for it, reading no fields.
            parcel.writeInt(identity);
        } else {
            // put records the address and returns its new key, which precedes the fields so read
            // can register the instance under it.
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(address.country);
            parcel.writeString(address.city2);
            parcel.writeString(address.companyFaxNumber);
            parcel.writeString(address.mobileNumber);
            parcel.writeString(address.companyName);
            parcel.writeString(address.vatId);
            parcel.writeString(address.city2Label);
            parcel.writeString(address.phoneNumberLabel);
            parcel.writeString(address.postNumber);
            parcel.writeString(address.tradeRegisterNumberLabel);
            parcel.writeString(address.addressId);
            parcel.writeString(address.emailAddress);
            // Nested objects go through their own write methods with the shared identity map, so a
            // customer type referenced from several addresses in one parcel is written in full
            // once.
            CustomerTypeImpl$$Parcelable.write(address.customerType, parcel, flags, identityMap);
            parcel.writeString(address.function);
            parcel.writeString(address.streetSupplement);
            parcel.writeString(address.mobileNumberLabel);
            parcel.writeString(address.companyName2Label);
            parcel.writeString(address.zip);
            parcel.writeString(address.storeTitle);
            parcel.writeString(address.companyNameLabel);
            // A null list is encoded as length -1 so it stays distinct from an empty list, which
            // writes 0 and no elements. Example: ["a", "b"] writes 2, "a", "b"; null writes just
            // -1.
            if (address.labelFields == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(address.labelFields.size());
                for (String labelField : address.labelFields) {
                    parcel.writeString(labelField);
                }
            }
            LabelInfoImpl$AcademicTitle$$Parcelable.write(address.academicTitle, parcel, flags, identityMap);
            parcel.writeString(address.functionLabel);
            parcel.writeString(address.lastNameLabel);
            parcel.writeString(address.firstName);
            parcel.writeString(address.phoneNumber);
            parcel.writeString(address.cityLabel);
            parcel.writeString(address.postNumberLabel);
            LabelInfoImpl$Salutation$$Parcelable.write(address.salutation, parcel, flags, identityMap);
            parcel.writeString(address.countryName);
            parcel.writeString(address.region);
            parcel.writeString(address.customerTypeLabel);
            // Booleans go into the parcel as ints, 1 for true and 0 for false; read maps only 1
            // back to true.
            parcel.writeInt(address.privacyPolicyAccepted ? 1 : 0);
            parcel.writeString(address.lastName);
            parcel.writeString(address.countryLabel);
            parcel.writeString(address.city);
            parcel.writeString(address.streetLabel);
            parcel.writeInt(address.forcedInput ? 1 : 0);
            parcel.writeString(address.companyName4);
            parcel.writeString(address.houseNumber);
            parcel.writeString(address.vatIdLabel);
            parcel.writeString(address.companyPhoneNumberLabel);
            parcel.writeString(address.storeLabel);
            parcel.writeString(address.companyName2);
            parcel.writeString(address.companyName3);
            parcel.writeString(address.packstationNumberLabel);
            parcel.writeString(address.pppShopName);
            parcel.writeString(address.street);
            parcel.writeString(address.faxNumberLabel);
            parcel.writeString(address.birthDateLabel);
            parcel.writeString(address.department);
            parcel.writeString(address.companyPhoneNumber);
            parcel.writeString(address.tradeRegisterNumber);
            parcel.writeString(address.emailAddressLabel);
            parcel.writeString(address.packstationNumber);
            parcel.writeString(address.zipLabel);
            parcel.writeString(address.storeId);
            parcel.writeString(address.birthDate);
            parcel.writeString(address.houseNumberLabel);
            parcel.writeString(address.departmentLabel);
            LabelInfoImpl$DeliveryCategory$$Parcelable.write(address.deliveryCategory, parcel, flags, identityMap);
            parcel.writeString(address.salutationLabel);
            parcel.writeString(address.streetSupplementLabel);
            parcel.writeString(address.academicTitleLabel);
            parcel.writeString(address.faxNumber);
            parcel.writeString(address.regionLabel);
            parcel.writeString(address.companyFaxNumberLabel);
            parcel.writeString(address.firstNameLabel);
            parcel.writeString(address.addressIdLabel);
        }
    }

    @Override
    public int describeContents() {
        // 0 states the parcel holds no file descriptors needing special handling.
        return 0;
    }

    @Override
    public AddressImpl getParcel() {
        return address;
    }

    /**
     * Reads one address at the current parcel position, either resolving a key seen earlier in
     * this identity map or building a new instance from the field values that follow. It must
     * consume exactly what write produced, in the same order, or every later read in the parcel is
     * shifted.
     */
    public static de.prinorel.android.application.businessobject.immutable.account.AddressImpl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the address was already built from this parcel, or that its key was
        // reserved and not yet filled.
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled cannot be resolved to an instance, so
            // reading stops with ParcelerRuntimeException rather than returning nothing.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the same object built earlier, so references shared on the writing side stay
            // shared after reading.
            return (de.prinorel.android.application.businessobject.immutable.account.AddressImpl) identityMap.get(identity);
        } else {
            // Reserving a slot and filling it with the empty instance before reading any fields
            // lets a nested object that refers back to this address resolve to it instead of
            // hitting the reserved-slot exception.
            int reservation = identityMap.reserve();
            de.prinorel.android.application.businessobject.immutable.account.AddressImpl addressImpl = new de.prinorel.android.application.businessobject.immutable.account.AddressImpl();
            identityMap.put(reservation, addressImpl);
            addressImpl.country = parcel.readString();
            addressImpl.city2 = parcel.readString();
            addressImpl.companyFaxNumber = parcel.readString();
            addressImpl.mobileNumber = parcel.readString();
            addressImpl.companyName = parcel.readString();
            addressImpl.vatId = parcel.readString();
            addressImpl.city2Label = parcel.readString();
            addressImpl.phoneNumberLabel = parcel.readString();
            addressImpl.postNumber = parcel.readString();
            addressImpl.tradeRegisterNumberLabel = parcel.readString();
            addressImpl.addressId = parcel.readString();
            addressImpl.emailAddress = parcel.readString();
            CustomerTypeImpl customerType = CustomerTypeImpl$$Parcelable.read(parcel, identityMap);
            addressImpl.customerType = customerType;
            addressImpl.function = parcel.readString();
            addressImpl.streetSupplement = parcel.readString();
            addressImpl.mobileNumberLabel = parcel.readString();
            addressImpl.companyName2Label = parcel.readString();
            addressImpl.zip = parcel.readString();
            addressImpl.storeTitle = parcel.readString();
            addressImpl.companyNameLabel = parcel.readString();
            // Mirrors the length prefix from write: a negative size restores null, 0 yields an
            // empty ArrayList, and n reads n strings. Example: 2, "a", "b" becomes a two-element
            // list.
            int size = parcel.readInt();
            java.util.List<String> list;
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<String>(size);
                for (int i = 0; i < size; i++) {
                    String string;
                    string = parcel.readString();
                    list.add(string);
                }
            }
            addressImpl.labelFields = list;
            LabelInfoImpl.AcademicTitle academicTitle = LabelInfoImpl$AcademicTitle$$Parcelable.read(parcel, identityMap);
            addressImpl.academicTitle = academicTitle;
            addressImpl.functionLabel = parcel.readString();
            addressImpl.lastNameLabel = parcel.readString();
            addressImpl.firstName = parcel.readString();
            addressImpl.phoneNumber = parcel.readString();
            addressImpl.cityLabel = parcel.readString();
            addressImpl.postNumberLabel = parcel.readString();
            LabelInfoImpl.Salutation salutation = LabelInfoImpl$Salutation$$Parcelable.read(parcel, identityMap);
            addressImpl.salutation = salutation;
            addressImpl.countryName = parcel.readString();
            addressImpl.region = parcel.readString();
            addressImpl.customerTypeLabel = parcel.readString();
            // Any int other than 1 becomes false.
            addressImpl.privacyPolicyAccepted = parcel.readInt() == 1;
            addressImpl.lastName = parcel.readString();
            addressImpl.countryLabel = parcel.readString();
            addressImpl.city = parcel.readString();
            addressImpl.streetLabel = parcel.readString();
            addressImpl.forcedInput = parcel.readInt() == 1;
            addressImpl.companyName4 = parcel.readString();
            addressImpl.houseNumber = parcel.readString();
            addressImpl.vatIdLabel = parcel.readString();
            addressImpl.companyPhoneNumberLabel = parcel.readString();
            addressImpl.storeLabel = parcel.readString();
            addressImpl.companyName2 = parcel.readString();
            addressImpl.companyName3 = parcel.readString();
            addressImpl.packstationNumberLabel = parcel.readString();
            addressImpl.pppShopName = parcel.readString();
            addressImpl.street = parcel.readString();
            addressImpl.faxNumberLabel = parcel.readString();
            addressImpl.birthDateLabel = parcel.readString();
            addressImpl.department = parcel.readString();
            addressImpl.companyPhoneNumber = parcel.readString();
            addressImpl.tradeRegisterNumber = parcel.readString();
            addressImpl.emailAddressLabel = parcel.readString();
            addressImpl.packstationNumber = parcel.readString();
            addressImpl.zipLabel = parcel.readString();
            addressImpl.storeId = parcel.readString();
            addressImpl.birthDate = parcel.readString();
            addressImpl.houseNumberLabel = parcel.readString();
            addressImpl.departmentLabel = parcel.readString();
            LabelInfoImpl.DeliveryCategory deliveryCategory = LabelInfoImpl$DeliveryCategory$$Parcelable.read(parcel, identityMap);
            addressImpl.deliveryCategory = deliveryCategory;
            addressImpl.salutationLabel = parcel.readString();
            addressImpl.streetSupplementLabel = parcel.readString();
            addressImpl.academicTitleLabel = parcel.readString();
            addressImpl.faxNumber = parcel.readString();
            addressImpl.regionLabel = parcel.readString();
            addressImpl.companyFaxNumberLabel = parcel.readString();
            addressImpl.firstNameLabel = parcel.readString();
            addressImpl.addressIdLabel = parcel.readString();
            // Registers the finished instance under the key read from the parcel, so a later
            // back-reference with that key returns it.
            identityMap.put(identity, addressImpl);
            return addressImpl;
        }
    }
}
