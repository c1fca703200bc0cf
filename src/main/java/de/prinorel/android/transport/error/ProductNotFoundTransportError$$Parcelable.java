/*
 * Lets a ProductNotFoundTransportError pass through an Android Parcel as an identity number
 * followed by its code and message. write and read keep an IdentityCollection mapping instances to
 * integers, so one instance appearing twice in a parcel is written once and rebuilt as one shared
 * object. read has to take values in the same order write puts them: identity, code, message. Each
 * writeToParcel or createFromParcel call starts with an empty collection, so identity numbers are
 * meaningful only inside one parcel.
 */
package de.prinorel.android.transport.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductNotFoundTransportError$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.transport.error.ProductNotFoundTransportError> {

  private ProductNotFoundTransportError productNotFoundTransportError$$0;

  public ProductNotFoundTransportError$$Parcelable(ProductNotFoundTransportError productNotFoundTransportError$$2) {
    productNotFoundTransportError$$0 = productNotFoundTransportError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(productNotFoundTransportError$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProductNotFoundTransportError productNotFoundTransportError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written in this parcel; an instance already
    // written is emitted only as its identity, with no fields.
    int identity$$0 = identityMap$$0.getKey(productNotFoundTransportError$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put hands out a new identity, written ahead of the fields so read can map the rebuilt
      // object back to it.
      parcel$$1.writeInt(identityMap$$0.put(productNotFoundTransportError$$1));
      parcel$$1.writeInt(productNotFoundTransportError$$1.code);
      parcel$$1.writeString(productNotFoundTransportError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductNotFoundTransportError getParcel() {
    return productNotFoundTransportError$$0;
  }

  public static ProductNotFoundTransportError read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A known identity is either a complete instance, returned without reading further, or a
    // reserved slot whose object is still being filled in, which means a cycle and stops
    // deserialization.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductNotFoundTransportError) identityMap$$1.get(identity$$1);
    }
    // The reservation is made before any field is read, so a reference to this object from inside
    // its own data is caught by the reserved check.
    int reservation$$0 = identityMap$$1.reserve();
    ProductNotFoundTransportError productNotFoundTransportError$$3 = new ProductNotFoundTransportError();
    identityMap$$1.put(reservation$$0, productNotFoundTransportError$$3);
    productNotFoundTransportError$$3.code = parcel$$2.readInt();
    productNotFoundTransportError$$3.message = parcel$$2.readString();
    // Putting the object under the identity taken from the parcel lets later back-references with
    // that number return this same instance.
    identityMap$$1.put(identity$$1, productNotFoundTransportError$$3);
    return productNotFoundTransportError$$3;
  }

  public static final Parcelable.Creator<ProductNotFoundTransportError$$Parcelable> CREATOR = new Parcelable.Creator<ProductNotFoundTransportError$$Parcelable>() {

    public ProductNotFoundTransportError$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read gets its own IdentityCollection so identities from other parcels
      // cannot be confused with these.
      return new ProductNotFoundTransportError$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    
    public ProductNotFoundTransportError$$Parcelable[] newArray(int size) {
      return new ProductNotFoundTransportError$$Parcelable[size];
    }

  };

}
