/*
 * Serializes a whole SearchRequest into an Android Parcel and back. write records the request's
 * identity, then its eight fields in a fixed order: disabledFeatures, paginationOffset,
 * facetFilters, paginationProductsPerPage, searchQuery, sortFields, facetMetaData, globalFilters.
 * Each list element is handed to its own type's static write, and read mirrors the same order
 * exactly. One IdentityCollection is passed down to every nested write and read, so an element
 * object that appears twice, even in different lists, is written in full once and afterwards only
 * as its identity, and reading restores one shared instance.
 */
package de.prinorel.android.data.dto.search2.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchRequest$$Parcelable
        implements Parcelable, ParcelWrapper<SearchRequest>
{

    /**
     * Request held by this wrapper, either passed in by the caller or rebuilt by createFromParcel.
     */
    private SearchRequest searchRequest;

    public SearchRequest$$Parcelable(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so shared instances are detected only
        // within one parcelled request.
        write(searchRequest, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings("unchecked")
    public static void write(SearchRequest searchRequest, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(searchRequest);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(searchRequest));
            // disabledFeatures is private and is reached through InjectionUtil by its field name
            // string, so a rename in SearchRequest is not caught by the compiler. Reading the
            // field directly keeps null distinct from empty: null writes -1, whereas
            // getDisabledFeatures would return an empty list.
            if (InjectionUtil.getField(List.class, SearchRequest.class, searchRequest, "disabledFeatures") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(List.class, SearchRequest.class, searchRequest, "disabledFeatures").size());
                for (String string : (List<String>) InjectionUtil.getField(List.class, SearchRequest.class, searchRequest, "disabledFeatures")) {
                    parcel.writeString(string);
                }

            }

            // Primitive ints are written bare, with no null marker.
            parcel.writeInt(searchRequest.paginationOffset);
            if (searchRequest.facetFilters == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchRequest.facetFilters.size());
                for (FacetFilter facetFilter : searchRequest.facetFilters) {
                    // Passing the same identity map on means a FacetFilter already written earlier
                    // in this request is emitted as its identity only.
                    FacetFilter$$Parcelable.write(facetFilter, parcel, flags, identityMap);
                }

            }

            parcel.writeInt(searchRequest.paginationProductsPerPage);
            // The raw field is written, so a null query survives the round trip; getSearchQuery's
            // empty-string default is not applied here.
            parcel.writeString(searchRequest.searchQuery);
            if (searchRequest.sortFields == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchRequest.sortFields.size());
                for (SortField sortField : searchRequest.sortFields) {
                    SortField$$Parcelable.write(sortField, parcel, flags, identityMap);
                }

            }

            if (searchRequest.facetMetaData == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchRequest.facetMetaData.size());
                for (Facets facets : searchRequest.facetMetaData) {
                    Facets$$Parcelable.write(facets, parcel, flags, identityMap);
                }

            }

            if (searchRequest.globalFilters == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchRequest.globalFilters.size());
                for (GlobalFilter globalFilter : searchRequest.globalFilters) {
                    GlobalFilter$$Parcelable.write(globalFilter, parcel, flags, identityMap);
                }

            }

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SearchRequest getParcel() {
        return searchRequest;
    }

    public static final Parcelable.Creator<SearchRequest$$Parcelable> CREATOR = new Parcelable.Creator<SearchRequest$$Parcelable>() {


        @Override
        public SearchRequest$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SearchRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchRequest$$Parcelable[] newArray(int size) {
            return new SearchRequest$$Parcelable[size];
        }
    };

    public static SearchRequest read(android.os.Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity that write emitted; if the map already holds it, the
        // request was read earlier with this map and is returned as is.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchRequest) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            SearchRequest searchRequest = new SearchRequest();
            // The empty request is registered before any nested reads so that lookups made during
            // them can find it.
            identityMap.put(key, searchRequest);
            ArrayList<String> disabledFeatureList;
            // Example: a parcel holding 2, "x", "y" at this point yields disabledFeatures
            // ["x","y"]; -1 yields null and 0 yields an empty list.
            int disabledFeatureCount = parcel.readInt();
            if (disabledFeatureCount < 0) {
                disabledFeatureList = null;
            } else {
                disabledFeatureList = new ArrayList<>(disabledFeatureCount);
                for (int index = 0; index < disabledFeatureCount; index++) {
                    String string;
                    string = parcel.readString();
                    disabledFeatureList.add((String) string);
                }
            }

            // InjectionUtil sets the private field directly instead of going through
            // setDisabledFeatures, so a null list can be restored as null.
            InjectionUtil.setField(SearchRequest.class, searchRequest, "disabledFeatures", disabledFeatureList);
            searchRequest.paginationOffset = parcel.readInt();
            ArrayList<FacetFilter> facetFilterList;
            int facetFilterCount = parcel.readInt();
            if (facetFilterCount < 0) {
                facetFilterList = null;
            } else {
                facetFilterList = new ArrayList<>(facetFilterCount);
                for (int index = 0; index < facetFilterCount; index++) {
                    FacetFilter facetFilter;
                    // Each nested read consumes its own identity int and fields from the current
                    // parcel position, so the count read just before must match what write
                    // emitted.
                    facetFilter = FacetFilter$$Parcelable.read(parcel, identityMap);
                    facetFilterList.add((FacetFilter) facetFilter);
                }
            }

            searchRequest.facetFilters = facetFilterList;
            // This read must stay between facetFilters and searchQuery to match the order used in
            // write.
            searchRequest.paginationProductsPerPage = parcel.readInt();
            searchRequest.searchQuery = parcel.readString();
            ArrayList<SortField> sortFieldList;
            int sortFieldCount = parcel.readInt();
            if (sortFieldCount < 0) {
                sortFieldList = null;
            } else {
                sortFieldList = new ArrayList<>(sortFieldCount);
                for (int index = 0; index < sortFieldCount; index++) {
                    SortField sortField;
                    sortField = SortField$$Parcelable.read(parcel, identityMap);
                    sortFieldList.add((SortField) sortField);
                }
            }

            searchRequest.sortFields = sortFieldList;
            ArrayList<Facets> facetsList;
            int facetsCount = parcel.readInt();
            if (facetsCount < 0) {
                facetsList = null;
            } else {
                facetsList = new ArrayList<>(facetsCount);
                for (int index = 0; index < facetsCount; index++) {
                    Facets facets;
                    facets = Facets$$Parcelable.read(parcel, identityMap);
                    facetsList.add((Facets) facets);
                }
            }

            searchRequest.facetMetaData = facetsList;
            ArrayList<GlobalFilter> globalFilterList;
            int globalFilterCount = parcel.readInt();
            if (globalFilterCount < 0) {
                globalFilterList = null;
            } else {
                globalFilterList = new ArrayList<>(globalFilterCount);
                for (int index = 0; index < globalFilterCount; index++) {
                    GlobalFilter globalFilter;
                    globalFilter = GlobalFilter$$Parcelable.read(parcel, identityMap);
                    globalFilterList.add((GlobalFilter) globalFilter);
                }
            }

            searchRequest.globalFilters = globalFilterList;
            // Finally the request is also stored under the identity read from the parcel,
            // alongside the reserved key used above.
            identityMap.put(identity, searchRequest);
            return searchRequest;
        }
    }
}
