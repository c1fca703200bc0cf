/*
 * Copies a LabelInfoImpl into an Android Parcel and back for Parceler. writeToParcel and the
 * CREATOR each open a fresh IdentityCollection and pass it to the static write and read. Other
 * wrappers may call those static methods with a shared collection, so an instance reached twice is
 * sent only once.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class LabelInfoImpl$$Parcelable implements Parcelable, ParcelWrapper<LabelInfoImpl> {

  private LabelInfoImpl labelInfoImpl;

  public LabelInfoImpl$$Parcelable(LabelInfoImpl labelInfoImpl) {
    this.labelInfoImpl = labelInfoImpl;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(labelInfoImpl, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance already known is written as its key alone. A new one gets a key from put, written
   * first, then code and name, the exact order read consumes.
   */
  public static void write(LabelInfoImpl labelInfoImpl, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(labelInfoImpl);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(labelInfoImpl));
    parcel.writeString(labelInfoImpl.code);
    parcel.writeString(labelInfoImpl.name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LabelInfoImpl getParcel() {
    return labelInfoImpl;
  }

  public static final Parcelable.Creator<LabelInfoImpl$$Parcelable> CREATOR = new Parcelable.Creator<LabelInfoImpl$$Parcelable>() {
    @Override
    public LabelInfoImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new LabelInfoImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LabelInfoImpl$$Parcelable[] newArray(int size) {
      return new LabelInfoImpl$$Parcelable[size];
    }
  };

  /**
   * A known key returns the earlier instance, but a key that is still only reserved means the
   * object is mid-build, so the read throws instead.
   */
  public static LabelInfoImpl read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LabelInfoImpl) identityMap.get(key);
    }
    // The new instance is registered before its strings are read, then again under the parcel's
    // key for later references.
    int key1 = identityMap.reserve();
    LabelInfoImpl labelInfoImpl = new LabelInfoImpl();
    identityMap.put(key1, labelInfoImpl);
    labelInfoImpl.code = parcel.readString();
    labelInfoImpl.name = parcel.readString();
    identityMap.put(key, labelInfoImpl);
    return labelInfoImpl;
  }
}
