/*
 * Flattens a CustomerImpl into an Android Parcel and rebuilds it. A wrapper instance holds one
 * customer for the Parcelable contract and hands the real work to the static write and read
 * methods. write emits an identity number and then every field in a fixed order, passing nested
 * bank accounts, preferences, addressees and the location to their own wrapper classes along with
 * the same IdentityCollection. read consumes exactly that order. The shared collection lets an
 * object referenced twice in one graph be written once and rebuilt as a single shared instance.
 * Any change to the field order in write must be mirrored in read, or every later value is taken
 * from the wrong position.
 */
package de.prinorel.android.application.businessobject.immutable.customer;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Holds the customer so Android can call writeToParcel, and gives the rebuilt customer back
 * through getParcel once CREATOR has read it.
 */
public class CustomerImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl>
{

  private de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl customer$$1;

  public CustomerImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl customer$$2) {
    customer$$1 = customer$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection for each top-level write means identity numbers, and the sharing
    // they detect, only span this one customer graph.
    de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl$$Parcelable.write(customer$$1, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl customer$$2, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
    // getKey yields -1 when this object has not yet been written in the current graph; any other
    // value is the number it was given earlier.
    int identity$$1 = identityMap$$0 .getKey(customer$$2);
    if (identity$$1 != -1) {
      // A repeat reference writes only its identity number, so read returns the instance it
      // already rebuilt instead of reading fields.
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers the object and returns its new identity number. That number is written
      // before the fields so read can register the rebuilt instance under it.
      parcel$$1.writeInt(identityMap$$0 .put(customer$$2));
      parcel$$1.writeString(customer$$2.lastName);
      parcel$$1.writeString(customer$$2.tradeRegistrationNumber);
      parcel$$1.writeString(customer$$2.mobileNumber);
      parcel$$1.writeString(customer$$2.vatId);
      // A null list is marked with -1 and an empty one with 0, so read can tell them apart. For
      // two accounts this writes 2 and then two account records.
      if (customer$$2.bankAccounts == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(customer$$2.bankAccounts.size());
        for (de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl aBankAccountImpl$$Parcelable : customer$$2.bankAccounts) {
          de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable.write(aBankAccountImpl$$Parcelable, parcel$$1, flags, identityMap$$0);
        }
      }
      // birthDate is stored with Java serialization, and read casts it back to Calendar.
      parcel$$1.writeSerializable(customer$$2.birthDate);
      parcel$$1.writeString(customer$$2.academicTitle);
      parcel$$1.writeString(customer$$2.firstName);
      de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable.write(customer$$2.paymentPreference, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(customer$$2.emailAddress);
      parcel$$1.writeString(customer$$2.phoneNumber);
      // The boolean travels as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(customer$$2.invoiceBySnailMail ? 1 : 0);
      parcel$$1.writeString(customer$$2.sapCustomerId);
      de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.write(customer$$2.billingAddressee, parcel$$1, flags, identityMap$$0);
      de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable.write(customer$$2.deliveryPreference, parcel$$1, flags, identityMap$$0);
      // The salutation is stored by constant name, with null written as a null string, so read can
      // restore it with Enum.valueOf.
      de.prinorel.android.application.businessobject.type.SalutationType salutationType$$0 = customer$$2.salutationType;
      parcel$$1 .writeString(salutationType$$0 == null ? null : salutationType$$0.name());
      parcel$$1.writeString(customer$$2.faxNumber);
      if (customer$$2.deliveryAddressees == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(customer$$2.deliveryAddressees.size());
        for (de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl anAddresseeImpl$$Parcelable : customer$$2.deliveryAddressees) {
          de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.write(anAddresseeImpl$$Parcelable, parcel$$1, flags, identityMap$$0);
        }
      }
      de.prinorel.android.application.businessobject.immutable.LocationImpl$$Parcelable.write(customer$$2.location, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(customer$$2.id);
    }
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl getParcel() {
    // After createFromParcel this is the customer rebuilt by read.
    return customer$$1;
  }

  public static de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
    // The first int is the identity number that write emitted, either for a new record or for a
    // repeat reference.
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$2)) {
      // An identity that is known but only reserved cannot yield a finished object, so reading
      // stops with ParcelerRuntimeException rather than continuing.
      if (identityMap$$1 .isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A known identity returns the instance already rebuilt, so shared references come back as
      // one object.
      return (de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl)identityMap$$1 .get(identity$$2);
    } else {
      // The empty customer is registered under a reservation before its fields are read. This lets
      // nested objects that point back to it be resolved while reading continues.
      int reservation$$1 = identityMap$$1 .reserve();
      de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl customer$$3= new de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl();
      identityMap$$1 .put(reservation$$1, customer$$3);
      // Fields are read in exactly the order write emitted them, since a value's position is the
      // only thing that identifies it.
      customer$$3 .lastName = (parcel$$2 .readString());
      customer$$3 .tradeRegistrationNumber = (parcel$$2 .readString());
      customer$$3 .mobileNumber = (parcel$$2 .readString());
      customer$$3 .vatId = (parcel$$2 .readString());
      int bankAccountImplsSize$$0 = parcel$$2.readInt();
      // A negative count restores null; otherwise the list is sized up front, and a count of 0
      // gives an empty list rather than null.
      java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl> bankAccountImpls$$0 = bankAccountImplsSize$$0 < 0 ? null : new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl>(bankAccountImplsSize$$0);
      for (int bankAccountImplsIndex$$1 = 0 ; bankAccountImplsIndex$$1 < bankAccountImplsSize$$0; bankAccountImplsIndex$$1++) {
        de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl anAbankAccountImpl$$Parcelable = de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable.read(parcel$$2, identityMap$$1);
        bankAccountImpls$$0 .add(anAbankAccountImpl$$Parcelable);
      }
      customer$$3 .bankAccounts = (bankAccountImpls$$0);
      customer$$3 .birthDate = ((java.util.Calendar)parcel$$2 .readSerializable());
      customer$$3 .academicTitle = (parcel$$2 .readString());
      customer$$3 .firstName = (parcel$$2 .readString());
      de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl paymentPreferenceImpl$$0 = de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable.read(parcel$$2, identityMap$$1);
      customer$$3 .paymentPreference = (paymentPreferenceImpl$$0);
      customer$$3 .emailAddress = (parcel$$2 .readString());
      customer$$3 .phoneNumber = (parcel$$2 .readString());
      customer$$3 .invoiceBySnailMail = ((parcel$$2 .readInt() == 1));
      customer$$3 .sapCustomerId = (parcel$$2 .readString());
      de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl addresseeImpl$$0 = de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.read(parcel$$2, identityMap$$1);
      customer$$3 .billingAddressee = (addresseeImpl$$0);
      de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl deliveryPreferenceImpl$$0 = de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable.read(parcel$$2, identityMap$$1);
      customer$$3 .deliveryPreference = (deliveryPreferenceImpl$$0);
      String string$$0 = parcel$$2.readString();
      // Enum.valueOf throws IllegalArgumentException if the stored name matches no SalutationType
      // constant.
      customer$$3 .salutationType = (string$$0 == null ? null : (java.lang.Enum.valueOf(de.prinorel.android.application.businessobject.type.SalutationType.class, string$$0)));
      customer$$3 .faxNumber = (parcel$$2 .readString());
      int anAddresseeImplsSize$$0 = parcel$$2.readInt();
      // Same count convention as the bank accounts: -1 gives null and 0 gives an empty list.
      java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl> anAddresseeImpls$$0 = anAddresseeImplsSize$$0 < 0 ? null : new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl>(anAddresseeImplsSize$$0);
      for (int anAddresseeImplsIndex$$1 = 0 ; anAddresseeImplsIndex$$1 < anAddresseeImplsSize$$0; anAddresseeImplsIndex$$1++) {
        de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl aanAddresseeImpl$$Parcelable = de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.read(parcel$$2, identityMap$$1);
        anAddresseeImpls$$0 .add(aanAddresseeImpl$$Parcelable);
      }
      customer$$3 .deliveryAddressees = (anAddresseeImpls$$0);
      de.prinorel.android.application.businessobject.immutable.LocationImpl locationImpl$$0 = de.prinorel.android.application.businessobject.immutable.LocationImpl$$Parcelable.read(parcel$$2, identityMap$$1);
      customer$$3 .location = (locationImpl$$0);
      customer$$3 .id = (parcel$$2 .readString());
      de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl customer$$1 = customer$$3;
      // The finished customer is recorded under the identity number read at the start, so later
      // repeat references to that number return it.
      identityMap$$1 .put(identity$$2, customer$$1);
      return customer$$1;
    }
  }

  /**
   * Android requires this static CREATOR to rebuild the wrapper when the parcel is read back.
   */
  public static final Parcelable.Creator<CustomerImpl$$Parcelable> CREATOR = new Parcelable.Creator<CustomerImpl$$Parcelable>() {


    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each unparcel starts with an empty IdentityCollection, matching the fresh one used in
      // writeToParcel.
      return new de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl$$Parcelable[] newArray(int size$$1) {
      // This is the array factory required by Parcelable.Creator; its slots start as null.
      return new de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl$$Parcelable[size$$1];
    }

  }
  ;
}
