/*
 * Moves a CategoryTreeItem and its whole subtree through an Android Parcel under the Parceler
 * wrapper contract. The static write and read recurse into themselves for each entry of
 * childCategories. Both pass one IdentityCollection along, so an object reached twice is written
 * once and rebuilt as one instance. The two methods must read and write the same sequence of
 * values, or every later field is misread.
 */
package de.prinorel.android.data.dto.search.category;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("ALL")
public class CategoryTreeItem$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search.category.CategoryTreeItem>
{

  /**
   * Object given to the constructor and returned by getParcel.
   */
  private de.prinorel.android.data.dto.search.category.CategoryTreeItem categoryTreeItem;

  public CategoryTreeItem$$Parcelable(de.prinorel.android.data.dto.search.category.CategoryTreeItem categoryTreeItem) {
    this.categoryTreeItem = categoryTreeItem;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write begins with an empty identity map, so keys only link objects inside
    // this one parcel.
    de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable.write(categoryTreeItem, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.data.dto.search.category.CategoryTreeItem item, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(item));
      parcel.writeString(item.identifier);
      parcel.writeString(item.categoryPath);
      if (item.childCategories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.childCategories.size());
        java.util.Iterator iterator = item.childCategories.iterator();
        while (iterator.hasNext()) {
          de.prinorel.android.data.dto.search.category.CategoryTreeItem child = (de.prinorel.android.data.dto.search.category.CategoryTreeItem)iterator.next();
          // Recursion depth follows the depth of the category tree, and siblings are written in
          // iterator order.
          CategoryTreeItem$$Parcelable.write(child, parcel, flags, identityMap);
        }
      }
      parcel.writeString(item.title);
      if (item.productCount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(item.productCount);
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public de.prinorel.android.data.dto.search.category.CategoryTreeItem getParcel() {
    return categoryTreeItem;
  }

  public static final android.os.Parcelable.Creator<de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable>() {
    @Override
    public de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Pairs with writeToParcel: a new, empty identity map for each object read back.
      return new de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable[] newArray(int size) {
      return new de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable[size];
    }
  };

  public static de.prinorel.android.data.dto.search.category.CategoryTreeItem read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    java.util.List<de.prinorel.android.data.dto.search.category.CategoryTreeItem> childCategories;
    int identity = parcel.readInt();
    // A key read earlier yields the cached instance; if it is only reserved, the object is still
    // being built and an exception is thrown instead.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.data.dto.search.category.CategoryTreeItem) identityMap.get(identity);
    }
    // The empty item is placed in the map before its fields and children are read, so a child that
    // refers back to it gets this same object.
    int reservation = identityMap.reserve();
    de.prinorel.android.data.dto.search.category.CategoryTreeItem item = new de.prinorel.android.data.dto.search.category.CategoryTreeItem();
    identityMap.put(reservation, item);
    item.identifier = parcel.readString();
    item.categoryPath = parcel.readString();
    // Negative restores null, 0 an empty list, and a count n reads n children in order; for
    // example 2 reads two children recursively.
    int count = parcel.readInt();
    if (count < 0) {
      childCategories = null;
    } else {
      java.util.List<de.prinorel.android.data.dto.search.category.CategoryTreeItem> list = new java.util.ArrayList<de.prinorel.android.data.dto.search.category.CategoryTreeItem>(count);
      for (int i = 0; i < count; i++) {
        de.prinorel.android.data.dto.search.category.CategoryTreeItem child = CategoryTreeItem$$Parcelable.read(parcel, identityMap);
        list.add(child);
      }
      childCategories = list;
    }
    item.childCategories = childCategories;
    item.title = parcel.readString();
    Integer productCount;
    // The flag int is read first and the value only when the flag is not negative, mirroring -1,
    // or 1 then the value, in write.
    if (parcel.readInt() < 0) {
      productCount = null;
    } else {
      productCount = parcel.readInt();
    }
    item.productCount = productCount;
    de.prinorel.android.data.dto.search.category.CategoryTreeItem result = item;
    // Registers the completed item under the key read at the start, for later back-references in
    // the same parcel.
    identityMap.put(identity, result);
    return result;
  }

}
