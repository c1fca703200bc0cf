/*
 * Lets a RedirectTransportError cross an Android Parcel as an identity number followed by its HTTP
 * status, location, code and message. write and read share an IdentityCollection so an instance
 * occurring twice in one parcel is written once and restored as a single object. read must take
 * values in exactly the order write emits them; swapping any two would misassign fields of the
 * same type. Because location and httpStatus are final, read sets them by reflection on an object
 * first built with the no-argument constructor.
 */
package de.prinorel.android.transport.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RedirectTransportError$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.transport.error.RedirectTransportError> {

  private RedirectTransportError redirectTransportError$$0;

  public RedirectTransportError$$Parcelable(RedirectTransportError redirectTransportError$$2) {
    redirectTransportError$$0 = redirectTransportError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(redirectTransportError$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RedirectTransportError redirectTransportError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 from getKey means this instance is new to the parcel; otherwise only its identity goes
    // out, as a back-reference without fields.
    int identity$$0 = identityMap$$0.getKey(redirectTransportError$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new identity from put is written first so read can register the object under it before
      // any field.
      parcel$$1.writeInt(identityMap$$0.put(redirectTransportError$$1));
      // The redirect's own fields go before the inherited code and message, and read follows the
      // same sequence.
      parcel$$1.writeInt(redirectTransportError$$1.httpStatus);
      parcel$$1.writeString(redirectTransportError$$1.location);
      parcel$$1.writeInt(redirectTransportError$$1.code);
      parcel$$1.writeString(redirectTransportError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RedirectTransportError getParcel() {
    return redirectTransportError$$0;
  }

  public static RedirectTransportError read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A known identity is either a finished instance, returned directly, or a slot still reserved
    // while its object is being built, which indicates a cycle and aborts reading.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RedirectTransportError) identityMap$$1.get(identity$$1);
    }
    // Reserving before filling fields marks the object as in progress, enabling the cycle check
    // above.
    int reservation$$0 = identityMap$$1.reserve();
    RedirectTransportError redirectTransportError$$3 = new RedirectTransportError();
    identityMap$$1.put(reservation$$0, redirectTransportError$$3);
    // The final fields cannot be assigned normally, so reflection overwrites the zero status and
    // empty location left by the no-argument constructor.
    InjectionUtil.setField(RedirectTransportError.class, redirectTransportError$$3, "httpStatus", parcel$$2.readInt());
    InjectionUtil.setField(RedirectTransportError.class, redirectTransportError$$3, "location", parcel$$2.readString());
    redirectTransportError$$3.code = parcel$$2.readInt();
    redirectTransportError$$3.message = parcel$$2.readString();
    // Registering under the parcel's identity lets later back-references with that number return
    // this instance.
    identityMap$$1.put(identity$$1, redirectTransportError$$3);
    return redirectTransportError$$3;
  }

  public static final Parcelable.Creator<RedirectTransportError$$Parcelable> CREATOR = new Parcelable.Creator<RedirectTransportError$$Parcelable>() {

    public RedirectTransportError$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new IdentityCollection per top-level read keeps identities local to this parcel.
      return new RedirectTransportError$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    
    public RedirectTransportError$$Parcelable[] newArray(int size) {
      return new RedirectTransportError$$Parcelable[size];
    }

  };

}
