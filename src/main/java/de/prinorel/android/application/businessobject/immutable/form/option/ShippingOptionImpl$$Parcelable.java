/*
 * Moves a ShippingOptionImpl through an Android Parcel with the Parceler runtime. writeToParcel
 * and createFromParcel each open a fresh IdentityCollection, and the static write and read share
 * it, so a repeated instance is sent as its key alone. Seven nullable strings follow the key.
 * label and value come last; ShippingOptionImpl inherits these two fields from OptionImpl rather
 * than declaring them.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShippingOptionImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl> {

  public static final Creator<ShippingOptionImpl$$Parcelable> CREATOR = new Creator<ShippingOptionImpl$$Parcelable>() {
@Override
    public de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }
@Override
    public de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl$$Parcelable[] newArray(int size) {
      return new de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl$$Parcelable[size];
    }
  };
  private de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl shippingOptionImpl;

  public ShippingOptionImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl shippingOptionImpl) {
    this.shippingOptionImpl = shippingOptionImpl;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Identities are scoped to this one call, so an object written here is never matched against
    // keys from another parcel.
    write(shippingOptionImpl, parcel, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl shippingOptionImpl, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(shippingOptionImpl);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put records the instance and returns its new key. The key goes out first so that read can
      // register the object before reading its fields. The string order below, from
      // additionalCosts through value, is the wire format. Changing or inserting a field means
      // editing read at the matching position; otherwise every later string lands in the wrong
      // field. Parcel.writeString accepts null, and readString gives it back as null, so unset
      // fields survive the round trip.
      parcel.writeInt(identityMap.put(shippingOptionImpl));
      parcel.writeString(shippingOptionImpl.additionalCosts);
      parcel.writeString(shippingOptionImpl.deliveryInformation);
      parcel.writeString(shippingOptionImpl.deliveryInformationUrl);
      parcel.writeString(shippingOptionImpl.deliveryInformationLabel);
      parcel.writeString(shippingOptionImpl.deliveryInformationPath);
      parcel.writeString(shippingOptionImpl.label);
      parcel.writeString(shippingOptionImpl.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl getParcel() {
    return shippingOptionImpl;
  }

  public static de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the existing object, so references that were shared stay shared after
    // decoding. A key whose slot is still reserved belongs to an object whose fields are still
    // being read, and the exception stops that loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl) identityMap.get(identity);
    }

    // Fields are read in the same order write() emits them.
    int reservation = identityMap.reserve();
    de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl instance = new de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl();
    // Registering the instance before reading its fields lets nested reads resolve back to it.
    // Afterwards the filled object is filed under the key read from the stream.
    identityMap.put(reservation, instance);
    instance.additionalCosts = parcel.readString();
    instance.deliveryInformation = parcel.readString();
    instance.deliveryInformationUrl = parcel.readString();
    instance.deliveryInformationLabel = parcel.readString();
    instance.deliveryInformationPath = parcel.readString();
    instance.label = parcel.readString();
    instance.value = parcel.readString();
    de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl result = instance;
    identityMap.put(identity, result);
    return result;
  }
}
