/*
 * Lets a StoreProductImpl travel through an Android Parcel by wrapping it in a Parcelable that
 * Parceler can unwrap. writeToParcel and CREATOR each start a fresh IdentityCollection and call
 * the static write and read. Those methods pass the product and the store to their own Parcelable
 * helpers, sharing that same collection. Read must consume the key, the product and the store in
 * the order write emits them.
 */
package de.prinorel.android.application.businessobject.immutable;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.store.StoreImpl;
import de.prinorel.android.application.businessobject.immutable.store.StoreImpl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreProductImpl$$Parcelable
    implements Parcelable, ParcelWrapper<StoreProductImpl>
{

  public static final Parcelable.Creator<StoreProductImpl$$Parcelable> CREATOR = new Parcelable.Creator<StoreProductImpl$$Parcelable>() {

    @Override
    public StoreProductImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new StoreProductImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public StoreProductImpl$$Parcelable[] newArray(int size) {
      return new StoreProductImpl$$Parcelable[size];
    }
  };

  private StoreProductImpl storeProductImpl;

  public StoreProductImpl$$Parcelable(StoreProductImpl wrapped) {
    storeProductImpl = wrapped;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(storeProductImpl, parcel, flags, new IdentityCollection());
  }

  /**
   * On a first visit this writes a new key and then the fields. An object already in identityMap
   * (getKey is not -1) is written as its key alone, so a shared object is serialized once per
   * parcel.
   */
  public static void write(StoreProductImpl value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(value);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(value));
      ProductItemImpl$$Parcelable.write(value .product, parcel, flags, identityMap);
      StoreImpl$$Parcelable.write(value .store, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public StoreProductImpl getParcel() {
    return storeProductImpl;
  }

  /**
   * A finished key returns the cached instance. A key that is only reserved belongs to an object
   * still being built further up the call stack, so reading cannot continue and it throws.
   */
  public static StoreProductImpl read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StoreProductImpl) identityMap .get(identity);
    } else {
      // The empty entity is registered before product and store are read, so nested reads find it
      // in identityMap. The parcel's own key is stored once both fields are set.
      int key = identityMap .reserve();
      StoreProductImpl entity = new StoreProductImpl();
      identityMap .put(key, entity);
      ProductItemImpl product = ProductItemImpl$$Parcelable.read(parcel, identityMap);
      entity .product = product;
      StoreImpl store = StoreImpl$$Parcelable.read(parcel, identityMap);
      entity .store = store;
      StoreProductImpl result = entity;
      identityMap .put(identity, result);
      return  result;
    }
  }

}
