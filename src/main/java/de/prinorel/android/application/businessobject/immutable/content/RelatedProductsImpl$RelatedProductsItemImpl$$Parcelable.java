/*
 * Writes a RelatedProductsItemImpl, its title and its list of product items into a Parcel and
 * reads them back. One IdentityCollection is kept for a whole write or read, so a repeated
 * instance is stored once and restored as the same object. The section-level wrapper calls the
 * static write and read here for each section, and these in turn call the product-item wrapper for
 * each entry. The field order on both sides is key, title, item count, then the items.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<RelatedProductsImpl.RelatedProductsItemImpl>
{

    /**
     * The wrapped section; getParcel returns it as passed to the constructor.
     */
    private RelatedProductsImpl.RelatedProductsItemImpl relatedProductsItem$$0;

    public RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable(RelatedProductsImpl.RelatedProductsItemImpl relatedProductsItem$$2) {
        relatedProductsItem$$0 = relatedProductsItem$$2;
    }

    /**
     * Starts a new IdentityCollection for each top-level write; nested calls reuse the collection
     * passed to them instead.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(relatedProductsItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Emits only the existing key when the map already holds this instance. Otherwise it emits a
     * newly assigned key, the title string and the item count, -1 when the list is null. Then it
     * writes one product record per item, or only a key for an item seen before.
     */
    public static void write(RelatedProductsImpl.RelatedProductsItemImpl relatedProductsItem$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(relatedProductsItem$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt((identity$$0));
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(relatedProductsItem$$1)));
            parcel$$1 .writeString(relatedProductsItem$$1 .title);
            if (relatedProductsItem$$1 .items == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt((relatedProductsItem$$1 .items.size()));
                for (RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl relatedProductItemImpl$$0 : relatedProductsItem$$1 .items) {
                    RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable.write(relatedProductItemImpl$$0, parcel$$1, flags, identityMap$$0);
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public RelatedProductsImpl.RelatedProductsItemImpl getParcel() {
        return relatedProductsItem$$0;
    }

    /**
     * Rebuilds the wrapper from a parcel using a new IdentityCollection, so keys from one parcel
     * are never matched against another.
     */
    public static final Parcelable.Creator<RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable>() {


        public RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable(read(parcel$$3, (new org.parceler.IdentityCollection())));
        }

        public RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable[] newArray(int size) {
            return new RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Must read exactly what write produced. A known key returns the earlier instance without
     * reading further. A new key is followed by the title, a count and that many product records.
     */
    public static RelatedProductsImpl.RelatedProductsItemImpl read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means an object is being resolved while
            // still under construction, and reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RelatedProductsImpl.RelatedProductsItemImpl) identityMap$$1 .get(identity$$1));
        } else {
            int key$$2 = identityMap$$1 .reserve();
            RelatedProductsImpl.RelatedProductsItemImpl relatedProductsItem$$3 = new RelatedProductsImpl.RelatedProductsItemImpl();
            identityMap$$1 .put(key$$2, relatedProductsItem$$3);
            relatedProductsItem$$3 .title = parcel$$5 .readString();
            List<RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl> items$$1;
            int int$$0 = parcel$$5 .readInt();
            // A negative count is the null marker from write, so null stays distinct from an empty
            // list; for example, -1 gives null and 0 gives an empty ArrayList.
            if (int$$0 < 0) {
                items$$1 = null;
            } else {
                items$$1 = new ArrayList<RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl relatedProductItemImpl$$1;
                    relatedProductItemImpl$$1 = RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable.read(parcel$$5, identityMap$$1);
                    items$$1 .add(relatedProductItemImpl$$1);
                }
            }
            relatedProductsItem$$3 .items = items$$1;
            RelatedProductsImpl.RelatedProductsItemImpl relatedProductsItem$$2 = relatedProductsItem$$3;
            identityMap$$1 .put(identity$$1, relatedProductsItem$$2);
            return relatedProductsItem$$2;
        }
    }

}
