/*
 * Flattens a Buckets facet entry, including the fields it inherits from BaseFacet, into an Android
 * Parcel and rebuilds it. writeToParcel and CREATOR start the static write and read with a fresh
 * IdentityCollection. read reserves and registers the new instance before its nested Sort record
 * is read, and write sends just the identity key for an object already in the collection. The
 * fields are public and accessed directly, and read must take them in exactly the order write
 * emits them.
 */
package de.prinorel.android.data.dto.search2.facets;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Buckets$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.facets.Buckets> {

    private de.prinorel.android.data.dto.search2.facets.Buckets buckets$$0;

    /**
     * Android looks up this static CREATOR to unmarshal the wrapper from a parcel.
     */
    public static final Parcelable.Creator<de.prinorel.android.data.dto.search2.facets.Buckets$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.data.dto.search2.facets.Buckets$$Parcelable>() {
        @Override
        public de.prinorel.android.data.dto.search2.facets.Buckets$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.data.dto.search2.facets.Buckets$$Parcelable(de.prinorel.android.data.dto.search2.facets.Buckets$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }
    
        @Override
        public de.prinorel.android.data.dto.search2.facets.Buckets$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.data.dto.search2.facets.Buckets$$Parcelable[size];
        }
    };

    /**
     * Reads an identity key, then either returns the instance already known for it or builds a new
     * Buckets from the stream. The field order is path, selectedNext, sortType, sortField, count,
     * subItem, from, to, sort, value, selected, displayName, name, isReset, type, status, and any
     * change must be made identically in write.
     */
    public static de.prinorel.android.data.dto.search2.facets.Buckets read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
        int int$$0 = parcel$$4.readInt();
        de.prinorel.android.data.dto.search2.facets.Buckets buckets$$3;
        if (identityCollection$$1.containsKey(int$$0)) {
            // A reserved key belongs to an object still being built, so a reference to it cannot
            // be resolved and reading stops.
            if (identityCollection$$1.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            buckets$$3 = (de.prinorel.android.data.dto.search2.facets.Buckets)identityCollection$$1.get(int$$0);
        } else {
            // Registering the instance before the Sort read lets a nested reference back to this
            // Buckets resolve to the same object.
            int id$$3 = identityCollection$$1.reserve();
            de.prinorel.android.data.dto.search2.facets.Buckets instance$$0 = new de.prinorel.android.data.dto.search2.facets.Buckets();
            identityCollection$$1.put(id$$3, instance$$0);
            instance$$0.path = parcel$$4.readString();
            // Booleans travel as ints, and only 1 reads as true.
            instance$$0.selectedNext = parcel$$4.readInt() == 1;
            instance$$0.sortType = parcel$$4.readString();
            instance$$0.sortField = parcel$$4.readString();
            instance$$0.count = parcel$$4.readInt();
            instance$$0.subItem = parcel$$4.readInt() == 1;
            // The int before each nullable Double is a presence flag: a negative value means null
            // and no double follows, otherwise the double comes next. Example: with from null and
            // to 5.0 the stream holds -1, then 1 and 5.0.
            int int$$2 = parcel$$4.readInt();
            instance$$0.from = int$$2 < 0 ? null : parcel$$4.readDouble();
            int int$$3 = parcel$$4.readInt();
            instance$$0.to = int$$3 < 0 ? null : parcel$$4.readDouble();
            // Sort is a nested record sharing the identity collection, so a Sort used by several
            // buckets is rebuilt once.
            instance$$0.sort = (de.prinorel.android.data.dto.search2.facets.Sort)de.prinorel.android.data.dto.search2.facets.Sort$$Parcelable.read(parcel$$4, identityCollection$$1);
            instance$$0.value = parcel$$4.readString();
            instance$$0.selected = parcel$$4.readInt() == 1;
            instance$$0.displayName = parcel$$4.readString();
            instance$$0.name = parcel$$4.readString();
            instance$$0.isReset = parcel$$4.readInt() == 1;
            instance$$0.type = parcel$$4.readString();
            java.lang.String string$$0 = parcel$$4.readString();
            // Status travels by enum name; Enum.valueOf throws IllegalArgumentException for a name
            // that is not clean or dirty, and a null string restores a null status.
            instance$$0.status = string$$0 == null ? (de.prinorel.android.data.dto.search2.facets.BaseFacet.Status)null : (de.prinorel.android.data.dto.search2.facets.BaseFacet.Status)Enum.valueOf(de.prinorel.android.data.dto.search2.facets.BaseFacet.Status.class, string$$0);
            buckets$$3 = instance$$0;
            identityCollection$$1.put(int$$0, instance$$0);
        }
        return buckets$$3;
    }

    public Buckets$$Parcelable(de.prinorel.android.data.dto.search2.facets.Buckets buckets$$2) {
        super();
        buckets$$0 = buckets$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(buckets$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    public static void write(de.prinorel.android.data.dto.search2.facets.Buckets buckets$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityCollection$$0) {
        // getKey yields -1 for an object not yet written to this parcel; any other value marks a
        // repeat, and only its key is sent.
        int int$$4 = identityCollection$$0.getKey(buckets$$1);
        if (int$$4 != -1) {
            parcel$$1.writeInt(int$$4);
        } else {
            int$$4 = identityCollection$$0.put(buckets$$1);
            parcel$$1.writeInt(int$$4);
            parcel$$1.writeString(buckets$$1.path);
            parcel$$1.writeInt(buckets$$1.selectedNext ? 1 : 0);
            parcel$$1.writeString(buckets$$1.sortType);
            parcel$$1.writeString(buckets$$1.sortField);
            parcel$$1.writeInt(buckets$$1.count);
            parcel$$1.writeInt(buckets$$1.subItem ? 1 : 0);
            // A null Double writes the flag -1 alone, and a present one writes 1 and then the
            // value, which matches the reader's negative check.
            if (buckets$$1.from == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(buckets$$1.from);
            }
            if (buckets$$1.to == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(buckets$$1.to);
            }
            de.prinorel.android.data.dto.search2.facets.Sort$$Parcelable.write(buckets$$1.sort, parcel$$1, flags$$1, identityCollection$$0);
            parcel$$1.writeString(buckets$$1.value);
            parcel$$1.writeInt(buckets$$1.selected ? 1 : 0);
            parcel$$1.writeString(buckets$$1.displayName);
            parcel$$1.writeString(buckets$$1.name);
            parcel$$1.writeInt(buckets$$1.isReset ? 1 : 0);
            parcel$$1.writeString(buckets$$1.type);
            // Writes the enum name so read can restore it with Enum.valueOf; a null status stays
            // null.
            parcel$$1.writeString(buckets$$1.status == null ? null : ((de.prinorel.android.data.dto.search2.facets.BaseFacet.Status)buckets$$1.status).name());
        }
    }

    @Override
    public de.prinorel.android.data.dto.search2.facets.Buckets getParcel() {
        return buckets$$0;
    }
}
