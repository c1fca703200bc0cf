/*
 * Turns a ProductItemImpl into the flat value sequence of an Android Parcel and back, and wraps
 * one instance so it can travel as a Parcelable. The static write and read methods must visit the
 * fields in exactly the same order, because a Parcel stores no field names. Each nested
 * availability, variant and price is passed to its own Parcelable helper together with the same
 * IdentityCollection. That collection maps instances to integer keys, so an item met a second time
 * is written as a key alone and read back as the same object. CREATOR and writeToParcel start
 * every pass with a fresh collection.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class ProductItemImpl$$Parcelable
  implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl>
{

  /**
   * Android uses CREATOR to rebuild the wrapper. createFromParcel reads with an empty
   * IdentityCollection, so no key from an earlier parcel can resolve here.
   */
  public static final Parcelable.Creator<ProductItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<ProductItemImpl$$Parcelable>() {


    @Override
    public ProductItemImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductItemImpl$$Parcelable(ProductItemImpl$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductItemImpl$$Parcelable[] newArray(int size) {
      return new ProductItemImpl$$Parcelable[size];
    }
  };
  /**
   * The wrapped item: set by the constructor, written by writeToParcel and returned unchanged by
   * getParcel.
   */
  private de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl productItem$$0;

  public ProductItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl productItem$$2) {
    productItem$$0 = productItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A new IdentityCollection per top-level write matches the new one in createFromParcel, so
    // both sides number instances starting from the same empty state.
    ProductItemImpl$$Parcelable.write(productItem$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes the item's identity key first. The field data follows only when this collection has not
   * seen the instance before.
   */
  public static void write(de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl productItem$$2, Parcel parcel$$3, int flags, IdentityCollection identitySet$$1) {
    // getKey gives -1 for an unrecorded instance. Any other value is the key assigned earlier, and
    // writing just that key lets read hand back the object it already built.
    int identity$$3 = (int) identitySet$$1.getKey(productItem$$2);
    if (identity$$3 != -1) {
      parcel$$3.writeInt(identity$$3);
    } else {
      // The item is recorded before its fields are written. If a nested helper reaches this same
      // item again, it then emits only the key instead of recursing without end.
      identity$$3 = (int) identitySet$$1.put(productItem$$2);
      parcel$$3.writeInt(identity$$3);
      parcel$$3.writeString(productItem$$2.energyEfficiencyClass);
      // Booleans go out as 1 or 0, and read treats only 1 as true.
      parcel$$3.writeInt(productItem$$2.addToWishListIndicator ? 1 : 0);
      parcel$$3.writeDouble(productItem$$2.rating);
      parcel$$3.writeString(productItem$$2.description);
      parcel$$3.writeString(productItem$$2.alternativePackageUnitsLabel);
      de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl$$Parcelable.write(productItem$$2.availability, parcel$$3, flags, identitySet$$1);
      // Lists carry a length prefix, with -1 for a null list, so read can tell null apart from an
      // empty list (prefix 0). For example, two variants write 2 followed by each variant's own
      // data.
      if (productItem$$2.variants == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(productItem$$2.variants.size());
        for (de.prinorel.android.application.businessobject.immutable.product.VariantImpl variant$$1 : productItem$$2.variants) {
          de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable.write(variant$$1, parcel$$3, flags, identitySet$$1);
        }
      }
      // Every write from here on must stay mirrored in read. Swapping two string writes raises no
      // error, but the two values come back in each other's fields.
      parcel$$3.writeString(productItem$$2.title);
      parcel$$3.writeString(productItem$$2.addToWishListLabel);
      parcel$$3.writeString(productItem$$2.energyEfficiencyTitle);
      parcel$$3.writeString(productItem$$2.ean);
      parcel$$3.writeString(productItem$$2.deliveryHintLabel);
      if (productItem$$2.symbolImageUrls == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(productItem$$2.symbolImageUrls.size());
        for (String string$$3 : productItem$$2.symbolImageUrls) {
          parcel$$3.writeString(string$$3);
        }
      }
      parcel$$3.writeInt(productItem$$2.variant ? 1 : 0);
      parcel$$3.writeInt(productItem$$2.numberOfRatings);
      parcel$$3.writeInt(productItem$$2.energyEfficiencyAvailable ? 1 : 0);
      if (productItem$$2.prices == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(productItem$$2.prices.size());
        for (de.prinorel.android.application.businessobject.immutable.PriceImpl price$$1 : productItem$$2.prices) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.write(price$$1, parcel$$3, flags, identitySet$$1);
        }
      }
      parcel$$3.writeInt(productItem$$2.hasAlternativePackageUnits ? 1 : 0);
      parcel$$3.writeInt(productItem$$2.extendedWarrantyAvailable ? 1 : 0);
      parcel$$3.writeString(productItem$$2.brand);
      parcel$$3.writeInt(productItem$$2.orderingToStoreForbidden ? 1 : 0);
      parcel$$3.writeString(productItem$$2.productNumber);
      parcel$$3.writeString(productItem$$2.localizedBaseUnit);
      parcel$$3.writeString(productItem$$2.energyEfficiencyLabelUrl);
      if (productItem$$2.highlights == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(productItem$$2.highlights.size());
        for (String string$$4 : productItem$$2.highlights) {
          parcel$$3.writeString(string$$4);
        }
      }
      if (productItem$$2.imageURLs == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(productItem$$2.imageURLs.size());
        for (String string$$5 : productItem$$2.imageURLs) {
          parcel$$3.writeString(string$$5);
        }
      }
      parcel$$3.writeString(productItem$$2.energyEfficiencySymbolUrl);
      parcel$$3.writeString(productItem$$2.deliveryHint);
      parcel$$3.writeString(productItem$$2.productUrl);
      if (productItem$$2.alternativePackageUnits == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(productItem$$2.alternativePackageUnits.size());
        for (de.prinorel.android.application.businessobject.immutable.product.VariantImpl variant$$2 : productItem$$2.alternativePackageUnits) {
          de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable.write(variant$$2, parcel$$3, flags, identitySet$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 states that the written contents hold no file descriptors.
    return 0;
  }

  @Override
  public ProductItemImpl getParcel() {
    return productItem$$0;
  }

  /**
   * Reads the key that write put first. A known key returns the instance already built for it.
   * Otherwise the item is created and its fields are read back in write's order.
   */
  public static de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl read(Parcel parcel$$4, IdentityCollection identitySet$$2) {
    int identity$$4 = parcel$$4.readInt();
    de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl productItem$$1 = null;
    if (identitySet$$2.containsKey(identity$$4)) {
      // A key that is only reserved has no finished instance behind it, so reading stops with an
      // exception instead of returning an unusable object.
      if (identitySet$$2.isReserved(identity$$4)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      productItem$$1 = (de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl) identitySet$$2.get(identity$$4);
    } else {
      // The new, still empty item is registered before any field is read, so nested reads that
      // refer back to it find an object.
      int reservation$$1 = identitySet$$2.reserve();
      productItem$$1 = new de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl();
      identitySet$$2.put(reservation$$1, productItem$$1);
      productItem$$1.energyEfficiencyClass = parcel$$4.readString();
      productItem$$1.addToWishListIndicator = parcel$$4.readInt() == 1;
      productItem$$1.rating = parcel$$4.readDouble();
      productItem$$1.description = parcel$$4.readString();
      productItem$$1.alternativePackageUnitsLabel = parcel$$4.readString();
      de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl availability = de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl$$Parcelable.read(parcel$$4, identitySet$$2);
      productItem$$1.availability = availability;
      // A negative count leaves the list null. Otherwise an ArrayList sized to the count is filled
      // by that many nested reads; a count of 0 gives an empty list.
      int int$$1 = parcel$$4.readInt();
      java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.product.VariantImpl> list$$1;
      if (int$$1 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.product.VariantImpl>(int$$1);
        for (int i$$3 = 0; i$$3 < int$$1; i$$3++) {
          de.prinorel.android.application.businessobject.immutable.product.VariantImpl variant$$3 = de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable.read(parcel$$4, identitySet$$2);
          list$$1.add(variant$$3);
        }
      }
      productItem$$1.variants = list$$1;
      productItem$$1.title = parcel$$4.readString();
      productItem$$1.addToWishListLabel = parcel$$4.readString();
      productItem$$1.energyEfficiencyTitle = parcel$$4.readString();
      productItem$$1.ean = parcel$$4.readString();
      productItem$$1.deliveryHintLabel = parcel$$4.readString();
      // The string lists follow the same -1-for-null prefix rule, with each element read as a
      // plain string.
      int int$$2 = parcel$$4.readInt();
      java.util.ArrayList<String> list$$2;
      if (int$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new java.util.ArrayList<String>(int$$2);
        for (int i$$4 = 0; i$$4 < int$$2; i$$4++) {
          list$$2.add(parcel$$4.readString());
        }
      }
      productItem$$1.symbolImageUrls = list$$2;
      productItem$$1.variant = parcel$$4.readInt() == 1;
      productItem$$1.numberOfRatings = parcel$$4.readInt();
      productItem$$1.energyEfficiencyAvailable = parcel$$4.readInt() == 1;
      int int$$3 = parcel$$4.readInt();
      java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl> list$$3;
      if (int$$3 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl>(int$$3);
        for (int i$$5 = 0; i$$5 < int$$3; i$$5++) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl price$$2 = de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.read(parcel$$4, identitySet$$2);
          list$$3.add(price$$2);
        }
      }
      productItem$$1.prices = list$$3;
      productItem$$1.hasAlternativePackageUnits = parcel$$4.readInt() == 1;
      productItem$$1.extendedWarrantyAvailable = parcel$$4.readInt() == 1;
      productItem$$1.brand = parcel$$4.readString();
      productItem$$1.orderingToStoreForbidden = parcel$$4.readInt() == 1;
      productItem$$1.productNumber = parcel$$4.readString();
      productItem$$1.localizedBaseUnit = parcel$$4.readString();
      productItem$$1.energyEfficiencyLabelUrl = parcel$$4.readString();
      int int$$4 = parcel$$4.readInt();
      java.util.ArrayList<String> list$$4;
      if (int$$4 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new java.util.ArrayList<String>(int$$4);
        for (int i$$6 = 0; i$$6 < int$$4; i$$6++) {
          list$$4.add(parcel$$4.readString());
        }
      }
      productItem$$1.highlights = list$$4;
      int int$$5 = parcel$$4.readInt();
      java.util.ArrayList<String> list$$5;
      if (int$$5 < 0) {
        list$$5 = null;
      } else {
        list$$5 = new java.util.ArrayList<String>(int$$5);
        for (int i$$7 = 0; i$$7 < int$$5; i$$7++) {
          list$$5.add(parcel$$4.readString());
        }
      }
      productItem$$1.imageURLs = list$$5;
      productItem$$1.energyEfficiencySymbolUrl = parcel$$4.readString();
      productItem$$1.deliveryHint = parcel$$4.readString();
      productItem$$1.productUrl = parcel$$4.readString();
      int int$$6 = parcel$$4.readInt();
      java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.product.VariantImpl> list$$6;
      if (int$$6 < 0) {
        list$$6 = null;
      } else {
        list$$6 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.product.VariantImpl>(int$$6);
        for (int i$$8 = 0; i$$8 < int$$6; i$$8++) {
          de.prinorel.android.application.businessobject.immutable.product.VariantImpl variant$$4 = de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable.read(parcel$$4, identitySet$$2);
          list$$6.add(variant$$4);
        }
      }
      productItem$$1.alternativePackageUnits = list$$6;
      de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl productItem$$2 = productItem$$1;
      // The item is also stored under the key taken from the parcel, which is the key that later
      // back-references in the stream carry.
      identitySet$$2.put(identity$$4, productItem$$2);
      return productItem$$2;
    }
    // Reached only when the key was already present, so the shared instance is returned without
    // reading any fields.
    return productItem$$1;
  }
}
