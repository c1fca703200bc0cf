/*
 * Moves a LabelInfoImpl.DeliveryCategory through an Android Parcel using Parceler's wrapper
 * contract. The category declares nothing beyond code and name, so those two strings are all that
 * is sent, while read recreates the DeliveryCategory subtype itself. A fresh IdentityCollection is
 * opened per writeToParcel or createFromParcel call, whereas the static write and read reuse
 * whatever collection a caller passes in.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class LabelInfoImpl$DeliveryCategory$$Parcelable implements Parcelable, ParcelWrapper<LabelInfoImpl.DeliveryCategory> {

  private LabelInfoImpl.DeliveryCategory deliveryCategory;

  public LabelInfoImpl$DeliveryCategory$$Parcelable(LabelInfoImpl.DeliveryCategory deliveryCategory) {
    this.deliveryCategory = deliveryCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(deliveryCategory, parcel, flags, new IdentityCollection());
  }

  /**
   * The layout per object is int key, code, name, and an instance already in the collection costs
   * only its key. For example, the same category written twice yields key, code, name, then that
   * key again.
   */
  public static void write(LabelInfoImpl.DeliveryCategory deliveryCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(deliveryCategory);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(deliveryCategory));
    parcel.writeString(deliveryCategory.code);
    parcel.writeString(deliveryCategory.name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LabelInfoImpl.DeliveryCategory getParcel() {
    return deliveryCategory;
  }

  public static final Parcelable.Creator<LabelInfoImpl$DeliveryCategory$$Parcelable> CREATOR = new Parcelable.Creator<LabelInfoImpl$DeliveryCategory$$Parcelable>() {
    @Override
    public LabelInfoImpl$DeliveryCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new LabelInfoImpl$DeliveryCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LabelInfoImpl$DeliveryCategory$$Parcelable[] newArray(int size) {
      return new LabelInfoImpl$DeliveryCategory$$Parcelable[size];
    }
  };

  /**
   * A repeated key returns the stored category. A reserved key means construction is still under
   * way, so the read stops with an exception.
   */
  public static LabelInfoImpl.DeliveryCategory read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LabelInfoImpl.DeliveryCategory) identityMap.get(key);
    }
    // The collection holds the new object before its strings are read, and the final put binds it
    // to the parcel's key.
    int key1 = identityMap.reserve();
    LabelInfoImpl.DeliveryCategory deliveryCategory = new LabelInfoImpl.DeliveryCategory();
    identityMap.put(key1, deliveryCategory);
    deliveryCategory.code = parcel.readString();
    deliveryCategory.name = parcel.readString();
    identityMap.put(key, deliveryCategory);
    return deliveryCategory;
  }
}
