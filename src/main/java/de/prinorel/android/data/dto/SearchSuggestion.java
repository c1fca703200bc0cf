/*
 * Groups search suggestions into four lists by kind: brands, categories, product names and search
 * terms.
 */
package de.prinorel.android.data.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.prinorel.android.data.dto.search.suggestion.BrandSuggestion;
import de.prinorel.android.data.dto.search.suggestion.CategorySuggestion;
import de.prinorel.android.data.dto.search.suggestion.ProductSuggestion;
import de.prinorel.android.data.dto.search.suggestion.SearchTermSuggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
    justification = "ModelMapper is used to read the values and Jackson to write")
public class SearchSuggestion {

  /**
   * Jackson binds the singular JSON keys brand, category, productName and searchTerm to these
   * plural fields, so renaming a field leaves the JSON binding intact, while changing an
   * annotation value breaks it.
   */
  @JsonProperty("brand")
  public List<BrandSuggestion> brands;

  @JsonProperty("category")
  public List<CategorySuggestion> categories;

  @JsonProperty("productName")
  public List<ProductSuggestion> products;

  @JsonProperty("searchTerm")
  public List<SearchTermSuggestion> searchTerms;
}
