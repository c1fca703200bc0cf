/*
 * Writes a single PagesImpl (current-page flag, caption, index) to an Android Parcel and reads it
 * back. It can do this on its own through CREATOR and writeToParcel, or as a nested value inside
 * PaginationImpl$$Parcelable. A shared IdentityCollection lets the same page object be written
 * once and afterwards referred to by id. An example is a page referenced both in a pages list and
 * as firstPage.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PagesImpl$$Parcelable implements Parcelable, ParcelWrapper<PagesImpl> {

    private PagesImpl pagesImpl$$0;

    public static final Parcelable.Creator<PagesImpl$$Parcelable> CREATOR = new Parcelable.Creator<PagesImpl$$Parcelable>() {
        public PagesImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PagesImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public PagesImpl$$Parcelable[] newArray(int size) {
            return new PagesImpl$$Parcelable[size];
        }
    };

    public PagesImpl$$Parcelable(PagesImpl pagesImpl$$2) {
        pagesImpl$$0 = pagesImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(pagesImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * For an instance already in identityMap$$0, only its id is written. Otherwise a new id and
     * the three fields follow, in the order read expects.
     */
    public static void write(PagesImpl pagesImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int type$$0 = identityMap$$0.getKey(pagesImpl$$1);
        if (type$$0 != -1) {
            parcel$$1.writeInt(type$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(pagesImpl$$1));
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel$$1.writeInt(pagesImpl$$1.isCurrentPage ? 1 : 0);
            parcel$$1.writeString(pagesImpl$$1.caption);
            parcel$$1.writeInt(pagesImpl$$1.index);
        }
    }

    public int describeContents() {
        return 0;
    }

    public PagesImpl getParcel() {
        return pagesImpl$$0;
    }

    public static PagesImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        PagesImpl pagesImpl$$3;
        int token$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(token$$0)) {
            if (identityMap$$1.isReserved(token$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            pagesImpl$$3 = (PagesImpl) identityMap$$1.get(token$$0);
        } else {
            // The instance is registered under a reserved id before its fields are read, and under
            // the token once complete. A token that is found but still reserved ends the read with
            // an exception instead.
            int id$$0 = identityMap$$1.reserve();
            PagesImpl pagesImpl$$4 = new PagesImpl();
            identityMap$$1.put(id$$0, pagesImpl$$4);
            // Only the value 1 reads as true; any other int gives false.
            pagesImpl$$4.isCurrentPage = parcel$$3.readInt() == 1;
            pagesImpl$$4.caption = parcel$$3.readString();
            pagesImpl$$4.index = parcel$$3.readInt();
            pagesImpl$$3 = pagesImpl$$4;
            identityMap$$1.put(token$$0, pagesImpl$$3);
        }
        return pagesImpl$$3;
    }

}
