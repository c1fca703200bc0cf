/*
 * Groups search suggestions by kind into four non-null lists: categories, products, search terms
 * and brands, so an absent kind is an empty list.
 */
package de.prinorel.android.application.businessobject.interfaces.search;

import java.util.List;

import javax.annotation.Nonnull;

public interface SearchSuggestion {

    @Nonnull
    List<CategorySuggestion> getCategories();

    @Nonnull
    List<ProductSuggestion> getProducts();

    @Nonnull
    List<SearchTermSuggestion> getSearchTerms();

    @Nonnull
    List<BrandSuggestion> getBrands();

}
