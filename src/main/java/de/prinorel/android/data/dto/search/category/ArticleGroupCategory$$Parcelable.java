/*
 * Lets an ArticleGroupCategory travel through an Android Parcel under the Parceler library's
 * wrapper contract. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to
 * the static write and read methods. Those methods share the collection with
 * CategoryTreeItem$$Parcelable while walking childCategories. write and read must keep the same
 * field order: identity key, identifier, categoryPath, child count and children, title, then
 * productCount.
 */
package de.prinorel.android.data.dto.search.category;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("ALL")
public class ArticleGroupCategory$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search.category.ArticleGroupCategory>
{

  /**
   * The wrapped object; writeToParcel serializes it and getParcel hands it back unchanged.
   */
  private de.prinorel.android.data.dto.search.category.ArticleGroupCategory articleGroupCategory;

  public ArticleGroupCategory$$Parcelable(de.prinorel.android.data.dto.search.category.ArticleGroupCategory articleGroupCategory) {
    this.articleGroupCategory = articleGroupCategory;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    de.prinorel.android.data.dto.search.category.ArticleGroupCategory$$Parcelable.write(articleGroupCategory, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.data.dto.search.category.ArticleGroupCategory item, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    // An object already written in this pass is written as just its key, so a shared or cyclic
    // reference is not written twice and read returns the same instance for it.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key goes out before any field, so a child that points back to this item is found
      // by getKey and written as a reference.
      parcel.writeInt(identityMap.put(item));
      parcel.writeString(item.identifier);
      parcel.writeString(item.categoryPath);
      // -1 marks a null list, while an empty list writes 0 and no children; read uses this to tell
      // null from empty.
      if (item.childCategories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.childCategories.size());
        java.util.Iterator iterator = item.childCategories.iterator();
        while (iterator.hasNext()) {
          de.prinorel.android.data.dto.search.category.CategoryTreeItem child = (de.prinorel.android.data.dto.search.category.CategoryTreeItem)iterator.next();
          // Children are written by CategoryTreeItem$$Parcelable with the same identityMap, so
          // keys are shared across the whole tree.
          de.prinorel.android.data.dto.search.category.CategoryTreeItem$$Parcelable.write(child, parcel, flags, identityMap);
        }
      }
      parcel.writeString(item.title);
      // A null count writes only -1; a value writes the flag 1 and then the number, so
      // productCount 5 becomes the ints 1, 5.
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
    return 0;
  }

  @Override
  public de.prinorel.android.data.dto.search.category.ArticleGroupCategory getParcel() {
    return articleGroupCategory;
  }

  public static final android.os.Parcelable.Creator<de.prinorel.android.data.dto.search.category.ArticleGroupCategory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.prinorel.android.data.dto.search.category.ArticleGroupCategory$$Parcelable>() {
    @Override
    public de.prinorel.android.data.dto.search.category.ArticleGroupCategory$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each unparcel starts with an empty identity map, matching the fresh map used in
      // writeToParcel.
      return new de.prinorel.android.data.dto.search.category.ArticleGroupCategory$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.prinorel.android.data.dto.search.category.ArticleGroupCategory$$Parcelable[] newArray(int size) {
      return new de.prinorel.android.data.dto.search.category.ArticleGroupCategory$$Parcelable[size];
    }
  };

  public static de.prinorel.android.data.dto.search.category.ArticleGroupCategory read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    java.util.List<de.prinorel.android.data.dto.search.category.CategoryTreeItem> childCategories;
    int identity = parcel.readInt();
    // A known key returns the instance already built; a key that is still only reserved means that
    // object is mid-construction, and read stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.data.dto.search.category.ArticleGroupCategory) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    de.prinorel.android.data.dto.search.category.ArticleGroupCategory category = new de.prinorel.android.data.dto.search.category.ArticleGroupCategory();
    identityMap.put(reservation, category);
    category.identifier = parcel.readString();
    category.categoryPath = parcel.readString();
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
    if (parcel.readInt() < 0) {
      productCount = null;
    } else {
      productCount = parcel.readInt();
    }
    category.productCount = productCount;
    de.prinorel.android.data.dto.search.category.ArticleGroupCategory result = category;
    // The finished object is stored under the key read at the start, so later references to that
    // key resolve to it.
    identityMap.put(identity, result);
    return result;
  }

}
