/*
 * Flattens a DeliveryPreferenceImpl into an Android Parcel and rebuilds it, using the same
 * identity scheme as the customer wrapper. write emits an identity number and then the phone
 * number, the delivery address through the address wrapper, the delivery type by name, the id and
 * the store id. read takes these back in that order. Passing the shared IdentityCollection on to
 * the address wrapper keeps an address referenced from several places as one object after reading.
 */
package de.prinorel.android.application.businessobject.immutable.customer;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DeliveryPreferenceImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl>
{

  private de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl deliveryPreference$$1;

  public DeliveryPreferenceImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl deliveryPreference$$2) {
    deliveryPreference$$1 = deliveryPreference$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection makes this preference the root of its own graph when it is
    // parcelled alone. Inside a customer, the static write is called with the customer's
    // collection instead.
    de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable.write(deliveryPreference$$1, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl deliveryPreference$$2, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
    // -1 means the object has not yet been written in this graph; otherwise only the earlier
    // number is written.
    int identity$$1 = identityMap$$0 .getKey(deliveryPreference$$2);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(deliveryPreference$$2));
      parcel$$1.writeString(deliveryPreference$$2.phoneNumber);
      // The address is written inline with the shared collection, so an address already written
      // elsewhere in the graph becomes just its identity number.
      de.prinorel.android.application.businessobject.immutable.order.AddressImpl$$Parcelable.write(deliveryPreference$$2.deliveryAddress, parcel$$1, flags, identityMap$$0);
      de.prinorel.android.application.businessobject.type.DeliveryType deliveryType$$0 = deliveryPreference$$2.deliveryType;
      // A null type is written as a null string and read back as null. Any other name goes through
      // Enum.valueOf, which throws IllegalArgumentException for an unknown name.
      parcel$$1 .writeString(deliveryType$$0 == null ? null : deliveryType$$0.name());
      parcel$$1.writeString(deliveryPreference$$2.id);
      parcel$$1.writeString(deliveryPreference$$2.storeId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl getParcel() {
    return deliveryPreference$$1;
  }

  public static de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$2)) {
      // A number that is known but still reserved cannot be turned into a finished object, so read
      // aborts with ParcelerRuntimeException.
      if (identityMap$$1 .isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl)identityMap$$1 .get(identity$$2);
    } else {
      // Registering the empty preference before reading the nested address lets that address graph
      // refer back to it.
      int reservation$$1 = identityMap$$1 .reserve();
      de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl deliveryPreference$$3= new de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl();
      identityMap$$1 .put(reservation$$1, deliveryPreference$$3);
      // The read order must mirror write: phone number, address, type, id, then store id.
      deliveryPreference$$3 .phoneNumber = (parcel$$2 .readString());
      de.prinorel.android.application.businessobject.immutable.order.AddressImpl addressImpl$$0 = de.prinorel.android.application.businessobject.immutable.order.AddressImpl$$Parcelable.read(parcel$$2, identityMap$$1);
      deliveryPreference$$3 .deliveryAddress = (addressImpl$$0);
      String string$$0 = parcel$$2.readString();
      deliveryPreference$$3 .deliveryType = (string$$0 == null ? null : (java.lang.Enum.valueOf(de.prinorel.android.application.businessobject.type.DeliveryType.class, string$$0)));
      deliveryPreference$$3 .id = (parcel$$2 .readString());
      deliveryPreference$$3 .storeId = (parcel$$2 .readString());
      de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl deliveryPreference$$1 = deliveryPreference$$3;
      // The preference is stored under the identity number read first, so repeat references in the
      // same parcel resolve to this instance.
      identityMap$$1 .put(identity$$2, deliveryPreference$$1);
      return deliveryPreference$$1;
    }
  }

  /**
   * Android looks up this static creator to rebuild the wrapper; it reads with a fresh
   * IdentityCollection.
   */
  public static final Parcelable.Creator<DeliveryPreferenceImpl$$Parcelable> CREATOR = new Parcelable.Creator<DeliveryPreferenceImpl$$Parcelable>() {


    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable[] newArray(int size$$1) {
      return new de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl$$Parcelable[size$$1];
    }

  }
  ;
}
