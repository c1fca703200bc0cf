/*
 * Wraps a FacetFilter so Android can pass it in a Parcel, using Parceler's IdentityCollection to
 * write each instance only once. write emits an identity int, then field, then the values list as
 * a count followed by its strings, then type. read consumes exactly that sequence to rebuild the
 * object, so any change to one method must be mirrored in the other. Both static methods take the
 * caller's identity map so an enclosing object can share one map across all nested writes and
 * reads.
 */
package de.prinorel.android.data.dto.search2.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FacetFilter$$Parcelable
        implements Parcelable, ParcelWrapper<FacetFilter>
{

    /**
     * The wrapped instance: writeToParcel serializes it, and getParcel hands it back after
     * createFromParcel has rebuilt it.
     */
    private FacetFilter facetFilter;

    public FacetFilter$$Parcelable(FacetFilter facetFilter) {
        this.facetFilter = facetFilter;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(facetFilter, parcel, flags, new IdentityCollection());
    }

    public static void write(FacetFilter facetFilter, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written with this map; a known instance is
        // written as its identity int only, and read later resolves it from the map.
        int identity = identityMap.getKey(facetFilter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(facetFilter));
            parcel.writeString(facetFilter.field);
            // A null list is written as count -1 so read restores null rather than an empty list,
            // while an empty list writes 0. For values ["a","b"] the parcel receives 2, "a", "b".
            if (facetFilter.values == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(facetFilter.values.size());
                for (String string : facetFilter.values) {
                    parcel.writeString(string);
                }

            }

            parcel.writeString(facetFilter.type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FacetFilter getParcel() {
        return facetFilter;
    }

    public static final Parcelable.Creator<FacetFilter$$Parcelable> CREATOR = new Parcelable.Creator<FacetFilter$$Parcelable>() {


        @Override
        public FacetFilter$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new FacetFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FacetFilter$$Parcelable[] newArray(int size) {
            return new FacetFilter$$Parcelable[size];
        }
    };

    public static FacetFilter read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FacetFilter) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            FacetFilter facetFilter = new FacetFilter();
            identityMap.put(key, facetFilter);
            facetFilter.field = parcel.readString();
            ArrayList<String> list;
            int count = parcel.readInt();
            if (count < 0) {
                list = null;
            } else {
                list = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    String string;
                    string = parcel.readString();
                    list.add((String) string);
                }
            }

            facetFilter.values = list;
            facetFilter.type = parcel.readString();
            identityMap.put(identity, facetFilter);
            return facetFilter;
        }
    }
}
