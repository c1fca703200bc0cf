/*
 * Writes a PaginationImpl to an Android Parcel and rebuilds it, nesting PagesImpl$$Parcelable for
 * each page reference and for every entry in its pages list. OrdersListImpl$$Parcelable calls the
 * static write and read with its own IdentityCollection. CREATOR and writeToParcel start a fresh
 * collection when a PaginationImpl is parcelled alone. Because the same collection is passed down,
 * a PagesImpl that appears in pages and again as firstPage is written in full only once. The
 * second time it is written as its id, so both fields read back as one instance.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaginationImpl$$Parcelable implements Parcelable, ParcelWrapper<PaginationImpl> {

    private PaginationImpl paginationImpl$$0;

    public static final Parcelable.Creator<PaginationImpl$$Parcelable> CREATOR = new Parcelable.Creator<PaginationImpl$$Parcelable>() {
        public PaginationImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PaginationImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public PaginationImpl$$Parcelable[] newArray(int size) {
            return new PaginationImpl$$Parcelable[size];
        }
    };

    public PaginationImpl$$Parcelable(PaginationImpl paginationImpl$$2) {
        paginationImpl$$0 = paginationImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paginationImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Field order here is previousPage, pages, numberOfPages, firstPage, lastPage, hasLeftGap,
     * indexOfCurrentPage, nextPage, numberOfResultsPerPage, hasRightGap. Read consumes them in
     * exactly this sequence, so reordering one side alone corrupts every later value.
     */
    public static void write(PaginationImpl paginationImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int type$$0 = identityMap$$0.getKey(paginationImpl$$1);
        if (type$$0 != -1) {
            parcel$$1.writeInt(type$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(paginationImpl$$1));
            PagesImpl$$Parcelable.write(paginationImpl$$1.previousPage, parcel$$1, flags, identityMap$$0);
            // A null list is written as size -1. For a list of three pages, the parcel holds 3
            // followed by three nested page records, each either full or a bare id.
            if (paginationImpl$$1.pages == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(paginationImpl$$1.pages.size());
                for (PagesImpl pagesImpl$$1 : paginationImpl$$1.pages) {
                    PagesImpl$$Parcelable.write(pagesImpl$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeInt(paginationImpl$$1.numberOfPages);
            PagesImpl$$Parcelable.write(paginationImpl$$1.firstPage, parcel$$1, flags, identityMap$$0);
            PagesImpl$$Parcelable.write(paginationImpl$$1.lastPage, parcel$$1, flags, identityMap$$0);
            // Booleans are stored as 1 or 0.
            parcel$$1.writeInt(paginationImpl$$1.hasLeftGap ? 1 : 0);
            parcel$$1.writeInt(paginationImpl$$1.indexOfCurrentPage);
            PagesImpl$$Parcelable.write(paginationImpl$$1.nextPage, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(paginationImpl$$1.numberOfResultsPerPage);
            parcel$$1.writeInt(paginationImpl$$1.hasRightGap ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public PaginationImpl getParcel() {
        return paginationImpl$$0;
    }

    /**
     * A token whose instance is already finished in identityMap$$1 returns the stored instance. A
     * new token builds a PaginationImpl: it is reserved and stored before any nested pages are
     * read, and stored under the token at the end.
     */
    public static PaginationImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        PaginationImpl paginationImpl$$3;
        int token$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(token$$0)) {
            if (identityMap$$1.isReserved(token$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            paginationImpl$$3 = (PaginationImpl) identityMap$$1.get(token$$0);
        } else {
            int id$$0 = identityMap$$1.reserve();
            PaginationImpl paginationImpl$$4 = new PaginationImpl();
            identityMap$$1.put(id$$0, paginationImpl$$4);
            PagesImpl value$$0;
            value$$0 = PagesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            paginationImpl$$4.previousPage = value$$0;
            // A negative size restores a null list, zero an empty one, and any positive size reads
            // that many nested pages in order.
            int int_list_size_$$0 = parcel$$3.readInt();
            List<PagesImpl> pagesImpl_collection$$0;
            if (int_list_size_$$0 < 0) {
                pagesImpl_collection$$0 = null;
            } else {
                pagesImpl_collection$$0 = new ArrayList<PagesImpl>(int_list_size_$$0);
                for (int i$$0 = 0; i$$0 < int_list_size_$$0; i$$0++) {
                    PagesImpl value$$1 = PagesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
                    pagesImpl_collection$$0.add(value$$1);
                }
            }
            paginationImpl$$4.pages = pagesImpl_collection$$0;
            paginationImpl$$4.numberOfPages = parcel$$3.readInt();
            PagesImpl value$$2;
            value$$2 = PagesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            paginationImpl$$4.firstPage = value$$2;
            PagesImpl value$$3;
            value$$3 = PagesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            paginationImpl$$4.lastPage = value$$3;
            // Only 1 counts as true, matching the 1 or 0 written by write.
            paginationImpl$$4.hasLeftGap = parcel$$3.readInt() == 1;
            paginationImpl$$4.indexOfCurrentPage = parcel$$3.readInt();
            PagesImpl value$$4;
            value$$4 = PagesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            paginationImpl$$4.nextPage = value$$4;
            paginationImpl$$4.numberOfResultsPerPage = parcel$$3.readInt();
            paginationImpl$$4.hasRightGap = parcel$$3.readInt() == 1;
            paginationImpl$$3 = paginationImpl$$4;
            identityMap$$1.put(token$$0, paginationImpl$$3);
        }
        return paginationImpl$$3;
    }

}
