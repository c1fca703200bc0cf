/*
 * Lets a Meta travel inside an Android Parcel through Parceler. An IdentityCollection is shared
 * across the whole object graph, so each instance is written once and later occurrences are
 * written as its key. write and read must keep the same order: key, took, total, preciseCategory,
 * the nested correction, then isMatchAll. The correction is handled by MetaCorrection$$Parcelable
 * with the same collection, so keys stay consistent between the two types.
 */
package de.prinorel.android.data.dto.search2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Meta$$Parcelable
    implements Parcelable, ParcelWrapper<Meta>
{
    public final static Parcelable.Creator<Meta$$Parcelable> CREATOR = new Meta$$Parcelable.Creator<Meta$$Parcelable>() {
        @Override
        public Meta$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read starts with a fresh collection, because keys only have meaning
            // within one parcel.
            return new Meta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Meta$$Parcelable[] newArray(int size) {
            return new Meta$$Parcelable[size];
        }
    };
    private Meta meta;

    public Meta$$Parcelable(Meta meta) {
        this.meta = meta;
    }

    @Override
    public Meta getParcel() {
        return meta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(meta, parcel, flags, new IdentityCollection());
    }

    /**
     * If meta is already in identities, only its key is written and the fields are skipped.
     * Otherwise the key returned by put comes first, followed by the fields.
     */
    public static void write(Meta meta, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities .getKey(meta);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(identities .put(meta));
        parcel .writeInt(meta.took);
        parcel .writeInt(meta.total);
        // Booleans are stored as ints. On read, only 1 becomes true.
        parcel .writeInt(((meta.preciseCategory)? 1:0));
        // Passing the same identities means a correction shared by several objects is written in
        // full once.
        MetaCorrection$$Parcelable .write(meta.correction, parcel, flags, identities);
        parcel .writeInt(((meta.isMatchAll)? 1:0));
    }

    /**
     * A key that is already filled returns the earlier instance. A key that is only reserved
     * belongs to an object still being built further up the call stack, so the read stops with the
     * loop error.
     */
    public static Meta read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel .readInt();
        if (identities .containsKey(identity)) {
            if (identities .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Meta) identities .get(identity);
        }
        // The slot is reserved and filled before nested fields are read, so a back-reference to
        // this Meta found during the correction read resolves to it.
        int id = identities .reserve();
        Meta meta = new Meta();
        identities .put(id, meta);
        int took = parcel .readInt();
        meta.took = took;
        int total = parcel .readInt();
        meta.total = total;
        meta.preciseCategory = ((parcel .readInt() == 1)? true: false);
        meta.correction = MetaCorrection$$Parcelable.read(parcel, identities);
        meta.isMatchAll = ((parcel .readInt() == 1)? true: false);
        // The instance is also stored under the key taken from the parcel, so later references to
        // that key return this object.
        identities .put(identity, meta);
        return meta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
