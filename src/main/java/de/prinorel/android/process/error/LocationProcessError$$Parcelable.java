/*
 * Parcelable wrapper that moves a LocationProcessError through an Android Parcel. Top-level writes
 * and reads each use a new IdentityCollection and go through the static write and read. Those two
 * agree on the layout: identity int, then code, then message. Repeated references to one instance
 * within a pass become a bare id on write and resolve to one shared object on read.
 */
package de.prinorel.android.process.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationProcessError$$Parcelable implements Parcelable, ParcelWrapper<LocationProcessError> {

  private LocationProcessError locationProcessError$$0;

  /**
   * Android calls this to rebuild the wrapper. Every top-level read starts a new identity map, so
   * ids never carry over between parcels.
   */
  public static final Parcelable.Creator<LocationProcessError$$Parcelable> CREATOR = new Parcelable.Creator<LocationProcessError$$Parcelable>() {
    public LocationProcessError$$Parcelable createFromParcel(Parcel parcel) {
      return new LocationProcessError$$Parcelable(LocationProcessError$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public LocationProcessError$$Parcelable[] newArray(int size) {
      return new LocationProcessError$$Parcelable[size];
    }
  };

  public LocationProcessError$$Parcelable(LocationProcessError locationProcessError$$2) {
    locationProcessError$$0 = locationProcessError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    LocationProcessError$$Parcelable.write(locationProcessError$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(LocationProcessError locationProcessError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(locationProcessError$$1);
    // The same object was written earlier in this pass, so only its id is written. This keeps one
    // shared instance from being serialized twice.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(locationProcessError$$1));
      parcel$$1.writeInt(locationProcessError$$1.code);
      parcel$$1.writeString(locationProcessError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LocationProcessError getParcel() {
    return locationProcessError$$0;
  }

  public static LocationProcessError read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    LocationProcessError locationProcessError$$3;
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // The id is reserved but not yet bound to an object, which signals a reference loop during
      // construction, and reading cannot continue.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      locationProcessError$$3 = (LocationProcessError)identityMap$$2.get(identity$$2);
    } else {
      int key$$1 = identityMap$$2.reserve();
      // The constructor's code 2 and location message are replaced by the parcel's values. For an
      // unchanged LocationProcessError, the parcel held the id, 2 and that same message.
      LocationProcessError locationProcessError$$1 = new LocationProcessError();
      identityMap$$2.put(key$$1, locationProcessError$$1);
      locationProcessError$$1.code = parcel$$3.readInt();
      locationProcessError$$1.message = parcel$$3.readString();
      locationProcessError$$3 = locationProcessError$$1;
      identityMap$$2.put(identity$$2, locationProcessError$$3);
    }
    return locationProcessError$$3;
  }
}
