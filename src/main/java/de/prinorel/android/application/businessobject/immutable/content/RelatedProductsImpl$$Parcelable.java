/*
 * Flattens a RelatedProductsImpl and its list of sections into an Android Parcel and rebuilds it,
 * wrapping the object so it can be passed wherever a Parcelable is expected. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand it down through the static write or read.
 * Those methods pass the same collection to the section wrapper, so an instance reached twice is
 * stored once and later referenced by its key. The write side and the read side must handle the
 * same values in the same order.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RelatedProductsImpl$$Parcelable
    implements Parcelable, ParcelWrapper<RelatedProductsImpl>
{

    /**
     * The wrapped object; set by the constructor and handed back unchanged by getParcel.
     */
    private RelatedProductsImpl relatedProducts$$0;

    public RelatedProductsImpl$$Parcelable(RelatedProductsImpl relatedProducts$$2) {
        relatedProducts$$0 = relatedProducts$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(relatedProducts$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first. An object already in the map costs one int. Otherwise a new
     * key is taken and the section count follows, -1 for a null list, then each section in order.
     * For two sections the parcel holds: key, 2, section record, section record.
     */
    public static void write(RelatedProductsImpl relatedProducts$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(relatedProducts$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt((identity$$0));
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(relatedProducts$$1)));
            if (relatedProducts$$1 .sections == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt((relatedProducts$$1 .sections.size()));
                for (RelatedProductsImpl.RelatedProductsItemImpl relatedProductsItemImpl$$0 : relatedProducts$$1 .sections) {
                    RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable.write(relatedProductsItemImpl$$0, parcel$$1, flags, identityMap$$0);
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public RelatedProductsImpl getParcel() {
        return relatedProducts$$0;
    }

    public static final Parcelable.Creator<RelatedProductsImpl$$Parcelable> CREATOR = new Parcelable.Creator<RelatedProductsImpl$$Parcelable>() {


        public RelatedProductsImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new RelatedProductsImpl$$Parcelable(read(parcel$$3, (new org.parceler.IdentityCollection())));
        }

        public RelatedProductsImpl$$Parcelable[] newArray(int size) {
            return new RelatedProductsImpl$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Reads the key and, if it is already known, returns the instance built for it earlier without
     * reading more. Otherwise it reads a count and that many sections. A count of -1 restores null
     * rather than an empty list, and 0 restores an empty list.
     */
    public static RelatedProductsImpl read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RelatedProductsImpl) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered under a reserved key before any section is read. It
            // is registered under the key from the parcel only once its sections are set.
            int key$$2 = identityMap$$1 .reserve();
            RelatedProductsImpl relatedProducts$$3 = new RelatedProductsImpl();
            identityMap$$1 .put(key$$2, relatedProducts$$3);
            List<RelatedProductsImpl.RelatedProductsItemImpl> sections$$1;
            int int$$0 = parcel$$5 .readInt();
            if (int$$0 < 0) {
                sections$$1 = null;
            } else {
                sections$$1 = new ArrayList<RelatedProductsImpl.RelatedProductsItemImpl>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    RelatedProductsImpl.RelatedProductsItemImpl relatedProductsItemImpl$$1;
                    relatedProductsItemImpl$$1 = RelatedProductsImpl$RelatedProductsItemImpl$$Parcelable.read(parcel$$5, identityMap$$1);
                    sections$$1 .add(relatedProductsItemImpl$$1);
                }
            }
            relatedProducts$$3 .sections = sections$$1;
            RelatedProductsImpl relatedProducts$$2 = relatedProducts$$3;
            identityMap$$1 .put(identity$$1, relatedProducts$$2);
            return relatedProducts$$2;
        }
    }

}
