/*
 * Serializes a LabelInfoImpl.Salutation to an Android Parcel and back through Parceler. Only the
 * inherited code and name are written, and read instantiates Salutation so the concrete type is
 * kept. Each top-level writeToParcel or CREATOR call starts its own IdentityCollection. The static
 * write and read take one from the caller, so a salutation shared within a larger object is
 * encoded once.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class LabelInfoImpl$Salutation$$Parcelable implements Parcelable, ParcelWrapper<LabelInfoImpl.Salutation> {

  private LabelInfoImpl.Salutation salutation;

  public LabelInfoImpl$Salutation$$Parcelable(LabelInfoImpl.Salutation salutation) {
    this.salutation = salutation;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(salutation, parcel, flags, new IdentityCollection());
  }

  /**
   * A salutation seen earlier in this collection is encoded as its key only. Otherwise the new
   * key, code and name follow in that order.
   */
  public static void write(LabelInfoImpl.Salutation salutation, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(salutation);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(salutation));
    parcel.writeString(salutation.code);
    parcel.writeString(salutation.name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LabelInfoImpl.Salutation getParcel() {
    return salutation;
  }

  public static final Parcelable.Creator<LabelInfoImpl$Salutation$$Parcelable> CREATOR = new Parcelable.Creator<LabelInfoImpl$Salutation$$Parcelable>() {
    @Override
    public LabelInfoImpl$Salutation$$Parcelable createFromParcel(Parcel parcel) {
      return new LabelInfoImpl$Salutation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LabelInfoImpl$Salutation$$Parcelable[] newArray(int size) {
      return new LabelInfoImpl$Salutation$$Parcelable[size];
    }
  };

  /**
   * Resolves a known key to the stored instance and throws when the key is only reserved, since
   * that object has not finished building.
   */
  public static LabelInfoImpl.Salutation read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LabelInfoImpl.Salutation) identityMap.get(key);
    }
    // The object is stored under a reserved key first and under the parcel's key last, and the
    // strings in between must be read in write's order.
    int key1 = identityMap.reserve();
    LabelInfoImpl.Salutation salutation = new LabelInfoImpl.Salutation();
    identityMap.put(key1, salutation);
    salutation.code = parcel.readString();
    salutation.name = parcel.readString();
    identityMap.put(key, salutation);
    return salutation;
  }
}
