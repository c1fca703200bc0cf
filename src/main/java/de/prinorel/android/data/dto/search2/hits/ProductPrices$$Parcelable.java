/*
 * Converts ProductPrices to and from a Parcel with the same identity-key scheme as the other
 * $$Parcelable helpers. Five Price fields and one BasePrice are delegated in a fixed order. Both
 * directions take a shared IdentityCollection so nested prices are deduplicated across the whole
 * enclosing parcel, such as a Product.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductPrices$$Parcelable implements Parcelable, ParcelWrapper<ProductPrices> {

  private ProductPrices productPrices;
  public final static Creator<ProductPrices$$Parcelable> CREATOR = new Creator<ProductPrices$$Parcelable>() {


    public ProductPrices$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductPrices$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ProductPrices$$Parcelable[] newArray(int size) {
      return new ProductPrices$$Parcelable[size] ;
    }

  }
          ;

  public ProductPrices$$Parcelable(ProductPrices productPrices) {
    this.productPrices = productPrices;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(productPrices, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductPrices productPrices, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A value of -1 means this instance has not yet been written, and only then are the fields
    // emitted.
    int key = identityMap.getKey(productPrices);
    if (key != -1) {
      parcel.writeInt(key);
    } else
    {
      // The freshly assigned key comes first because read uses it to choose between a
      // back-reference and a full object.
      parcel.writeInt(identityMap.put(productPrices));
      // This order must stay identical to read, because Price fields have no tags and swapping two
      // of them would silently exchange their values.
      Price$$Parcelable.write(productPrices.bulkyCosts, parcel, flags, identityMap);
      Price$$Parcelable.write(productPrices.oldPrice, parcel, flags, identityMap);
      Price$$Parcelable.write(productPrices.customerDiscountPercentage, parcel, flags, identityMap);
      Price$$Parcelable.write(productPrices.price, parcel, flags, identityMap);
      Price$$Parcelable.write(productPrices.batteryDeposit, parcel, flags, identityMap);
      BasePrice$$Parcelable.write(productPrices.basePrice, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  public ProductPrices getParcel() {
    return productPrices;
  }

  public static ProductPrices read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt( );
    // A key already present means a back-reference. If it is still only reserved, construction is
    // circular and a ParcelerRuntimeException is thrown.
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ProductPrices) identityMap.get(key));
    } else
    {
      // The empty object is registered before its prices are read, so nested reads can find it by
      // identity.
      int backKey = identityMap.reserve( );
      ProductPrices productPrices = new ProductPrices( );
      identityMap.put(backKey, productPrices);
      productPrices.bulkyCosts   =(Price$$Parcelable.read(parcel, identityMap));
      productPrices.oldPrice   =(Price$$Parcelable.read(parcel, identityMap));
      productPrices.customerDiscountPercentage   =(Price$$Parcelable.read(parcel, identityMap));
      productPrices.price   =(Price$$Parcelable.read(parcel, identityMap));
      productPrices.batteryDeposit   =(Price$$Parcelable.read(parcel, identityMap));
      productPrices.basePrice   =(BasePrice$$Parcelable.read(parcel, identityMap));
      ProductPrices productPrices_ = productPrices;
      // Stores the completed object under the parcel's own key so that later references in this
      // pass return this instance.
      identityMap.put(key, productPrices_);
      return productPrices_;
    }
  }

}
