/*
 * Carries a TopCategory through an Android Parcel by way of the Parceler wrapper contract. The
 * top-level fields are handled here, but each child goes through CategoryTreeItem$$Parcelable,
 * sharing one IdentityCollection. That lets repeated references across the tree collapse to a
 * single key. The value order is identity key, identifier, categoryPath, child count with
 * children, title, productCount flag and value.
 */
package de.prinorel.android.data.dto.search.category;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("ALL")
public class TopCategory$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search.category.TopCategory>
{

  /**
   * The TopCategory that writeToParcel serializes and getParcel returns.
   */
  private de.prinorel.android.data.dto.search.category.TopCategory topCategory;

  public TopCategory$$Parcelable(de.prinorel.android.data.dto.search.category.TopCategory topCategory) {
    this.topCategory = topCategory;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A fresh identity map per top-level write keeps keys local to this parcel.
    de.prinorel.android.data.dto.search.category.TopCategory$$Parcelable.write(topCategory, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.data.dto.search.category.TopCategory item, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns this object its key, which is written first so a later reference to the same
      // object can be written as that key alone.
      parcel.writeInt(identityMap.put(item));
      parcel.writeString(item.identifier);
      parcel.writeString(item.categoryPath);
      // A null list is written as -1 with no children; an empty list is written as 0.
      if (item.childCategories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.childCategories.size());
        java.util.Iterator iterator = item.childCategories.iterator();
        while (iterator.hasNext()) {
          de.prinorel.android.data.dto.search.category.CategoryTreeItem child = (de.prinorel.android.data.dto.search.category.CategoryTreeItem)iterator.next();
          // Children use the CategoryTreeItem writer and this same map, so an object shared
          // between branches is written once.
          de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable.write(child, parcel, flags, identityMap);
        }
      }
      parcel.writeString(item.title);
      if (item.productCount == null) {
        // Layout for productCount is -1 for null, or 1 followed by the value, so 12 becomes 1, 12.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(item.productCount);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.data.dto.search.category.TopCategory getParcel() {
    return topCategory;
  }

  public static final android.os.Parcelable.Creator<de.prinorel.android.data.dto.search.category.TopCategory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.prinorel.android.data.dto.search.category.TopCategory$$Parcelable>() {
    @Override
    public de.prinorel.android.data.dto.search.category.TopCategory$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Rebuilds the object with a new, empty identity map, as writeToParcel used one.
      return new de.prinorel.android.data.dto.search.category.TopCategory$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.prinorel.android.data.dto.search.category.TopCategory$$Parcelable[] newArray(int size) {
      return new de.prinorel.android.data.dto.search.category.TopCategory$$Parcelable[size];
    }
  };

  public static de.prinorel.android.data.dto.search.category.TopCategory read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    java.util.List<de.prinorel.android.data.dto.search.category.CategoryTreeItem> childCategories;
    int identity = parcel.readInt();
    // A key already in the map returns that instance, unless it is only reserved, which means the
    // object is still being built and an exception is thrown.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.data.dto.search.category.TopCategory) identityMap.get(identity);
    }
    // The bare object is registered before reading children, so a child pointing back to it
    // resolves to this instance.
    int reservation = identityMap.reserve();
    de.prinorel.android.data.dto.search.category.TopCategory category = new de.prinorel.android.data.dto.search.category.TopCategory();
    identityMap.put(reservation, category);
    category.identifier = parcel.readString();
    category.categoryPath = parcel.readString();
    // A negative count restores null, 0 gives an empty list, and any other count reads that many
    // children in order.
    int count = parcel.readInt();
    if (count < 0) {
      childCategories = null;
    } else {
      java.util.List<de.prinorel.android.data.dto.search.category.CategoryTreeItem> list = new java.util.ArrayList<de.prinorel.android.data.dto.search.category.CategoryTreeItem>(count);
      for (int i = 0; i < count; i++) {
        de.prinorel.android.data.dto.search.category.CategoryTreeItem child = de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable.read(parcel, identityMap);
        list.add(child);
      }
      childCategories = list;
    }
    category.childCategories = childCategories;
    category.title = parcel.readString();
    Integer productCount;
    // Only a non-negative flag is followed by a value int, so only then is one read.
    if (parcel.readInt() < 0) {
      productCount = null;
    } else {
      productCount = parcel.readInt();
    }
    category.productCount = productCount;
    de.prinorel.android.data.dto.search.category.TopCategory result = category;
    // Stores the result under the key read at the start, so later references to that key return
    // it.
    identityMap.put(identity, result);
    return result;
  }

}
