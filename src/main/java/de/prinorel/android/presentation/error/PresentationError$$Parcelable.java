/*
 * Wraps a PresentationError so it can be written to and rebuilt from an Android Parcel, carrying
 * only its code and message. The write method records each instance in an IdentityCollection: an
 * instance already seen is written as its integer key alone, while a new one is written as a fresh
 * key followed by code and then message. The read method mirrors that order by reading the key
 * first. It returns the stored instance when the key is known, and otherwise builds a new object
 * and reads the two fields.
 */
package de.prinorel.android.presentation.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PresentationError$$Parcelable implements Parcelable, ParcelWrapper<PresentationError> {

  private PresentationError presentationError;

  public PresentationError$$Parcelable(PresentationError presentationError) {
    this.presentationError = presentationError;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(presentationError, parcel, flags, new IdentityCollection());
  }

  public static void write(PresentationError presentationError, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey yields -1 for an instance not yet recorded, which selects the full write below.
    int identity = identityCollection.getKey(presentationError);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put returns the new key, which goes out before the fields; the code-then-message order
      // must match the order read uses.
      parcel.writeInt(identityCollection.put(presentationError));
      parcel.writeInt(presentationError.code);
      parcel.writeString(presentationError.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PresentationError getParcel() {
    return presentationError;
  }

  /**
   * Each createFromParcel call starts a fresh IdentityCollection, so repeated keys are resolved
   * only within one read.
   */
  public static final Parcelable.Creator<PresentationError$$Parcelable> CREATOR = new Parcelable.Creator<PresentationError$$Parcelable>() {
    public PresentationError$$Parcelable createFromParcel(Parcel parcel) {
      return new PresentationError$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PresentationError$$Parcelable[] newArray(int size) {
      return new PresentationError$$Parcelable[size];
    }
  };

  public static PresentationError read(Parcel parcel, IdentityCollection identityCollection) {
    PresentationError presentationError;
    int identity = parcel.readInt();
    // A key that is still reserved belongs to an object whose construction has not finished, so
    // reaching it again means a reference loop.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      presentationError = (PresentationError) identityCollection.get(identity);
    } else {
      // The reserved slot is filled at once with the empty object. After the fields are read, the
      // object is also stored under the key from the parcel, so later occurrences of that key
      // return this same instance.
      int key = identityCollection.reserve();
      presentationError = new PresentationError();
      identityCollection.put(key, presentationError);
      presentationError.code = parcel.readInt();
      presentationError.message = parcel.readString();
      identityCollection.put(identity, presentationError);
    }
    return presentationError;
  }

}
