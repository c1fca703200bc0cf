package de.prinorel.android.presentation.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.prinorel.android.data.dto.search2.request.FacetFilter;
import de.prinorel.android.data.dto.search2.request.GlobalFilter;
import de.prinorel.android.data.dto.search2.request.SearchRequest;
import de.prinorel.android.data.dto.search2.request.SortField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implementation of {@link SearchTracker}
 */
public class SearchTrackerImpl implements SearchTracker {

	private static final String MAIN_KEY = "conrad_android_search_performed";
	private static final String PERFORMED_BY_KEY = "search_performed_by";
	private static final String PERFORMED_BY_SUGGEST_KEY = "SUGGEST";
	private static final String PERFORMED_BY_REGULAR_KEY = "REGULAR";
	private static final String SUGGESTION_TYPE_KEY = "suggestion_type";
	private static final String SEARCH_KEYWORD = "search_keyword";
	private static final String SORTING_OPTION_KEY = "sorting_option";
	private static final String APPLIED_FILTER_KEY = "applied_filters";

	/**
	 * Collects values across calls; keys from earlier searches stay unless they are removed here.
	 * The sort and filter maps are stored by reference, so later changes to them show up here as
	 * well.
	 */
	@NonNull
	private final Map<String, Object> mParams = new HashMap<>();
	/**
	 * Sort parameters, required to be filled at all the times
	 */
	@NonNull
	private final Map<String, Object> mSortParams = new HashMap<>();
	/**
	 * Filter parameters, not required to be filled at all times
	 */
	@NonNull
	private final Map<String, Object> mFilterParams = new HashMap<>();

	/**
	 * These keep the last non-empty keyword and the last search's category type, so trackRequest can repeat
	 * trackSearch with them.
	 */
	private String mCategoryType;
	private String mKeyWord;

	@Inject
	SearchTrackerImpl() {
		mCategoryType = null;
		mKeyWord = null;
	}

	@Override
	public void trackRequest(@Nullable final SearchRequest searchRequest) {
		final List<Object> trackParams = new ArrayList<>();
		if(searchRequest != null) {
			mFilterParams.clear();
			mSortParams.clear();
			// The three getters must return non-null collections, because addAll throws on null.
			trackParams.addAll(searchRequest.getFacetFilters());
			trackParams.addAll(searchRequest.getGlobalFilters());
			trackParams.addAll(searchRequest.getSortFields());
			// A search is only tracked when the request has at least one filter or sort field.
			if(!trackParams.isEmpty() && trackParams.size() > 0) {
				for(Object object : trackParams) {
					if(object instanceof FacetFilter) {
						// Values are keyed by field name, so a later filter on the same field
						// overwrites an earlier one. Entries from previous requests are cleared
						// first.
						mFilterParams.put(((FacetFilter)object).field, obtainFacetFiltersValue((FacetFilter)object));
					} else if(object instanceof GlobalFilter) {
						mFilterParams.put(((GlobalFilter)object).field, obtainGlobalFiltersValue((GlobalFilter)object));
					} else if(object instanceof SortField) {
						mSortParams.put(((SortField)object).field, ((SortField)object).order);
					}
				}
				trackSearch(mKeyWord, mCategoryType);
			}
		}
	}

	@Override
	public void trackSearch(@Nullable final String keyWord, @Nullable final String categoryType) {
		// A non-empty type marks the search as SUGGEST. A REGULAR search removes any earlier
		// suggestion_type from mParams.
		if(categoryType != null && !TextUtils.isEmpty(categoryType)) {
			mCategoryType = categoryType;
			addParams(PERFORMED_BY_KEY, PERFORMED_BY_SUGGEST_KEY).addParams(SUGGESTION_TYPE_KEY, mCategoryType);
		} else {
			mCategoryType = null;
			mParams.remove(SUGGESTION_TYPE_KEY);
			addParams(PERFORMED_BY_KEY, PERFORMED_BY_REGULAR_KEY);
		}

		// An empty keyword keeps the previous mKeyWord and search_keyword.
		if(keyWord != null && !TextUtils.isEmpty(keyWord)) {
			mKeyWord = keyWord;
			addParams(SEARCH_KEYWORD, keyWord);
		}

		if(!mSortParams.isEmpty() && mSortParams.size() > 0) {
			addParams(SORTING_OPTION_KEY, mSortParams);
		} else {
			// With no sort field set, the tracker records "_score" desc. This default is kept
			// until the next request replaces the sort fields.
			mSortParams.put("_score", "desc");
			addParams(SORTING_OPTION_KEY, mSortParams);
		}

		if(!mFilterParams.isEmpty() && mFilterParams.size() > 0) {
			addParams(APPLIED_FILTER_KEY, mFilterParams);
		} else {
			mParams.remove(APPLIED_FILTER_KEY);
		}

	}

	/**
	 * Stores a tracking parameter.
	 *
	 * @param key
	 * 		that will show on tracker
	 * @param value
	 * 		that will show on tracker
	 * @return SearchTrackerImpl instance
	 */
	@NonNull
	private SearchTrackerImpl addParams(@NonNull final String key, @NonNull final Object value) {
		mParams.put(key, value);
		return this;
	}

	/**
	 * Joins the values of a facet filter with '-'.
	 *
	 * @param facetFilter
	 * 		is the item that we want to extract the string values from.
	 * @return A string with all the filter values.
	 */
	@NonNull
	private String obtainFacetFiltersValue(@NonNull final FacetFilter facetFilter) {
		StringBuilder facetFiltersValue = new StringBuilder();
		for(String value : facetFilter.values) {
			// The last value is found with indexOf. So [a, b] gives "a-b" and an empty list gives
			// "". With repeats, each repeat counts as its first occurrence: [a, b, a] gives
			// "a-b-a-".
			if(facetFilter.values.indexOf(value) == facetFilter.values.size() - 1) {
				facetFiltersValue.append(value);
			} else {
				facetFiltersValue.append(value).append('-');
			}
		}
		return facetFiltersValue.toString();
	}

	/**
	 * Joins the values of a global filter with '-'.
	 *
	 * @param globalFilter
	 * 		is the item that we want to extract the string values from.
	 * @return A string with all the filter values.
	 */
	@NonNull
	private String obtainGlobalFiltersValue(@NonNull final GlobalFilter globalFilter) {
		StringBuilder globalFiltersValue = new StringBuilder();
		for(String value : globalFilter.values) {
			if(globalFilter.values.indexOf(value) == globalFilter.values.size() - 1) {
				globalFiltersValue.append(value);
			} else {
				globalFiltersValue.append(value).append('-');
			}
		}

		return globalFiltersValue.toString();
	}
}
