/*
 * Writes a ProductDetailImpl into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so that an object met twice is written once and afterwards referenced by its
 * integer key. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it through
 * the static write and read methods. Those methods hand nested content items and detail items to
 * their own Parcelable classes, using the same collection. The parcel holds the identity key, then
 * the included-components list, then the details list, and read must take the fields in exactly
 * the order write puts them.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ProductDetailImpl$$Parcelable
    implements Parcelable, ParcelWrapper<ProductDetailImpl> {

  /**
   * The wrapped object; writeToParcel serializes it and getParcel returns it unchanged.
   */
  private ProductDetailImpl productDetailImpl$$0;

  public ProductDetailImpl$$Parcelable(ProductDetailImpl productDetailImpl$$2) {
    productDetailImpl$$0 = productDetailImpl$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means keys only have meaning inside this
    // one parcel.
    write(productDetailImpl$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProductDetailImpl productDetailImpl$$1, android.os.Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an object not yet written in this pass; any other value means the object
    // is already in the parcel, so only its key is written and the reader resolves it from its own
    // collection.
    int identity$$0 = identityCollection$$0.getKey(productDetailImpl$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the object before its fields are written, so a nested reference back to it
      // is written as a key rather than recursing.
      parcel$$1.writeInt(identityCollection$$0.put(productDetailImpl$$1));
      if (productDetailImpl$$1.includedComponents == null) {
        // -1 marks a null list; an empty list writes 0 and reads back as an empty list, not null.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(productDetailImpl$$1.includedComponents.size());
        for (de.prinorel.android.application.businessobject.interfaces.content.ContentItem contentItem$$0: productDetailImpl$$1.includedComponents) {
          // Passing the same collection means a content item repeated across lists is written in
          // full only once.
          de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable.write(contentItem$$0, parcel$$1, parcelableFlags$$0, identityCollection$$0);
        }
      }
      if (productDetailImpl$$1.details == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(productDetailImpl$$1.details.size());
        for (ProductDetailImpl.ProductDetailItemImpl productDetailItemImpl$$0: productDetailImpl$$1.details) {
          ProductDetailImpl$ProductDetailItemImpl$$Parcelable.write(productDetailItemImpl$$0, parcel$$1, parcelableFlags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductDetailImpl getParcel() {
    return productDetailImpl$$0;
  }

  public static ProductDetailImpl read(Parcel parcel$$0, IdentityCollection identityCollection$$1) {
    ProductDetailImpl productDetailImpl$$4;
    int identity$$1 = parcel$$0.readInt();
    // A known key means the object was already read from this parcel; a key that is only reserved
    // means the object is still being built higher up the call chain and cannot be handed out.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductDetailImpl) identityCollection$$1.get(identity$$1);
    } else {
      // Reserving a slot and storing the empty instance before reading its fields lets nested
      // records that refer back to this object resolve to it.
      int reservation$$0 = identityCollection$$1.reserve();
      productDetailImpl$$4 = new ProductDetailImpl();
      identityCollection$$1.put(reservation$$0, productDetailImpl$$4);
      java.util.List<de.prinorel.android.application.businessobject.interfaces.content.ContentItem> al$$1;
      int count$$0 = parcel$$0.readInt();
      // Any negative count, as written for a null list, restores null; a count of 3 reads the next
      // three content item records in order.
      if (count$$0 < 0) {
        al$$1 = null;
      } else {
        al$$1 = new ArrayList<de.prinorel.android.application.businessobject.interfaces.content.ContentItem>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          de.prinorel.android.application.businessobject.interfaces.content.ContentItem contentItem$$2 = de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable.read(parcel$$0, identityCollection$$1);
          al$$1.add(contentItem$$2);
        }
      }
      productDetailImpl$$4.includedComponents = al$$1;
      java.util.List<ProductDetailImpl.ProductDetailItemImpl> al$$3;
      int count$$1 = parcel$$0.readInt();
      if (count$$1 < 0) {
        al$$3 = null;
      } else {
        al$$3 = new ArrayList<ProductDetailImpl.ProductDetailItemImpl>(count$$1);
        for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
          ProductDetailImpl.ProductDetailItemImpl productDetailItemImpl$$2 = ProductDetailImpl$ProductDetailItemImpl$$Parcelable.read(parcel$$0, identityCollection$$1);
          al$$3.add(productDetailItemImpl$$2);
        }
      }
      productDetailImpl$$4.details = al$$3;
      de.prinorel.android.application.businessobject.immutable.content.ProductDetailImpl productDetailImpl$$3 = productDetailImpl$$4;
      // Maps the key read from the parcel to the finished object so later occurrences of that key
      // return this instance.
      identityCollection$$1.put(identity$$1, productDetailImpl$$3);
      return productDetailImpl$$3;
    }
  }

  public static final Parcelable.Creator<ProductDetailImpl$$Parcelable> CREATOR = new Parcelable.Creator<ProductDetailImpl$$Parcelable>() {
    @Override
    public ProductDetailImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each unparcel starts with an empty collection, matching the fresh one that writeToParcel
      // uses.
      return new ProductDetailImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ProductDetailImpl$$Parcelable[] newArray(int size) {
      return new ProductDetailImpl$$Parcelable[size];
    }
  };
}
