/*
 * Flattens a SearchResult into an Android Parcel and rebuilds it, so the result can travel in
 * Bundles and Intents. The static write and read methods do the work: writeToParcel and
 * CREATOR.createFromParcel each start them with a fresh IdentityCollection. They recurse into the
 * SearchRequest, Meta, PartialHit, SearchFacet and Product wrappers with that same collection, so
 * an object reached twice is stored once. Each record is an identity key followed, the first time
 * only, by searchRequest, meta, and then the partialHits, searchFacets and products lists. read
 * must consume fields in exactly the order write produces them, and the private SearchResult
 * fields are reached by name through InjectionUtil.
 */
package de.prinorel.android.data.dto.search2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchResult$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.SearchResult> {

    /**
     * The wrapped result that writeToParcel serialises and getParcel hands back; it is set once by
     * the constructor.
     */
    private de.prinorel.android.data.dto.search2.SearchResult searchResult$$0;

    /**
     * Android looks up this static CREATOR to unmarshal the wrapper; without it a parcel holding
     * this type cannot be read back.
     */
    public static final Parcelable.Creator<de.prinorel.android.data.dto.search2.SearchResult$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.data.dto.search2.SearchResult$$Parcelable>() {
        @Override
        public de.prinorel.android.data.dto.search2.SearchResult$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection per top-level read means identity keys are only resolved
            // within this one parcel payload.
            return new de.prinorel.android.data.dto.search2.SearchResult$$Parcelable(de.prinorel.android.data.dto.search2.SearchResult$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public de.prinorel.android.data.dto.search2.SearchResult$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.data.dto.search2.SearchResult$$Parcelable[size];
        }
    };

    /**
     * Rebuilds one SearchResult from the current parcel position, consuming a key and, if the key
     * is new, all of its fields. Example: a Product that appears twice in products is read in full
     * the first time; its second record is just its key, which is found in the collection, so both
     * list slots hold the same instance.
     */
    public static de.prinorel.android.data.dto.search2.SearchResult read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
        int int$$0 = parcel$$4.readInt();
        de.prinorel.android.data.dto.search2.SearchResult searchResult$$3;
        // A known key means this object was already rebuilt earlier in the same parcel, so the
        // existing instance is returned and no fields follow in the stream.
        if (identityCollection$$1.containsKey(int$$0)) {
            // A key that is reserved but not yet filled points to an object still being built
            // further up the call stack, which cannot be handed out, so reading stops.
            if (identityCollection$$1.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            searchResult$$3 = (de.prinorel.android.data.dto.search2.SearchResult)identityCollection$$1.get(int$$0);
        } else {
            // The new instance is registered before any nested read, so a child record that refers
            // back to this result gets this same object instead of recursing.
            int id$$3 = identityCollection$$1.reserve();
            de.prinorel.android.data.dto.search2.SearchResult instance$$0 = new de.prinorel.android.data.dto.search2.SearchResult();
            identityCollection$$1.put(id$$3, instance$$0);
            java.lang.Class class$$2 = de.prinorel.android.data.dto.search2.SearchResult.class;
            // The field order here must mirror write: searchRequest, meta, partialHits,
            // searchFacets, products; any mismatch shifts every later read.
            java.lang.Object object$$1 = (de.prinorel.android.data.dto.search2.request.SearchRequest)de.prinorel.android.data.dto.search2.request.SearchRequest$$Parcelable.read(parcel$$4, identityCollection$$1);
            // The field is set by its string name, so renaming the SearchResult field without
            // changing this string fails only at runtime.
            InjectionUtil.setField(class$$2, instance$$0, "searchRequest", object$$1);
            java.lang.Class class$$3 = de.prinorel.android.data.dto.search2.SearchResult.class;
            java.lang.Object object$$2 = (de.prinorel.android.data.dto.search2.Meta)de.prinorel.android.data.dto.search2.Meta$$Parcelable.read(parcel$$4, identityCollection$$1);
            InjectionUtil.setField(class$$3, instance$$0, "meta", object$$2);
            int int$$2 = parcel$$4.readInt();
            java.util.ArrayList<de.prinorel.android.data.dto.search2.PartialHit> list$$1;
            // A negative count is the marker write uses for a null list, so null survives the
            // round trip; a count of zero yields an empty list, not null.
            if (int$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<de.prinorel.android.data.dto.search2.PartialHit>(int$$2);
                int int$$3 = 0;
                for (; int$$3 < int$$2; int$$3++) {
                    de.prinorel.android.data.dto.search2.PartialHit item$$0;
                    item$$0 = (de.prinorel.android.data.dto.search2.PartialHit)de.prinorel.android.data.dto.search2.PartialHit$$Parcelable.read(parcel$$4, identityCollection$$1);
                    list$$1.add(item$$0);
                }
            }
            InjectionUtil.setField(de.prinorel.android.data.dto.search2.SearchResult.class, instance$$0, "partialHits", list$$1);
            int int$$4 = parcel$$4.readInt();
            java.util.ArrayList<de.prinorel.android.data.dto.search2.facets.SearchFacet> list$$2;
            if (int$$4 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<de.prinorel.android.data.dto.search2.facets.SearchFacet>(int$$4);
                int int$$5 = 0;
                for (; int$$5 < int$$4; int$$5++) {
                    de.prinorel.android.data.dto.search2.facets.SearchFacet item$$1;
                    item$$1 = (de.prinorel.android.data.dto.search2.facets.SearchFacet)de.prinorel.android.data.dto.search2.facets.SearchFacet$$Parcelable.read(parcel$$4, identityCollection$$1);
                    list$$2.add(item$$1);
                }
            }
            InjectionUtil.setField(de.prinorel.android.data.dto.search2.SearchResult.class, instance$$0, "searchFacets", list$$2);
            int int$$6 = parcel$$4.readInt();
            java.util.ArrayList<de.prinorel.android.data.dto.search2.hits.Product> list$$3;
            if (int$$6 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new ArrayList<de.prinorel.android.data.dto.search2.hits.Product>(int$$6);
                int int$$7 = 0;
                for (; int$$7 < int$$6; int$$7++) {
                    de.prinorel.android.data.dto.search2.hits.Product item$$2;
                    item$$2 = (de.prinorel.android.data.dto.search2.hits.Product)de.prinorel.android.data.dto.search2.hits.Product$$Parcelable.read(parcel$$4, identityCollection$$1);
                    list$$3.add(item$$2);
                }
            }
            InjectionUtil.setField(de.prinorel.android.data.dto.search2.SearchResult.class, instance$$0, "products", list$$3);
            searchResult$$3 = instance$$0;
            // Registering the instance under the key read from the parcel as well keeps later
            // references to that key resolvable.
            identityCollection$$1.put(int$$0, instance$$0);
        }
        return searchResult$$3;
    }

    public SearchResult$$Parcelable(de.prinorel.android.data.dto.search2.SearchResult searchResult$$2) {
        super();
        searchResult$$0 = searchResult$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        // Each top-level write starts a fresh IdentityCollection, so keys are numbered per parcel.
        write(searchResult$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * Writes the identity key and, on first sight, the fields. getKey returns -1 for an object not
     * yet in the collection; put assigns its key, which is written before the fields so the reader
     * can reserve the matching slot.
     */
    public static void write(de.prinorel.android.data.dto.search2.SearchResult searchResult$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityCollection$$0) {
        int int$$8 = identityCollection$$0.getKey(searchResult$$1);
        // Already written in this parcel, so only the key goes out, which keeps shared or repeated
        // objects from being duplicated.
        if (int$$8 != -1) {
            parcel$$1.writeInt(int$$8);
        } else {
            int$$8 = identityCollection$$0.put(searchResult$$1);
            parcel$$1.writeInt(int$$8);
            de.prinorel.android.data.dto.search2.request.SearchRequest object$$0 = InjectionUtil.getField(de.prinorel.android.data.dto.search2.request.SearchRequest.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "searchRequest");
            // Nested wrappers receive the same collection, so identity sharing spans the whole
            // object graph.
            de.prinorel.android.data.dto.search2.request.SearchRequest$$Parcelable.write(object$$0, parcel$$1, flags$$1, identityCollection$$0);
            de.prinorel.android.data.dto.search2.Meta object$$1 = InjectionUtil.getField(de.prinorel.android.data.dto.search2.Meta.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "meta");
            de.prinorel.android.data.dto.search2.Meta$$Parcelable.write(object$$1, parcel$$1, flags$$1, identityCollection$$0);
            // List layout is -1 for null, otherwise the size followed by one record per element.
            // Example: a null products list writes -1, an empty one writes 0, and two products
            // write 2 followed by two Product records.
            if (InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "partialHits") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(((java.util.List)InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "partialHits")).size());
                for (de.prinorel.android.data.dto.search2.PartialHit item$$0 : (java.util.List<de.prinorel.android.data.dto.search2.PartialHit>)InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "partialHits")) {
                    de.prinorel.android.data.dto.search2.PartialHit$$Parcelable.write(item$$0, parcel$$1, flags$$1, identityCollection$$0);
                }
            }
            if (InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "searchFacets") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(((java.util.List)InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "searchFacets")).size());
                for (de.prinorel.android.data.dto.search2.facets.SearchFacet item$$1 : (java.util.List<de.prinorel.android.data.dto.search2.facets.SearchFacet>)InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "searchFacets")) {
                    de.prinorel.android.data.dto.search2.facets.SearchFacet$$Parcelable.write(item$$1, parcel$$1, flags$$1, identityCollection$$0);
                }
            }
            if (InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "products") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(((java.util.List)InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "products")).size());
                for (de.prinorel.android.data.dto.search2.hits.Product item$$2 : (java.util.List<de.prinorel.android.data.dto.search2.hits.Product>)InjectionUtil.getField(java.util.List.class, de.prinorel.android.data.dto.search2.SearchResult.class, searchResult$$1, "products")) {
                    de.prinorel.android.data.dto.search2.hits.Product$$Parcelable.write(item$$2, parcel$$1, flags$$1, identityCollection$$0);
                }
            }
        }
    }

    /**
     * Returns the wrapped instance: either the one passed to the constructor or the one rebuilt by
     * CREATOR.
     */
    @Override
    public de.prinorel.android.data.dto.search2.SearchResult getParcel() {
        return searchResult$$0;
    }
}
