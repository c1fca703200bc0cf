/*
 * Lets a ResourceNotFoundTransportError pass through an Android Parcel as an identity number
 * followed by its code and message. write and read use an IdentityCollection mapping instances to
 * integers, so an instance referenced twice in one parcel is stored once and restored as the same
 * object. read has to consume values in the order write produces them: identity, code, message.
 * Every writeToParcel or createFromParcel call begins with an empty collection, so identity
 * numbers only apply within one parcel.
 */
package de.prinorel.android.transport.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResourceNotFoundTransportError$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.transport.error.ResourceNotFoundTransportError> {

  private ResourceNotFoundTransportError resourceNotFoundTransportError$$0;

  public ResourceNotFoundTransportError$$Parcelable(ResourceNotFoundTransportError resourceNotFoundTransportError$$2) {
    resourceNotFoundTransportError$$0 = resourceNotFoundTransportError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(resourceNotFoundTransportError$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ResourceNotFoundTransportError resourceNotFoundTransportError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written here; an instance already written is emitted
    // just as its identity, with no fields after it.
    int identity$$0 = identityMap$$0.getKey(resourceNotFoundTransportError$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put returns a new identity, written before the fields so read can attach the rebuilt
      // object to the same number.
      parcel$$1.writeInt(identityMap$$0.put(resourceNotFoundTransportError$$1));
      parcel$$1.writeInt(resourceNotFoundTransportError$$1.code);
      parcel$$1.writeString(resourceNotFoundTransportError$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ResourceNotFoundTransportError getParcel() {
    return resourceNotFoundTransportError$$0;
  }

  public static ResourceNotFoundTransportError read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // An identity already known is either a complete instance, returned at once, or a reserved
    // slot whose object is still being read, which means a cycle and ends deserialization with an
    // exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ResourceNotFoundTransportError) identityMap$$1.get(identity$$1);
    }
    // The slot is reserved before the fields are read, so a reference back to this object while it
    // is being built trips the reserved check.
    int reservation$$0 = identityMap$$1.reserve();
    ResourceNotFoundTransportError resourceNotFoundTransportError$$3 = new ResourceNotFoundTransportError();
    identityMap$$1.put(reservation$$0, resourceNotFoundTransportError$$3);
    resourceNotFoundTransportError$$3.code = parcel$$2.readInt();
    resourceNotFoundTransportError$$3.message = parcel$$2.readString();
    // Storing the object under the identity read from the parcel lets later back-references with
    // that number return this instance.
    identityMap$$1.put(identity$$1, resourceNotFoundTransportError$$3);
    return resourceNotFoundTransportError$$3;
  }

  public static final Parcelable.Creator<ResourceNotFoundTransportError$$Parcelable> CREATOR = new Parcelable.Creator<ResourceNotFoundTransportError$$Parcelable>() {

    public ResourceNotFoundTransportError$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts with its own IdentityCollection so no identities carry over
      // from other parcels.
      return new ResourceNotFoundTransportError$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    
    public ResourceNotFoundTransportError$$Parcelable[] newArray(int size) {
      return new ResourceNotFoundTransportError$$Parcelable[size];
    }

  };

}
