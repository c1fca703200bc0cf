/*
 * Lets a NoConnectionTransportError travel through an Android Parcel as an identity number
 * followed by its code and message. write and read share identity bookkeeping through an
 * IdentityCollection, so an instance seen twice in one parcel is stored once and restored as one
 * object. The read order must mirror the write order exactly: identity, then code, then message.
 * Each call through writeToParcel or CREATOR begins with an empty collection, so identities are
 * scoped to a single parcel.
 */
package de.prinorel.android.transport.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NoConnectionTransportError$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.transport.error.NoConnectionTransportError> {

  private NoConnectionTransportError noConnectionTransportError$$0;

  public NoConnectionTransportError$$Parcelable(NoConnectionTransportError noConnectionTransportError$$2) {
    noConnectionTransportError$$0 = noConnectionTransportError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(noConnectionTransportError$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(NoConnectionTransportError noConnectionTransportError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this instance has no identity yet in this parcel; a known instance is written only
    // as its identity, with no fields following.
    int identity$$0 = identityMap$$0.getKey(noConnectionTransportError$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The identity returned by put goes first so read can register the rebuilt object under the
      // same number.
      parcel$$1.writeInt(identityMap$$0.put(noConnectionTransportError$$1));
      parcel$$1.writeInt(noConnectionTransportError$$1.code);
      parcel$$1.writeString(noConnectionTransportError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NoConnectionTransportError getParcel() {
    return noConnectionTransportError$$0;
  }

  public static NoConnectionTransportError read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // An identity already present is either a finished instance, returned directly, or a reserved
    // slot whose object is still being built, which signals a cycle and aborts reading.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NoConnectionTransportError) identityMap$$1.get(identity$$1);
    }
    // Reserving before reading fields marks this object as under construction, which is what lets
    // the reserved check detect a self-reference.
    int reservation$$0 = identityMap$$1.reserve();
    NoConnectionTransportError noConnectionTransportError$$3 = new NoConnectionTransportError();
    identityMap$$1.put(reservation$$0, noConnectionTransportError$$3);
    noConnectionTransportError$$3.code = parcel$$2.readInt();
    noConnectionTransportError$$3.message = parcel$$2.readString();
    // Storing the object under the parcel's identity lets any later back-reference with that
    // number return this same instance.
    identityMap$$1.put(identity$$1, noConnectionTransportError$$3);
    return noConnectionTransportError$$3;
  }

  public static final Parcelable.Creator<NoConnectionTransportError$$Parcelable> CREATOR = new Parcelable.Creator<NoConnectionTransportError$$Parcelable>() {

    public NoConnectionTransportError$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh IdentityCollection means no identity numbers carry over from other parcels.
      return new NoConnectionTransportError$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    
    public NoConnectionTransportError$$Parcelable[] newArray(int size) {
      return new NoConnectionTransportError$$Parcelable[size];
    }

  };

}
