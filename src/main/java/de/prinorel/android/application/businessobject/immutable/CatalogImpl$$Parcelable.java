/*
 * Lets a CatalogImpl travel through an Android Parcel as four strings: image link, description,
 * title and link, in that order. write and read share an IdentityCollection, so an instance met
 * again in the same pass is stored only as its integer key. writeToParcel and the CREATOR each
 * start a new collection for one pass. read must consume the strings in the order write emits
 * them, or values land in the wrong fields.
 */
package de.prinorel.android.application.businessobject.immutable;

public class CatalogImpl$$Parcelable
    implements android.os.Parcelable,
        org.parceler.ParcelWrapper<de.prinorel.android.application.businessobject.immutable.CatalogImpl>
{

  private de.prinorel.android.application.businessobject.immutable.CatalogImpl catalogImpl$$1;

  public CatalogImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.CatalogImpl catalogImpl$$2) {
    catalogImpl$$1 = catalogImpl$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(catalogImpl$$1, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.CatalogImpl catalogImpl$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$1) {
    // -1 means not yet written in this pass; any other value is the earlier key and is written
    // alone.
    int identity$$0 = identityMap$$1.getKey(catalogImpl$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // The fresh key goes first, then the four strings; null strings are allowed and read back as
      // null.
      parcel$$0.writeInt(identityMap$$1.put(catalogImpl$$2));
      parcel$$0.writeString(catalogImpl$$2.imageURL);
      parcel$$0.writeString(catalogImpl$$2.description);
      parcel$$0.writeString(catalogImpl$$2.title);
      parcel$$0.writeString(catalogImpl$$2.url);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.CatalogImpl getParcel() {
    return catalogImpl$$1;
  }

  public static de.prinorel.android.application.businessobject.immutable.CatalogImpl read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$2) {
    // The first int is always the key written by write.
    int identity$$1 = parcel$$1.readInt();
    // A key seen before returns the already built object, unless it is still reserved, which
    // throws ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.CatalogImpl) identityMap$$2.get(identity$$1);
    } else {
      // The empty object is stored under a reserved key before its fields are read.
      int key$$0 = identityMap$$2.reserve();
      de.prinorel.android.application.businessobject.immutable.CatalogImpl catalogImpl$$3 = new de.prinorel.android.application.businessobject.immutable.CatalogImpl();
      identityMap$$2.put(key$$0, catalogImpl$$3);
      catalogImpl$$3.imageURL = parcel$$1.readString();
      catalogImpl$$3.description = parcel$$1.readString();
      catalogImpl$$3.title = parcel$$1.readString();
      catalogImpl$$3.url = parcel$$1.readString();
      de.prinorel.android.application.businessobject.immutable.CatalogImpl catalogImpl$$1 = catalogImpl$$3;
      // Once filled, the object is also stored under the parcel's key, so later references to that
      // key return this same instance.
      identityMap$$2.put(identity$$1, catalogImpl$$1);
      return catalogImpl$$1;
    }
  }

  /**
   * Android rebuilds the wrapper through this field, each time with a new IdentityCollection.
   */
  public static final android.os.Parcelable.Creator<CatalogImpl$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CatalogImpl$$Parcelable>() {
        @Override
        public CatalogImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
          return new CatalogImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public CatalogImpl$$Parcelable[] newArray(int size) {
          return new CatalogImpl$$Parcelable[size];
        }
      };
}
