/*
 * Carries an AddressImpl through an Android Parcel with the Parceler runtime. The static write
 * emits an int identity key followed by thirteen strings, and the static read consumes the same
 * sequence into a new AddressImpl. One IdentityCollection is shared across a single parcel, so a
 * repeated address is stored once. writeToParcel and CREATOR each create that collection, and
 * getParcel hands back the wrapped object.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddressImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.order.AddressImpl> {

  /**
   * Android requires this static CREATOR to rebuild the wrapper from a parcel. newArray only
   * allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<AddressImpl$$Parcelable> CREATOR = new Parcelable.Creator<AddressImpl$$Parcelable>() {
@Override
    public de.prinorel.android.application.businessobject.immutable.order.AddressImpl$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new de.prinorel.android.application.businessobject.immutable.order.AddressImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }
@Override
    public de.prinorel.android.application.businessobject.immutable.order.AddressImpl$$Parcelable[] newArray(int size) {
      return new de.prinorel.android.application.businessobject.immutable.order.AddressImpl$$Parcelable[size];
    }
  };
  private de.prinorel.android.application.businessobject.immutable.order.AddressImpl addressImpl;

  public AddressImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.order.AddressImpl addressImpl) {
    this.addressImpl = addressImpl;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(addressImpl, parcel, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.order.AddressImpl addressImpl, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this address has not yet been written in the current parcel. Otherwise only its key
    // is written, and the reader resolves it to the object it built earlier.
    int identity = identityMap.getKey(addressImpl);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(addressImpl));
      // This order, zip first and streetSupplement last, is not the order the fields are declared
      // in AddressImpl, but it is the order read expects. For example, swapping city and city2
      // here alone would make read put each value into the other field.
      parcel.writeString(addressImpl.zip);
      parcel.writeString(addressImpl.country);
      parcel.writeString(addressImpl.city2);
      parcel.writeString(addressImpl.city);
      parcel.writeString(addressImpl.packStationCustomerNumber);
      parcel.writeString(addressImpl.houseNumber);
      parcel.writeString(addressImpl.postNumber);
      parcel.writeString(addressImpl.addressId);
      parcel.writeString(addressImpl.packStationNumber);
      parcel.writeString(addressImpl.pppShopName);
      parcel.writeString(addressImpl.street);
      parcel.writeString(addressImpl.region);
      parcel.writeString(addressImpl.streetSupplement);
    }
  }

  /**
   * Returning 0 tells Android that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.order.AddressImpl getParcel() {
    return addressImpl;
  }

  public static de.prinorel.android.application.businessobject.immutable.order.AddressImpl read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen again returns the address already decoded. A reserved key means that address is
    // still being filled, so decoding stops with an exception rather than return a half-built
    // object.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.order.AddressImpl) identityMap.get(identity);
    }

    // Fields are read in the same order write() emits them.
    int reservation = identityMap.reserve();
    de.prinorel.android.application.businessobject.immutable.order.AddressImpl instance = new de.prinorel.android.application.businessobject.immutable.order.AddressImpl();
    // Thirteen readString calls follow, one for each writeString in write, and a field written as
    // null comes back as null.
    identityMap.put(reservation, instance);
    instance.zip = parcel.readString();
    instance.country = parcel.readString();
    instance.city2 = parcel.readString();
    instance.city = parcel.readString();
    instance.packStationCustomerNumber = parcel.readString();
    instance.houseNumber = parcel.readString();
    instance.postNumber = parcel.readString();
    instance.addressId = parcel.readString();
    instance.packStationNumber = parcel.readString();
    instance.pppShopName = parcel.readString();
    instance.street = parcel.readString();
    instance.region = parcel.readString();
    instance.streetSupplement = parcel.readString();
    de.prinorel.android.application.businessobject.immutable.order.AddressImpl result = instance;
    identityMap.put(identity, result);
    return result;
  }
}
