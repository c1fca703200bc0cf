/*
 * Post-processes the facets of a SearchResult in place and looks facets up for display.
 * correctSearchResult first handles facets of type "HIERARCHY": on a category request it removes
 * them all, otherwise it marks the first one selected with the requested category path, lifts the
 * buckets of a lone child facet and attaches category links. Range facets without a selection then
 * get their full range as the selection, and the first "rating" range facet is either removed or
 * has its bucket counts accumulated. The public lookups return the last category link's display
 * name and the first facet matching a type and name.
 */
package de.prinorel.android.data.utils;

import de.prinorel.android.data.dto.search2.SearchResult;
import de.prinorel.android.data.dto.search2.facets.Buckets;
import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.data.dto.search2.facets.Selected;
import de.prinorel.android.data.dto.search2.request.GlobalFilter;
import de.prinorel.android.data.dto.search2.request.SearchRequest;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Iterator;
import java.util.List;

@SuppressFBWarnings("RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE")
public final class SearchResultUtils {

    private static final String HIERARCHY_TYPE = "HIERARCHY";

    private SearchResultUtils() {
        // Nothing to do!
    }

    /**
     * searchResult must be non-null, because moveBucketsUpForAloneHierarchyFilter dereferences its
     * facet list without a check; after the category-request removal the later hierarchy steps
     * find no hierarchy facet to change.
     */
    public static void correctSearchResult(final SearchResult searchResult, boolean isCategoryRequest, final List<SearchFacet> categoryLinks) {
        correctHierarchySearchFacet(searchResult, isCategoryRequest, categoryLinks);

        correctRangeSearchFacets(searchResult);
        correctRatingSearchFacet(searchResult);
    }

    private static void correctHierarchySearchFacet(final SearchResult searchResult, boolean isCategoryRequest, final List<SearchFacet> categoryLinks) {
        removeHierarchySearchFacetsForSelectedCategoryFromMenu(searchResult, isCategoryRequest);
        selectHierarchySearchFacet(searchResult);
        moveBucketsUpForAloneHierarchyFilter(searchResult.getSearchFacets());
        addCategoryLinkFacets(searchResult, categoryLinks);
    }

    private static void selectHierarchySearchFacet(final SearchResult searchResult) {
        if (searchResult != null) {
            String requestedCategoryPath = getRequestedCategoryPath(searchResult.getSearchRequest());
            selectHierarchySearchFacet(requestedCategoryPath, searchResult.getSearchFacets());
        }
    }

    /**
     * Only the first hierarchy facet is looked at; when it has exactly one child facet with
     * non-empty buckets, those buckets move up to it and the child list is cleared.
     */
    private static void moveBucketsUpForAloneHierarchyFilter(final List<SearchFacet> searchFacets) {
        if (!searchFacets.isEmpty()) {
            for (SearchFacet searchFacet : searchFacets) {
                if (HIERARCHY_TYPE.equals(searchFacet.type)) {
                    if (searchFacet.facets != null && searchFacet.facets.size() == 1 &&
                            searchFacet.facets.get(0).buckets != null && !searchFacet.facets.get(0).buckets.isEmpty()) {
                        searchFacet.buckets = searchFacet.facets.get(0).buckets;
                        searchFacet.facets = null;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The category path is the first value of the first global filter; null comes back when there
     * is no request, no filter or no value, and getGlobalFilters() must not return null.
     */
    private static String getRequestedCategoryPath(SearchRequest searchRequest) {
        String hierarchyPath = null;
        if (searchRequest != null) {
            List<GlobalFilter> filters = searchRequest.getGlobalFilters();
            if (!filters.isEmpty()) {
                GlobalFilter filter = filters.get(0);
                if (filter.values != null && !filter.values.isEmpty()) {
                    hierarchyPath = filter.values.get(0);
                }
            }
        }
        return hierarchyPath;
    }

    /**
     * Only the first hierarchy facet is marked selected, with the path kept in origin; a null path
     * changes nothing.
     */
    private static void selectHierarchySearchFacet(String requestedCategoryPath, final List<SearchFacet> facets) {
        if (requestedCategoryPath != null && !facets.isEmpty()) {
            for (SearchFacet searchFacet : facets) {
                if (HIERARCHY_TYPE.equals(searchFacet.type)) {
                    searchFacet.setSelected(true);
                    searchFacet.origin = requestedCategoryPath;
                    break;
                }
            }
        }
    }

    @SuppressWarnings({ "ConstantConditions", "PMD.SimplifyBooleanExpressions" })
    private static void addCategoryLinkFacets(SearchResult searchResult, List<SearchFacet> categoryLinks) {
        // Every hierarchy facet receives the same list reference, not a copy.
        if (categoryLinks != null && !categoryLinks.isEmpty() && searchResult != null) {
            for (SearchFacet searchFacet : searchResult.getSearchFacets()) {
                if (HIERARCHY_TYPE.equals(searchFacet.type)) {
                    searchFacet.categoryLinks = categoryLinks;
                }
            }
        }
    }

    private static void correctRangeSearchFacets(SearchResult searchResult) {
        if (searchResult != null) {
            List<SearchFacet> searchFacets = searchResult.getSearchFacets();
            if (searchFacets != null) {
                for (SearchFacet searchFacet : searchFacets) {
                    // A range facet with bounds but no selection gets a selection equal to the
                    // whole range; both range.min and range.max must be non-null here.
                    if ("RANGE".equals(searchFacet.type) && searchFacet.selected == null && searchFacet.range != null ) {
                        searchFacet.selected = new Selected();
                        searchFacet.selected.min = new Double(searchFacet.range.min.doubleValue());
                        searchFacet.selected.max = new Double(searchFacet.range.max.doubleValue());
                    }
                }
            }
        }
    }

    /**
     * At most one rating facet is handled: the loop stops after the first one, which is either
     * removed or has its buckets recalculated, and the same list is then set back on the result.
     */
    private static void correctRatingSearchFacet(SearchResult searchResult) {
        if (searchResult != null) {
            List<SearchFacet> searchFacets = searchResult.getSearchFacets();
            if (searchFacets != null) {
                Iterator<SearchFacet> iterator = searchFacets.iterator();
                boolean activate = false;
                while (iterator.hasNext()) {
                    SearchFacet searchFacet = iterator.next();
                    if ("RANGE".equals(searchFacet.type) && "rating".equals(searchFacet.name)) {
                        if (isRatingToRemove(searchFacet)) {
                            iterator.remove();
                            activate = true;
                            break;
                        }
                        else if (recalculateRatings(searchFacet)) {
                            activate = true;
                            break;
                        }
                    }
                }
                if (activate) {
                    searchResult.setSearchFacets(searchFacets);
                }
            }
        }
    }

    /**
     * Walks the buckets from last to first, turning each count into the sum of its own and all
     * later counts and each "to" into the running maximum; counts [5, 3, 2] with to [2, 3, 4]
     * become counts [10, 5, 2] with to [4, 4, 4]. It always returns true, so any rating facet that
     * is kept ends the caller's loop.
     */
    private static boolean recalculateRatings(SearchFacet searchFacet) {
        if (searchFacet.buckets != null && !searchFacet.buckets.isEmpty()) {
            int sum = 0;
            Double maxRate = 0D;
            for (int i=searchFacet.buckets.size()-1;i>=0;i--) {
                Buckets buckets = searchFacet.buckets.get(i);
                sum += buckets.count;
                if (buckets.to >= maxRate) {
                    maxRate = buckets.to;
                }
                buckets.count = sum;
                buckets.to = maxRate;
            }
        }
        return true;
    }


    /**
     * Removal is chosen when there are no buckets, when the range or either bound is missing, or
     * when both bounds are zero.
     */
    private static boolean isRatingToRemove(SearchFacet searchFacet) {
        boolean result = false;
        if (searchFacet.buckets == null || searchFacet.buckets.isEmpty()) {
            result = true;
        }
        else if (searchFacet.range != null && searchFacet.range.min != null && searchFacet.range.max != null){
            if (searchFacet.range.min.doubleValue() == 0 && searchFacet.range.max.doubleValue() == 0) {
                result = true;
            }
        }
        else {
            result = true;
        }
        return result;
    }

    @SuppressWarnings("ConstantConditions")
    private static void removeHierarchySearchFacetsForSelectedCategoryFromMenu(SearchResult searchResult, boolean isCategoryRequest) {
        // On a category request every hierarchy facet is removed, not just the first one.
        if (searchResult != null  && isCategoryRequest) {
            List<SearchFacet> searchFacets = searchResult.getSearchFacets();
            if (searchFacets != null) {
                final Iterator<SearchFacet> iterator = searchFacets.iterator();
                while (iterator.hasNext()) {
                    SearchFacet searchFacet = iterator.next();
                    if (HIERARCHY_TYPE.equals(searchFacet.type)) {
                        iterator.remove();
                    }
                }
                searchResult.setSearchFacets(searchFacets);
            }
        }
    }

    /**
     * Returns "" unless the request has global filters and the first hierarchy facet has category
     * links, in which case the last link's display name is used.
     */
    public static String getSelectedCategoryDisplayName(SearchResult searchResult) {
        String result = "";
        if (searchResult == null || searchResult.getSearchRequest() == null) {
            return result;
        }
        SearchRequest searchRequest = searchResult.getSearchRequest();
        List<GlobalFilter> filters = searchRequest.getGlobalFilters();
        if (!filters.isEmpty()) {
            for (SearchFacet searchFacet : searchResult.getSearchFacets()) {
                if (HIERARCHY_TYPE.equals(searchFacet.type)) {
                    if (searchFacet.categoryLinks != null && !searchFacet.categoryLinks.isEmpty()) {
                        result = searchFacet.categoryLinks.get(searchFacet.categoryLinks.size() - 1).displayName;
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first facet whose type and name both match, or null; type and name must be
     * non-null because equals is called on them.
     */
    public static SearchFacet findSearchFacet(SearchResult source, String type, String name) {
        SearchFacet result = null;
        if (source != null && source.getSearchFacets() != null && !source.getSearchFacets().isEmpty()) {
            for (SearchFacet sf : source.getSearchFacets()) {
                if (type.equals(sf.type) && name.equals(sf.name)) {
                    result = sf;
                    break;
                }
            }
        }
        return result;
    }
}
