/*
 * Lets a CartNotFoundTransportError cross an Android Parcel by flattening it to an identity number
 * followed by its code and message. Writing and reading share an IdentityCollection that maps each
 * instance to an integer, so an instance met twice in one parcel is written once and read back as
 * the same object. read must consume values in exactly the order write emits them: identity, code,
 * message. Each top-level writeToParcel or createFromParcel call starts a fresh collection, so
 * identities only mean something within one parcel.
 */
package de.prinorel.android.transport.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartNotFoundTransportError$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.transport.error.CartNotFoundTransportError> {

  private CartNotFoundTransportError cartNotFoundTransportError$$0;

  public CartNotFoundTransportError$$Parcelable(CartNotFoundTransportError cartNotFoundTransportError$$2) {
    cartNotFoundTransportError$$0 = cartNotFoundTransportError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(cartNotFoundTransportError$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * getKey yields -1 for an instance not yet seen in this parcel; otherwise only its existing
   * identity is written, as a back-reference with no fields after it.
   */
  public static void write(CartNotFoundTransportError cartNotFoundTransportError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(cartNotFoundTransportError$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns and returns a new identity, which is written before the fields so read can
      // register the instance under that number.
      parcel$$1.writeInt(identityMap$$0.put(cartNotFoundTransportError$$1));
      parcel$$1.writeInt(cartNotFoundTransportError$$1.code);
      parcel$$1.writeString(cartNotFoundTransportError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CartNotFoundTransportError getParcel() {
    return cartNotFoundTransportError$$0;
  }

  public static CartNotFoundTransportError read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A known identity either points to a finished instance, which is returned as is, or to a slot
    // still reserved because its object is mid-construction, which means a reference cycle that
    // cannot be resolved.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartNotFoundTransportError) identityMap$$1.get(identity$$1);
    }
    // The slot is reserved before the fields are read, so a reference back to this object during
    // its own construction hits the reserved check above.
    int reservation$$0 = identityMap$$1.reserve();
    CartNotFoundTransportError cartNotFoundTransportError$$3 = new CartNotFoundTransportError();
    identityMap$$1.put(reservation$$0, cartNotFoundTransportError$$3);
    cartNotFoundTransportError$$3.code = parcel$$2.readInt();
    cartNotFoundTransportError$$3.message = parcel$$2.readString();
    // Registering under the identity read from the parcel lets later back-references carrying the
    // same number resolve to this instance.
    identityMap$$1.put(identity$$1, cartNotFoundTransportError$$3);
    return cartNotFoundTransportError$$3;
  }

  public static final Parcelable.Creator<CartNotFoundTransportError$$Parcelable> CREATOR = new Parcelable.Creator<CartNotFoundTransportError$$Parcelable>() {

    public CartNotFoundTransportError$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new IdentityCollection per parcel keeps identity numbers from leaking between unrelated
      // parcels.
      return new CartNotFoundTransportError$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    
    public CartNotFoundTransportError$$Parcelable[] newArray(int size) {
      return new CartNotFoundTransportError$$Parcelable[size];
    }

  };

}
