/*
 * Parcelable wrapper that carries an InternalProcessError through an Android Parcel. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and delegate to the static write and read.
 * Those two must keep the same field order: identity int, code int, message string. The collection
 * gives each instance an id, so an instance met twice in one pass is written only as its id.
 */
package de.prinorel.android.process.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InternalProcessError$$Parcelable implements Parcelable, ParcelWrapper<InternalProcessError> {

  private InternalProcessError internalProcessError$$0;

  public static final Parcelable.Creator<InternalProcessError$$Parcelable> CREATOR = new Parcelable.Creator<InternalProcessError$$Parcelable>() {
    public InternalProcessError$$Parcelable createFromParcel(Parcel parcel) {
      return new InternalProcessError$$Parcelable(InternalProcessError$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public InternalProcessError$$Parcelable[] newArray(int size) {
      return new InternalProcessError$$Parcelable[size];
    }
  };

  public InternalProcessError$$Parcelable(InternalProcessError internalProcessError$$2) {
    internalProcessError$$0 = internalProcessError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    InternalProcessError$$Parcelable.write(internalProcessError$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(InternalProcessError internalProcessError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(internalProcessError$$1);
    // This instance was already written in this pass, so only its id goes out, and read resolves
    // that id to the object it built earlier.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(internalProcessError$$1));
      parcel$$1.writeInt(internalProcessError$$1.code);
      parcel$$1.writeString(internalProcessError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InternalProcessError getParcel() {
    return internalProcessError$$0;
  }

  public static InternalProcessError read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    InternalProcessError internalProcessError$$3;
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved id with no object behind it yet means a reference back to an instance still
      // under construction, so reading stops with an exception.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      internalProcessError$$3 = (InternalProcessError)identityMap$$2.get(identity$$2);
    } else {
      int key$$1 = identityMap$$2.reserve();
      // The no-arg constructor sets code 1 and its default message, and both are overwritten next
      // from the parcel. A written code of 3 therefore comes back as 3.
      InternalProcessError internalProcessError$$1 = new InternalProcessError();
      identityMap$$2.put(key$$1, internalProcessError$$1);
      internalProcessError$$1.code = parcel$$3.readInt();
      internalProcessError$$1.message = parcel$$3.readString();
      internalProcessError$$3 = internalProcessError$$1;
      // Also registers the object under the id read from the parcel, so later references carrying
      // that id return this same instance.
      identityMap$$2.put(identity$$2, internalProcessError$$3);
    }
    return internalProcessError$$3;
  }
}
