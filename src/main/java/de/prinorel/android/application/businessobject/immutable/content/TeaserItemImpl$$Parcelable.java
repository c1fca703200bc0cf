/*
 * Writes a TeaserItemImpl, made of an image item and a URL, into a Parcel and reads it back,
 * wrapping it as a Parcelable. The image goes through the image wrapper's static write and read
 * with the same IdentityCollection. An image shared by several teasers is therefore written once
 * and later referenced by key.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TeaserItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<TeaserItemImpl>
{

    private TeaserItemImpl teaserItem$$0;

    public TeaserItemImpl$$Parcelable(TeaserItemImpl teaserItem$$2) {
        teaserItem$$0 = teaserItem$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(teaserItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A teaser already in the map is written as its key only. A new one gets a key, then the image
     * record, then the URL string, which is the order read expects.
     */
    public static void write(TeaserItemImpl teaserItem$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(teaserItem$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt((identity$$0));
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(teaserItem$$1)));
            ImageItemImpl$$Parcelable.write(teaserItem$$1 .image, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(teaserItem$$1 .url);
        }
    }

    public int describeContents() {
        return  0;
    }

    public TeaserItemImpl getParcel() {
        return teaserItem$$0;
    }

    public static final Parcelable.Creator<TeaserItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<TeaserItemImpl$$Parcelable>() {


        public TeaserItemImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new TeaserItemImpl$$Parcelable(read(parcel$$3, (new org.parceler.IdentityCollection())));
        }

        public TeaserItemImpl$$Parcelable[] newArray(int size) {
            return new TeaserItemImpl$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Mirrors write: a known key yields the earlier teaser, and an unknown key leads to reading
     * the image and the URL. A key that is reserved but not yet filled stops reading with an
     * exception.
     */
    public static TeaserItemImpl read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TeaserItemImpl) identityMap$$1 .get(identity$$1));
        } else {
            // The empty teaser is put in the map before the image is read. It is stored under the
            // parcel's key only after both fields are set.
            int key$$2 = identityMap$$1 .reserve();
            TeaserItemImpl teaserItem$$3 = new TeaserItemImpl();
            identityMap$$1 .put(key$$2, teaserItem$$3);
            ImageItemImpl imageItemImpl$$0 = ImageItemImpl$$Parcelable.read(parcel$$5, identityMap$$1);
            teaserItem$$3 .image = imageItemImpl$$0;
            teaserItem$$3 .url = parcel$$5 .readString();
            TeaserItemImpl teaserItem$$2 = teaserItem$$3;
            identityMap$$1 .put(identity$$1, teaserItem$$2);
            return teaserItem$$2;
        }
    }

}
