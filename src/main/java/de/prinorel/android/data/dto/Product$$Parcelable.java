/*
 * Lets a Product travel through an Android Parcel by wrapping it. writeToParcel and CREATOR each
 * start a new IdentityCollection and hand off to the static write and read, which must handle the
 * same fields in the same order. Nested Availability, Variant and Price objects go through their
 * own write and read methods with the same identity map, so an object reached twice within one
 * parcel is written once and afterwards only referenced by its key. Null lists are encoded as -1
 * and restored as null.
 */
package de.prinorel.android.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.data.dto.product.Availability;
import de.prinorel.android.data.dto.product.Availability$$Parcelable;
import de.prinorel.android.data.dto.product.Variant;
import de.prinorel.android.data.dto.product.Variant$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable implements android.os.Parcelable, ParcelWrapper<Product> {

  /**
   * The wrapped instance; getParcel hands back this same object, not a copy.
   */
  private Product product;

  public Product$$Parcelable(Product product) {
    this.product = product;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map per call means repeated references are collapsed only within this one
    // parcel write.
    write(product, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the key first: if product is already in this map, only its key goes out and the method
   * returns; otherwise a new key is stored and the fields follow.
   */
  public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(product);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    } else {
      parcel.writeInt(identityMap.put(product));
    }
    // This field order is the wire format, and read consumes values in exactly this order, so
    // adding or reordering a field has to be done in both methods.
    parcel.writeDouble(product.rating);
    parcel.writeString(product.productNumber);
    Availability$$Parcelable.write(product.availability, parcel, flags, identityMap);
    // A null list is written as -1 and an empty one as 0, so read can tell them apart; two
    // variants, for example, give 2 followed by two Variant records.
    if (product.variants == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(product.variants.size());
      for (Variant variant : product.variants) {
        Variant$$Parcelable.write(variant, parcel, flags, identityMap);
      }
    }
    parcel.writeString(product.title);
    parcel.writeString(product.localizedBaseUnit);
    parcel.writeString(product.ean);
    parcel.writeString(product.imageUrl);
    parcel.writeInt(product.numberOfRatings);
    parcel.writeString(product.productUrl);
    if (product.prices == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(product.prices.size());
      for (Price price : product.prices) {
        Price$$Parcelable.write(price, parcel, flags, identityMap);
      }
    }
    parcel.writeString(product.brand);
    parcel.writeString(product.thumbnailUrl);
  }

  @Override
  public int describeContents() {
    // Nothing like a file descriptor is written, so no special content flags are reported.
    return 0;
  }

  @Override
  public Product getParcel() {
    return product;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper; each createFromParcel starts a
   * new identity map, matching writeToParcel.
   */
  public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {
        @Override
        public Product$$Parcelable createFromParcel(Parcel parcel) {
          return new Product$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Product$$Parcelable[] newArray(int size) {
          return new Product$$Parcelable[size];
        }
      };

  /**
   * The first int is the key that write put out for this object.
   */
  public static Product read(Parcel parcel, IdentityCollection identityMap) {
    int sign = parcel.readInt();
    Product product;
    // A key seen before means the object was already built from this parcel, so that same instance
    // is returned and shared references stay shared; if the map still reports the key as reserved,
    // reading stops with ParcelerRuntimeException.
    if (identityMap.containsKey(sign)) {
      if (identityMap.isReserved(sign)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Product) identityMap.get(sign);
    }

    // The new instance is put into the map under a reserved key before its fields are read, and
    // again under sign once every field is set.
    product = new Product();

    int key = identityMap.reserve();
    identityMap.put(key, product);
    product.rating = parcel.readDouble();
    product.productNumber = parcel.readString();
    Availability availability = Availability$$Parcelable.read(parcel, identityMap);
    product.availability = availability;
    int variantsSize = parcel.readInt();
    ArrayList<Variant> variants;
    // Any negative size, such as the -1 written for null, yields a null list, while 0 yields an
    // empty list.
    if (variantsSize < 0) {
      variants = null;
    } else {
      variants = new ArrayList<Variant>(variantsSize);
      for (int i2 = 0; i2 < variantsSize; i2++ ) {
        Variant item = Variant$$Parcelable.read(parcel, identityMap);
        variants.add(item);
      }
    }
    product.variants = variants;
    product.title = parcel.readString();
    product.localizedBaseUnit = parcel.readString();
    product.ean = parcel.readString();
    product.imageUrl = parcel.readString();
    product.numberOfRatings = parcel.readInt();
    product.productUrl = parcel.readString();
    int pricesSize = parcel.readInt();
    ArrayList<Price> prices;
    if (pricesSize < 0) {
      prices = null;
    } else {
      prices = new ArrayList<Price>(pricesSize);
      for (int i3 = 0; i3 < pricesSize; i3++ ) {
        Price item = Price$$Parcelable.read(parcel, identityMap);
        prices.add(item);
      }
    }
    product.prices = prices;
    product.brand = parcel.readString();
    product.thumbnailUrl = parcel.readString();
    identityMap.put(sign, product);
    return product;
  }

}
