/*
 * Parcelable wrapper for sending a PlayServicesProcessError through an Android Parcel.
 * writeToParcel and createFromParcel each open a fresh IdentityCollection and hand off to the
 * static write and read. The stream order those two share is identity int, code int, message
 * string. Instances seen again in the same pass are written as just their id and read back as the
 * object already built.
 */
package de.prinorel.android.process.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayServicesProcessError$$Parcelable implements Parcelable, ParcelWrapper<PlayServicesProcessError> {

  private PlayServicesProcessError playServicesProcessError$$0;

  /**
   * Required by Android to recreate the wrapper. It reads with a new identity map, so each parcel
   * decodes on its own.
   */
  public static final Parcelable.Creator<PlayServicesProcessError$$Parcelable> CREATOR = new Parcelable.Creator<PlayServicesProcessError$$Parcelable>() {
    public PlayServicesProcessError$$Parcelable createFromParcel(Parcel parcel) {
      return new PlayServicesProcessError$$Parcelable(PlayServicesProcessError$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public PlayServicesProcessError$$Parcelable[] newArray(int size) {
      return new PlayServicesProcessError$$Parcelable[size];
    }
  };

  public PlayServicesProcessError$$Parcelable(PlayServicesProcessError playServicesProcessError$$2) {
    playServicesProcessError$$0 = playServicesProcessError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    PlayServicesProcessError$$Parcelable.write(playServicesProcessError$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(PlayServicesProcessError playServicesProcessError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(playServicesProcessError$$1);
    // A non-negative key means this instance is already in the collection for this pass. Only that
    // key is written, and read maps it back to the earlier object.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(playServicesProcessError$$1));
      parcel$$1.writeInt(playServicesProcessError$$1.code);
      parcel$$1.writeString(playServicesProcessError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors, only an int, an int and a string per new
    // instance.
    return 0;
  }

  @Override
  public PlayServicesProcessError getParcel() {
    return playServicesProcessError$$0;
  }

  public static PlayServicesProcessError read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    PlayServicesProcessError playServicesProcessError$$3;
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved but unfilled id would point at an object still being built, which read refuses
      // with an exception.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      playServicesProcessError$$3 = (PlayServicesProcessError)identityMap$$2.get(identity$$2);
    } else {
      int key$$1 = identityMap$$2.reserve();
      // The no-arg constructor sets code 4 and its message. Both are then overwritten from the
      // parcel, so the stored values, not the constructor defaults, win.
      PlayServicesProcessError playServicesProcessError$$1 = new PlayServicesProcessError();
      identityMap$$2.put(key$$1, playServicesProcessError$$1);
      playServicesProcessError$$1.code = parcel$$3.readInt();
      playServicesProcessError$$1.message = parcel$$3.readString();
      playServicesProcessError$$3 = playServicesProcessError$$1;
      identityMap$$2.put(identity$$2, playServicesProcessError$$3);
    }
    return playServicesProcessError$$3;
  }
}
