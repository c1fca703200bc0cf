/*
 * Lets a CheckoutInformationImpl travel through an Android Parcel as a key followed by its
 * initialized flag and next step path. write records each instance in an IdentityCollection, so
 * one met again in the same pass is written only as its key, and read uses the same collection to
 * hand back the object it already built. writeToParcel and the CREATOR each start a new
 * collection, so keys hold only for one pass. The two methods must keep the same field order.
 */
package de.prinorel.android.application.businessobject.immutable;

public class CheckoutInformationImpl$$Parcelable
    implements android.os.Parcelable,
        org.parceler.ParcelWrapper<de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl>
{

  private de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl checkoutInformationImpl$$1;

  public CheckoutInformationImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl checkoutInformationImpl$$2) {
    checkoutInformationImpl$$1 = checkoutInformationImpl$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(checkoutInformationImpl$$1, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl checkoutInformationImpl$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$1) {
    // -1 means this instance is new to the pass; otherwise only the earlier key is written.
    int identity$$0 = identityMap$$1.getKey(checkoutInformationImpl$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$1.put(checkoutInformationImpl$$2));
      // The flag is written as 1 or 0, and the path as a string that may be null.
      parcel$$0.writeInt(checkoutInformationImpl$$2.initialized ? 1 : 0);
      parcel$$0.writeString(checkoutInformationImpl$$2.nextCheckoutStepPath);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl getParcel() {
    return checkoutInformationImpl$$1;
  }

  public static de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$2) {
    // Reads the key written by write before anything else.
    int identity$$1 = parcel$$1.readInt();
    // A known key returns the object built earlier in this pass; a key still reserved throws
    // ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl) identityMap$$2.get(identity$$1);
    } else {
      // A key is reserved and the empty object stored under it before its fields are read.
      int key$$0 = identityMap$$2.reserve();
      de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl checkoutInformationImpl$$3 = new de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl();
      identityMap$$2.put(key$$0, checkoutInformationImpl$$3);
      // Only 1 reads as true; any other int reads as false.
      checkoutInformationImpl$$3.initialized = parcel$$1.readInt() == 1;
      checkoutInformationImpl$$3.nextCheckoutStepPath = parcel$$1.readString();
      de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl checkoutInformationImpl$$1 = checkoutInformationImpl$$3;
      // The filled object is stored under the parcel's key for later references in this pass.
      identityMap$$2.put(identity$$1, checkoutInformationImpl$$1);
      return checkoutInformationImpl$$1;
    }
  }

  /**
   * Android rebuilds the wrapper here, each call with a new IdentityCollection.
   */
  public static final android.os.Parcelable.Creator<CheckoutInformationImpl$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CheckoutInformationImpl$$Parcelable>() {
        @Override
        public CheckoutInformationImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
          return new CheckoutInformationImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public CheckoutInformationImpl$$Parcelable[] newArray(int size) {
          return new CheckoutInformationImpl$$Parcelable[size];
        }
      };
}
