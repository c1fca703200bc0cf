/*
 * Carries a ResourceOptionsImpl through an Android Parcel using the Parceler runtime.
 * writeToParcel and CREATOR.createFromParcel each create a fresh IdentityCollection and pass it to
 * the static write and read. Those two methods share that collection, so an instance met twice is
 * stored once and afterwards appears only as its int key. For one object the stream is its key,
 * then label, then value, and read must consume exactly what write emits, in that order.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResourceOptionsImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl> {

  /**
   * Android looks up this static field named CREATOR to rebuild the wrapper. Each rebuild gets its
   * own IdentityCollection, so keys never carry over from one parcel to another.
   */
  public static final Parcelable.Creator<ResourceOptionsImpl$$Parcelable> CREATOR = new Parcelable.Creator<ResourceOptionsImpl$$Parcelable>() {
@Override
    public de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }
@Override
    public de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl$$Parcelable[] newArray(int size) {
      return new de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl$$Parcelable[size];
    }
  };
  private de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl resourceOptionsImpl;

  public ResourceOptionsImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl resourceOptionsImpl) {
    this.resourceOptionsImpl = resourceOptionsImpl;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(resourceOptionsImpl, parcel, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl resourceOptionsImpl, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an instance not yet in the map. Any other value means the instance was
    // already written, so only its key is sent: two references to one object produce key, label,
    // value, then key.
    int identity = identityMap.getKey(resourceOptionsImpl);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(resourceOptionsImpl));
      parcel.writeString(resourceOptionsImpl.label);
      parcel.writeString(resourceOptionsImpl.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl getParcel() {
    return resourceOptionsImpl;
  }

  public static de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key that is already present means this object was decoded earlier in the same parcel. If
    // its slot is still only reserved, the object is being built right now, and returning it would
    // hand back an unfinished object.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl) identityMap.get(identity);
    }

    // Fields are read in the same order write() emits them.
    int reservation = identityMap.reserve();
    // The empty instance is registered under the reservation before its fields are read. Once
    // filled, it is stored under the key taken from the stream.
    de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl instance = new de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl();
    identityMap.put(reservation, instance);
    instance.label = parcel.readString();
    instance.value = parcel.readString();
    de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl result = instance;
    identityMap.put(identity, result);
    return result;
  }
}
