/*
 * Flattens a SearchFacet into an Android Parcel and rebuilds it, including its nested buckets,
 * range, selection and child facet lists, using the Parceler IdentityCollection so each instance
 * is written once per parcel. write and read walk the fields in one fixed order and recurse into
 * the helpers for Buckets, Range, Selected and SearchFacet itself. The reader relies on that order
 * alone, so any field that is added, removed or moved must be changed the same way in both
 * methods. Android unwraps the parcel through CREATOR, and getParcel hands back the wrapped facet.
 */
package de.prinorel.android.data.dto.search2.facets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchFacet$$Parcelable implements Parcelable, ParcelWrapper<SearchFacet> {

    private SearchFacet searchFacet;

    public SearchFacet$$Parcelable(SearchFacet searchFacet) {
        this.searchFacet = searchFacet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so shared instances are only
        // recognised within this one parcel.
        write(searchFacet, parcel, flags, new IdentityCollection());
    }

    /**
     * Each instance starts with an int. If the key is already in the map, the object was written
     * earlier and only that back-reference is emitted. Otherwise put registers the object and
     * returns its new key, which is written before the fields. A facet listed in both
     * categoryLinks and facets is therefore written in full once and read back as a single shared
     * instance.
     */
    public static void write(SearchFacet searchFacet, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(searchFacet);
        if ( identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(searchFacet));
            parcel.writeString(searchFacet.path);
            parcel.writeInt(searchFacet.expanded ? 1 : 0);
            parcel.writeInt(searchFacet.level);
            parcel.writeInt(searchFacet.more);
            parcel.writeString(searchFacet.origin);
            // Each list is written as a count followed by its elements, and -1 stands for a null
            // list. Null and empty stay distinct: null reads back as null, and an empty list reads
            // back as an empty ArrayList.
            if ( searchFacet.buckets == null ) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchFacet.buckets.size());
                for (  Buckets bucket : searchFacet.buckets ) {
                    Buckets$$Parcelable.write(bucket, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(searchFacet.isSelected ? 1 : 0);
            Range$$Parcelable.write(searchFacet.range, parcel, flags, identityMap);
            if ( searchFacet.categoryLinks == null ) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchFacet.categoryLinks.size());
                for (  SearchFacet f : searchFacet.categoryLinks ) {
                    SearchFacet$$Parcelable.write(f, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(searchFacet.interval);
            Selected$$Parcelable.write(searchFacet.selected, parcel, flags, identityMap);
            if ( searchFacet.facets == null ) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchFacet.facets.size());
                for (  SearchFacet f : searchFacet.facets ) {
                    SearchFacet$$Parcelable.write(f, parcel, flags, identityMap);
                }
            }
            parcel.writeString(searchFacet.displayName);
            parcel.writeString(searchFacet.name);
            parcel.writeInt(searchFacet.isReset ? 1 : 0);
            parcel.writeString(searchFacet.type);
            // The enum is written as its constant name, or as a null string when it is unset.
            BaseFacet.Status status = searchFacet.status;
            parcel.writeString(status == null ? null : status.name());
        }
    }

    @Override
    public SearchFacet getParcel() {
        return searchFacet;
    }

    public static final Parcelable.Creator<SearchFacet$$Parcelable> CREATOR = new Parcelable.Creator<SearchFacet$$Parcelable>() {
        @Override
        public SearchFacet$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchFacet$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchFacet$$Parcelable[] newArray(int size) {
            return new SearchFacet$$Parcelable[size];
        }
    };

    /**
     * Reads an identity int first, and a known identity returns the instance already built, so
     * back-references resolve to shared objects. For a new identity, a slot is reserved and the
     * empty facet is stored there before its fields are read. Once the facet is complete, it is
     * stored again under the written identity.
     */
    public static SearchFacet read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if ( identityMap.containsKey(identity) ) {
            if ( identityMap.isReserved(identity) ) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchFacet) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        SearchFacet searchFacet = new SearchFacet();
        identityMap.put(reservation, searchFacet);
        searchFacet.path = parcel.readString();
        searchFacet.expanded = parcel.readInt() == 1;
        searchFacet.level = parcel.readInt();
        searchFacet.more = parcel.readInt();
        searchFacet.origin = parcel.readString();
        int bucketCount = parcel.readInt();
        ArrayList<Buckets> bucketList = null;
        // A count of -1 leaves the list null, matching the writer.
        if ( bucketCount >= 0 ) {
            bucketList = new ArrayList<>(bucketCount);
            for (int i = 0;
                i < bucketCount; i++) {
                Buckets bucket;
                bucket = Buckets$$Parcelable.read(parcel, identityMap);
                bucketList.add(bucket);
            }
        }
        searchFacet.buckets = bucketList;
        searchFacet.isSelected = parcel.readInt() == 1;
        Range range;
        range = Range$$Parcelable.read(parcel, identityMap);
        searchFacet.range = range;
        int categoryLinkCount = parcel.readInt();
        ArrayList<SearchFacet> categoryLinkList = null;
        if ( categoryLinkCount >= 0 ) {
            categoryLinkList = new ArrayList<>(categoryLinkCount);
            for (int i = 0;
                i < categoryLinkCount; i++) {
                SearchFacet categoryLink;
                categoryLink = SearchFacet$$Parcelable.read(parcel, identityMap);
                categoryLinkList.add(categoryLink);
            }
        }
        searchFacet.categoryLinks = categoryLinkList;
        searchFacet.interval = parcel.readInt();
        Selected selected;
        selected = Selected$$Parcelable.read(parcel, identityMap);
        searchFacet.selected = selected;
        int facetCount = parcel.readInt();
        ArrayList<SearchFacet> facetList = null;
        if ( facetCount >= 0 ) {
            facetList = new ArrayList<>(facetCount);
            for (int i = 0;
                i < facetCount; i++) {
                SearchFacet facet;
                facet = SearchFacet$$Parcelable.read(parcel, identityMap);
                facetList.add(facet);
            }
        }
        searchFacet.facets = facetList;
        searchFacet.displayName = parcel.readString();
        searchFacet.name = parcel.readString();
        searchFacet.isReset = parcel.readInt() == 1;
        searchFacet.type = parcel.readString();
        String statusName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the string matches no Status constant.
        searchFacet.status = statusName == null ? null : Enum.valueOf(BaseFacet.Status.class, statusName);
        SearchFacet result = searchFacet;
        identityMap.put(identity, result);
        return result;
    }
}
