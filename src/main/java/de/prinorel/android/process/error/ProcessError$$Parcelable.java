/*
 * Parcelable wrapper that sends a ProcessError through an Android Parcel as identity int, code int
 * and message string. writeToParcel and CREATOR each use a new IdentityCollection and delegate to
 * the static write and read. The collection makes an instance referenced twice in one pass appear
 * once in full and afterwards only as its id.
 */
package de.prinorel.android.process.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProcessError$$Parcelable implements Parcelable, ParcelWrapper<ProcessError> {

  private ProcessError processError$$0;

  public static final Parcelable.Creator<ProcessError$$Parcelable> CREATOR = new Parcelable.Creator<ProcessError$$Parcelable>() {
    public ProcessError$$Parcelable createFromParcel(Parcel parcel) {
      return new ProcessError$$Parcelable(ProcessError$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public ProcessError$$Parcelable[] newArray(int size) {
      return new ProcessError$$Parcelable[size];
    }
  };

  public ProcessError$$Parcelable(ProcessError processError$$2) {
    processError$$0 = processError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    ProcessError$$Parcelable.write(processError$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(ProcessError processError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(processError$$1);
    // This instance was already written in this pass, so the id alone is enough for read to return
    // the shared object.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(processError$$1));
      parcel$$1.writeInt(processError$$1.code);
      parcel$$1.writeString(processError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProcessError getParcel() {
    return processError$$0;
  }

  public static ProcessError read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    ProcessError processError$$3;
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved id that is not yet filled indicates a loop back to an object under
      // construction, so deserialization throws.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      processError$$3 = (ProcessError)identityMap$$2.get(identity$$2);
    } else {
      int key$$1 = identityMap$$2.reserve();
      // read always builds a plain ProcessError. A subclass instance written here keeps its code
      // and message, for example 5 and its email message, but comes back as ProcessError.
      ProcessError processError$$1 = new ProcessError();
      identityMap$$2.put(key$$1, processError$$1);
      processError$$1.code = parcel$$3.readInt();
      processError$$1.message = parcel$$3.readString();
      processError$$3 = processError$$1;
      identityMap$$2.put(identity$$2, processError$$3);
    }
    return processError$$3;
  }
}
