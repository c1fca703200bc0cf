/*
 * Writes a PartialHit to an Android Parcel and reads it back. The list of Product hits is written
 * as a length prefix followed by each product's record, and the total and query come after it. A
 * single IdentityCollection is passed down to Product$$Parcelable, so a product appearing twice is
 * stored once and returned as the same instance on read. write and read must follow the same field
 * order.
 */
package de.prinorel.android.data.dto.search2;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.data.dto.search2.hits.Product;
import de.prinorel.android.data.dto.search2.hits.Product$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PartialHit$$Parcelable
    implements Parcelable, ParcelWrapper<PartialHit>
{
    public final static Parcelable.Creator<PartialHit$$Parcelable> CREATOR = new PartialHit$$Parcelable.Creator<PartialHit$$Parcelable>() {
        @Override
        public PartialHit$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PartialHit$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PartialHit$$Parcelable[] newArray(int size) {
            return new PartialHit$$Parcelable[size];
        }
    };
    private PartialHit partialHit;

    public PartialHit$$Parcelable(PartialHit partialHit) {
        this.partialHit = partialHit;
    }

    @Override
    public PartialHit getParcel() {
        return partialHit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every top-level write starts with an empty collection, so keys are valid only inside
        // this parcel.
        write(partialHit, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in identities is written as its key alone. Otherwise the new key comes
     * first, then the hits, total and query.
     */
    public static void write(PartialHit partialHit, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities .getKey(partialHit);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(identities .put(partialHit));
        // Null and empty lists stay distinct: null writes -1, while an empty list writes 0 and
        // reads back as an empty list.
        if (partialHit.hits == null) {
            parcel .writeInt(-1);
        } else {
            // Example: two hits write 2 and then two product records. read loops exactly that many
            // times.
            parcel .writeInt(partialHit.hits.size());
            for (Product product : partialHit.hits) {
                Product$$Parcelable .write(product, parcel, flags, identities);
            }
        }
        parcel .writeInt(partialHit.total);
        parcel .writeString(partialHit.query);
    }

    /**
     * Existing keys return the earlier instance. A key that is reserved but unfilled means the
     * object is still being built, so a loop is reported.
     */
    public static PartialHit read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel .readInt();
        if (identities .containsKey(identity)) {
            if (identities .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PartialHit) identities .get(identity);
        }
        // The slot is filled before the products are read, so any nested back-reference to this
        // PartialHit resolves to it.
        int id = identities .reserve();
        PartialHit partialHit = new PartialHit();
        identities .put(id, partialHit);
        List<Product> hits;
        int size = parcel .readInt();
        // A negative size marks a null list
        if (size < 0) {
            hits = null;
        } else {
            // The list is created with the exact capacity given by the size prefix.
            hits = new ArrayList<Product>(size);
            for (int i = 0; i < size; i++) {
                Product product;
                // Each product consumes its own record, or just a key if it was already seen, from
                // the shared identities.
                product = Product$$Parcelable .read(parcel, identities);
                hits .add(product);
            }
        }
        partialHit.hits = hits;
        int total = parcel .readInt();
        partialHit.total = total;
        String query = parcel .readString();
        partialHit.query = query;
        // The instance is also stored under the parcel's key, so later references to that key
        // return this object.
        identities .put(identity, partialHit);
        return partialHit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
