/*
 * Holds the parameters of one product search: query text, pagination offset and page size, facet
 * filters, sort fields, facet requests and global filters, with Gson's SerializedName giving the
 * JSON keys. List getters never return null; they return an empty list when the field is null and
 * otherwise a copy, so changes to the returned list do not reach the request. Setters store the
 * passed list itself.
 */
package de.prinorel.android.data.dto.search2.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class SearchRequest {
    /**
     * Private and unannotated, so Gson uses the field's own name; the parcel wrapper reaches it by
     * reflection.
     */
    private List<String> disabledFeatures;

    @SerializedName("from")
    public int paginationOffset;

    @SerializedName("facetFilter")
    public List<FacetFilter> facetFilters;

    @SerializedName("size")
    public int paginationProductsPerPage;

    @SerializedName("query")
    public String searchQuery;

    @SerializedName("sort")
    public List<SortField> sortFields;

    @SerializedName("facets")
    public List<Facets> facetMetaData;

    @SerializedName("globalFilter")
    public List<GlobalFilter> globalFilters;

    @Nonnull
    public List<String> getDisabledFeatures() {
        // Example: with disabledFeatures null this returns a new empty list; with ["a"] it returns
        // a separate list ["a"], so adding to it leaves the request unchanged.
        return disabledFeatures == null ? new ArrayList<>(0) : new ArrayList<>(disabledFeatures);
    }

    public void setDisabledFeatures(@Nonnull List<String> disabledFeatures) {
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // in the request.
        this.disabledFeatures = disabledFeatures;
    }

    @Nonnull
    public String getSearchQuery() {
        // TextUtils.isEmpty treats null and "" alike, so a null query reads back as "".
        return TextUtils.isEmpty(searchQuery) ? "" : searchQuery;
    }

    public void setSearchQuery(@Nonnull String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Nonnull
    public List<GlobalFilter> getGlobalFilters() {
        return globalFilters == null ? new ArrayList<>(0) : new ArrayList<>(globalFilters);
    }

    public void setGlobalFilters(@Nonnull List<GlobalFilter> globalFilters) {
        this.globalFilters = globalFilters;
    }

    @Nonnull
    public List<FacetFilter> getFacetFilters() {
        return facetFilters == null ? new ArrayList<>(0) : new ArrayList<>(facetFilters);
    }

    public void setFacetFilters(@Nonnull List<FacetFilter> facetFilters) {
        this.facetFilters = facetFilters;
    }

    @Nonnull

    public List<Facets> getFacetMetaData() {
        return facetMetaData == null ? new ArrayList<>(0) : new ArrayList<>(facetMetaData);
    }

    public void setFacetMetaData(@Nonnull List<Facets> facetMetaData) {
        this.facetMetaData = facetMetaData;
    }

    @Nonnull
    public List<SortField> getSortFields() {
        return sortFields == null ? new ArrayList<>(0) : new ArrayList<>(sortFields);
    }

    public void setSortFields(@Nonnull List<SortField> sortFields) {
        this.sortFields = sortFields;
    }

    public int getPaginationOffset() {
        return paginationOffset;
    }

    public void setPaginationOffset(int paginationOffset) {
        this.paginationOffset = paginationOffset;
    }

    public int getPaginationProductsPerPage() {
        return paginationProductsPerPage;
    }

    public void setPaginationProductsPerPage(int paginationProductsPerPage) {
        this.paginationProductsPerPage = paginationProductsPerPage;
    }

}
