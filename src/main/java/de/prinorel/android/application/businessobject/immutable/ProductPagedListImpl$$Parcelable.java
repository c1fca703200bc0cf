/*
 * Writes a ProductPagedListImpl into a Parcel and rebuilds it. The record holds an identity int,
 * four int counters, and then three lists, items, itemsNew and filterGroups, whose elements go
 * through their own types' static write and read. One IdentityCollection is passed through every
 * nested call, so an object appearing twice in the graph is written once and afterwards only as
 * its key. writeToParcel and the CREATOR start a fresh collection, and read consumes values in
 * write's order.
 */
package de.prinorel.android.application.businessobject.immutable;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.data.dto.search2.hits.Product$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductPagedListImpl$$Parcelable implements Parcelable, ParcelWrapper<ProductPagedListImpl> {

/**
 * The wrapped instance that writeToParcel serializes and getParcel returns.
 */
private ProductPagedListImpl productPagedList;

public ProductPagedListImpl$$Parcelable(ProductPagedListImpl productPagedList) {
      this.productPagedList = productPagedList;
    }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    ProductPagedListImpl$$Parcelable.write(productPagedList, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProductPagedListImpl object$$0, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(object$$0);
    if (identity$$0 != -1) {
      // Already written: only the reference is stored
      parcel$$0.writeInt(identity$$0);
    } else {
      // The list's key is registered before any element, so an element reached again later in the
      // graph is written as just its key.
      parcel$$0.writeInt(identityMap$$0.put(object$$0));
      // Counter order is resultCount, pageCount, resultsPerPage, currentPage, matching the reads
      // in read.
      parcel$$0.writeInt(object$$0.resultCount);
      parcel$$0.writeInt(object$$0.pageCount);
      parcel$$0.writeInt(object$$0.resultsPerPage);
      parcel$$0.writeInt(object$$0.currentPage);
      // Lists are written as size (-1 for null) followed by the elements
      if (object$$0.items == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(object$$0.items.size());
        // Each element goes through ProductImpl's static write with the shared collection and
        // flags.
        for (de.prinorel.android.application.businessobject.immutable.product.ProductImpl item$$4 : object$$0.items) {
          de.prinorel.android.application.businessobject.immutable.product.ProductImpl$$Parcelable.write(item$$4, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      // Uses the same encoding as items: null writes -1, an empty list writes 0, and a two-element
      // list writes 2 followed by two element records.
      if (object$$0.itemsNew == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(object$$0.itemsNew.size());
        for (de.prinorel.android.data.dto.search2.hits.Product item$$5 : object$$0.itemsNew) {
          Product$$Parcelable.write(item$$5, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      // Filter groups come last, so read must consume them after both product lists.
      if (object$$0.filterGroups == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(object$$0.filterGroups.size());
        for (de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl item$$6 : object$$0.filterGroups) {
          de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable.write(item$$6, parcel$$0, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductPagedListImpl getParcel() {
    return productPagedList;
  }

  public static ProductPagedListImpl read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity$$1 = parcel$$0.readInt();
    // A known identity returns the already built list, or throws if that list is still under
    // construction higher up.
    if (identityMap$$0.containsKey(identity$$1)) {
      if (identityMap$$0.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductPagedListImpl) identityMap$$0.get(identity$$1);
    }
    // The empty instance is stored under a reserved key before any nested element is read.
    int key$$0 = identityMap$$0.reserve();
    ProductPagedListImpl productPagedList = new ProductPagedListImpl();
    identityMap$$0.put(key$$0, productPagedList);
    productPagedList.resultCount = parcel$$0.readInt();
    productPagedList.pageCount = parcel$$0.readInt();
    productPagedList.resultsPerPage = parcel$$0.readInt();
    productPagedList.currentPage = parcel$$0.readInt();
    List<de.prinorel.android.application.businessobject.immutable.product.ProductImpl> list$$4;
    int size$$4 = parcel$$0.readInt();
    // Any negative size, not only -1, reads as null. Null and empty lists therefore stay distinct
    // through the round trip: -1 gives null, 0 gives an empty ArrayList.
    if (size$$4 < 0) {
      list$$4 = null;
    } else {
      // Presizes the list to the count read, then reads exactly that many element records.
      list$$4 = new ArrayList<de.prinorel.android.application.businessobject.immutable.product.ProductImpl>(size$$4);
      for (int i$$5 = 0; i$$5 < size$$4; i$$5++) {
        de.prinorel.android.application.businessobject.immutable.product.ProductImpl item$$4;
        item$$4 = de.prinorel.android.application.businessobject.immutable.product.ProductImpl$$Parcelable.read(parcel$$0, identityMap$$0);
        list$$4.add(item$$4);
      }
    }
    productPagedList.items = list$$4;
    List<de.prinorel.android.data.dto.search2.hits.Product> list$$5;
    int size$$5 = parcel$$0.readInt();
    if (size$$5 < 0) {
      list$$5 = null;
    } else {
      list$$5 = new ArrayList<de.prinorel.android.data.dto.search2.hits.Product>(size$$5);
      for (int i$$6 = 0; i$$6 < size$$5; i$$6++) {
        de.prinorel.android.data.dto.search2.hits.Product item$$5;
        // itemsNew holds a different element type, so its records are read with
        // Product$$Parcelable, again with the shared collection.
        item$$5 = Product$$Parcelable.read(parcel$$0, identityMap$$0);
        list$$5.add(item$$5);
      }
    }
    productPagedList.itemsNew = list$$5;
    List<de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl> list$$6;
    int size$$6 = parcel$$0.readInt();
    if (size$$6 < 0) {
      list$$6 = null;
    } else {
      list$$6 = new ArrayList<de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl>(size$$6);
      for (int i$$7 = 0; i$$7 < size$$6; i$$7++) {
        de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl item$$6;
        item$$6 = de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable.read(parcel$$0, identityMap$$0);
        list$$6.add(item$$6);
      }
    }
    productPagedList.filterGroups = list$$6;
    ProductPagedListImpl productPagedList1 = productPagedList;
    // Stores the complete list under the parcel's identity so later back-references in this read
    // resolve to it.
    identityMap$$0.put(identity$$1, productPagedList1);
    return productPagedList1;
  }

  public static final Parcelable.Creator<ProductPagedListImpl$$Parcelable> CREATOR = new Parcelable.Creator<ProductPagedListImpl$$Parcelable>() {
      @Override
      public ProductPagedListImpl$$Parcelable createFromParcel(Parcel parcel$$1) {
        // Each call starts its own collection, so back-references resolve only within one parcel
        // read.
        return new ProductPagedListImpl$$Parcelable(ProductPagedListImpl$$Parcelable.read(parcel$$1, new IdentityCollection()));
      }

      @Override
      public ProductPagedListImpl$$Parcelable[] newArray(int size) {
        return new ProductPagedListImpl$$Parcelable[size];
      }
    };
}
