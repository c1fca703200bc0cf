/*
 * Holds one search response, made up of the echoed request, meta data, partial hits, facets and
 * product hits, with getters that turn missing values into empty defaults instead of null.
 */
package de.prinorel.android.data.dto.search2;

import com.google.gson.annotations.SerializedName;

import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.data.dto.search2.hits.Product;
import de.prinorel.android.data.dto.search2.request.SearchRequest;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
    "UWF_UNWRITTEN_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class SearchResult {
  // partialHits and meta keep their field names as JSON keys, while the other three fields are
  // renamed with SerializedName.
  private List<PartialHit> partialHits;
  private Meta meta;
  // Use a custom serialized name instead of property.
  @SerializedName("hits")
  private List<Product> products;

  @SerializedName("facets")
  private List<SearchFacet> searchFacets;

  @SerializedName("request")
  private SearchRequest searchRequest;

  public SearchRequest getSearchRequest() {
    return searchRequest;
  }

  @Nonnull
  public Meta getMeta() {
    // The fallback Meta is not stored, so while the field is null each call returns a distinct new
    // object and changes made to it are lost.
    return meta == null ? new Meta() : meta;
  }

  @Nonnull
  public List<Product> getProducts() {
    // A null list gives a new mutable empty list, while a set list is returned as a read-only view
    // that reflects later changes to the stored list.
    return products == null ? new ArrayList<>() : Collections.unmodifiableList(products);
  }

  public void setProducts(List<Product> products) {
    this.products = products;
  }

  @Nonnull
  public List<SearchFacet> getSearchFacets() {
    // A present list is copied, so callers may change the result without affecting the stored
    // list; a null list gives the immutable empty list.
    return searchFacets == null ? Collections.emptyList() : new ArrayList<>(searchFacets);
  }

  @Nonnull
  public void setSearchFacets(List<SearchFacet> searchFacets) {
    this.searchFacets = searchFacets;
  }

  @Nonnull
  public List<PartialHit> getPartialHits() {
    return partialHits == null ? Collections.emptyList() : Collections.unmodifiableList(partialHits);
  }
}
