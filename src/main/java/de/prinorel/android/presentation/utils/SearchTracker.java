package de.prinorel.android.presentation.utils;

import de.prinorel.android.data.dto.search2.request.SearchRequest;

/**
 * Tracker for search views
 */

public interface SearchTracker {

	/**
	 * Accepted SearchRequest object to track it
	 *
	 * @param searchRequest
	 * 		with the params that user choosed on search view.
	 */
	void trackRequest(final SearchRequest searchRequest);

	/**
	 * Track search screen with suggestion type.
	 *
	 * @param keyWord
	 * 		keyword to search.
	 * @param categoryType
	 * 		suggestion type (Category default null)
	 */
	void trackSearch(final String keyWord, final String categoryType);


}
