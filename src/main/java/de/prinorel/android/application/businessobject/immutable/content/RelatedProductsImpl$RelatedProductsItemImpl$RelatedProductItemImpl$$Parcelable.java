/*
 * Turns a single related-product entry into Parcel data and back: rating, rating count, product
 * number, availability, title, prices and thumbnail URL. Availability and each price go through
 * their own wrappers' static write and read with the same IdentityCollection. A price or
 * availability object shared by several entries is therefore written in full once and afterwards
 * only referenced by key. The read side creates an empty instance and fills its fields straight
 * from the parcel, in the exact order the write side emits them.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl>
{

    /**
     * The wrapped entry, returned unchanged by getParcel.
     */
    private RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl relatedProductItem$$0;

    public RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable(RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl relatedProductItem$$2) {
        relatedProductItem$$0 = relatedProductItem$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(relatedProductItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * After the identity key, a new entry writes a double, an int and a string, then the
     * availability record and the title. Next come the price count with its records, and finally
     * the thumbnail URL. Swapping any two writes here without the same change in read shifts every
     * later value.
     */
    public static void write(RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl relatedProductItem$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(relatedProductItem$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt((identity$$0));
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(relatedProductItem$$1)));
            parcel$$1 .writeDouble(relatedProductItem$$1 .rating);
            parcel$$1 .writeInt((relatedProductItem$$1 .numberOfRatings));
            parcel$$1 .writeString(relatedProductItem$$1 .productNumber);
            // Availability is nested through its own wrapper rather than written as a plain value,
            // so it also takes part in key-based sharing.
            AvailabilityImpl$$Parcelable.write(relatedProductItem$$1 .availability, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(relatedProductItem$$1 .title);
            // -1 marks a null price list; otherwise the size comes before the records, so two
            // prices give 2 followed by two price records.
            if (relatedProductItem$$1 .prices == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt((relatedProductItem$$1 .prices.size()));
                for (PriceImpl priceImpl$$0 : relatedProductItem$$1 .prices) {
                    PriceImpl$$Parcelable.write(priceImpl$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString(relatedProductItem$$1 .thumbnailUrl);
        }
    }

    public int describeContents() {
        return  0;
    }

    public RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl getParcel() {
        return relatedProductItem$$0;
    }

    public static final Parcelable.Creator<RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable>() {


        public RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable(read(parcel$$3, (new org.parceler.IdentityCollection())));
        }

        public RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable[] newArray(int size) {
            return new RelatedProductsImpl$RelatedProductsItemImpl$RelatedProductItemImpl$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Returns an earlier instance for a key already seen. For a new key it reads the fields in
     * write order into a fresh entry and registers it under the key from the parcel before
     * returning.
     */
    public static RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl) identityMap$$1 .get(identity$$1));
        } else {
            // Registering the empty entry under a reserved key before the nested availability and
            // price reads keeps it in the map while those reads run.
            int key$$2 = identityMap$$1 .reserve();
            RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl relatedProductItem$$3 = new RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl();
            identityMap$$1 .put(key$$2, relatedProductItem$$3);
            relatedProductItem$$3 .rating = parcel$$5 .readDouble();
            relatedProductItem$$3 .numberOfRatings = parcel$$5 .readInt();
            relatedProductItem$$3 .productNumber = parcel$$5 .readString();
            AvailabilityImpl availabilityImpl$$0 = AvailabilityImpl$$Parcelable.read(parcel$$5, identityMap$$1);
            relatedProductItem$$3 .availability = availabilityImpl$$0;
            relatedProductItem$$3 .title = parcel$$5 .readString();
            List<PriceImpl> prices$$1;
            int int$$0 = parcel$$5 .readInt();
            // A negative count gives back a null list, which getPrices later turns into an empty
            // list.
            if (int$$0 < 0) {
                prices$$1 = null;
            } else {
                prices$$1 = new ArrayList<PriceImpl>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    PriceImpl priceImpl$$1;
                    priceImpl$$1 = PriceImpl$$Parcelable.read(parcel$$5, identityMap$$1);
                    prices$$1 .add(priceImpl$$1);
                }
            }
            relatedProductItem$$3 .prices = prices$$1;
            relatedProductItem$$3 .thumbnailUrl = parcel$$5 .readString();
            // Once all fields are set, the entry is stored under the key read at the start, so
            // later records carrying that key return this same object.
            RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl relatedProductItem$$2 = relatedProductItem$$3;
            identityMap$$1 .put(identity$$1, relatedProductItem$$2);
            return relatedProductItem$$2;
        }
    }

}
