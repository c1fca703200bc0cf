package de.prinorel.android.application.event;

import de.prinorel.android.data.dto.search2.SearchResult;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Product Search + FilterFacet Service Event
 */
public class SearchFilterFacetServiceEvent extends BaseEvent
{
	/** Contains the products Object */
	@Nullable
	public final SearchResult products;

	/**
	 * Constructor
	 *
	 * @param trace    The trace
	 * @param response filterFacet result
	 */
	public SearchFilterFacetServiceEvent(@Nonnull final Trace trace, @Nullable final SearchResult response)
	{
		super(trace);
		// The filter facet result is stored under the field name products. It may be null, so
		// readers must check it first.
		this.products = response;
	}
}
