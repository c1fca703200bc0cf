/*
 * Writes a ProductDetailItemImpl into a Parcel and reads it back, using the shared
 * IdentityCollection so the same item instance appears in full once and afterwards only as its
 * integer key. ProductDetailImpl's parceling calls the static write and read for each detail item,
 * while writeToParcel and CREATOR use a fresh collection when an item is parceled on its own.
 * After the key, the record holds explanation text, sequence, the values list, localized unit and
 * title, and read must take them in that same order.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ProductDetailImpl$ProductDetailItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<ProductDetailImpl.ProductDetailItemImpl> {

  private ProductDetailImpl.ProductDetailItemImpl productDetailItemImpl$$0;

  public ProductDetailImpl$ProductDetailItemImpl$$Parcelable(ProductDetailImpl.ProductDetailItemImpl productDetailItemImpl$$2) {
    productDetailItemImpl$$0 = productDetailItemImpl$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(productDetailItemImpl$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProductDetailImpl.ProductDetailItemImpl productDetailItemImpl$$1, android.os.Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityCollection$$0) {
    // -1 means this item has not been written in the current pass; otherwise only the existing key
    // is written.
    int identity$$0 = identityCollection$$0.getKey(productDetailItemImpl$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Registering the item before its fields keeps any later reference to this instance down to
      // a single key.
      parcel$$1.writeInt(identityCollection$$0.put(productDetailItemImpl$$1));
      // The order of these writes defines the parcel layout, so any change here needs the same
      // change in read.
      parcel$$1.writeString(productDetailItemImpl$$1.explanationText);
      parcel$$1.writeInt(productDetailItemImpl$$1.sequence);
      if (productDetailItemImpl$$1.values == null) {
        // -1 stands for a null values list, kept separate from 0 for an empty one.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(productDetailItemImpl$$1.values.size());
        for (java.lang.String string$$0: productDetailItemImpl$$1.values) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeString(productDetailItemImpl$$1.localizedUnit);
      parcel$$1.writeString(productDetailItemImpl$$1.title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductDetailImpl.ProductDetailItemImpl getParcel() {
    return productDetailItemImpl$$0;
  }

  public static ProductDetailImpl.ProductDetailItemImpl read(Parcel parcel$$0, IdentityCollection identityCollection$$1) {
    ProductDetailImpl.ProductDetailItemImpl productDetailItemImpl$$4;
    int identity$$1 = parcel$$0.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved key with no finished object means the item is still being read further up the
      // call chain, so reading stops with an exception.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductDetailImpl.ProductDetailItemImpl) identityCollection$$1.get(identity$$1);
    } else {
      // The placeholder is stored under a reservation so nested lookups made during this read find
      // this instance.
      int reservation$$0 = identityCollection$$1.reserve();
      productDetailItemImpl$$4 = new ProductDetailImpl.ProductDetailItemImpl();
      identityCollection$$1.put(reservation$$0, productDetailItemImpl$$4);
      productDetailItemImpl$$4.explanationText = parcel$$0.readString();
      productDetailItemImpl$$4.sequence = parcel$$0.readInt();
      java.util.List<java.lang.String> al$$1;
      int count$$0 = parcel$$0.readInt();
      // A count of 2 reads the next two strings into the list; -1 restores null.
      if (count$$0 < 0) {
        al$$1 = null;
      } else {
        al$$1 = new ArrayList<java.lang.String>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          java.lang.String string$$2 = parcel$$0.readString();
          al$$1.add(string$$2);
        }
      }
      productDetailItemImpl$$4.values = al$$1;
      productDetailItemImpl$$4.localizedUnit = parcel$$0.readString();
      productDetailItemImpl$$4.title = parcel$$0.readString();
      de.prinorel.android.application.businessobject.immutable.content.ProductDetailImpl.ProductDetailItemImpl productDetailItemImpl$$3 = productDetailItemImpl$$4;
      // Binding the parcel's key to the finished item lets a repeated occurrence in the same
      // parcel return this same object.
      identityCollection$$1.put(identity$$1, productDetailItemImpl$$3);
      return productDetailItemImpl$$3;
    }
  }

  public static final Parcelable.Creator<ProductDetailImpl$ProductDetailItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<ProductDetailImpl$ProductDetailItemImpl$$Parcelable>() {
    @Override
    public ProductDetailImpl$ProductDetailItemImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ProductDetailImpl$ProductDetailItemImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ProductDetailImpl$ProductDetailItemImpl$$Parcelable[] newArray(int size) {
      return new ProductDetailImpl$ProductDetailItemImpl$$Parcelable[size];
    }
  };
}
