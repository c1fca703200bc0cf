package de.prinorel.android.application.event;

import de.prinorel.android.data.dto.search2.SearchResult;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Product Search Events
 */
public class SearchListServiceEvent extends BaseEvent
{
	/** Contains the search result Object */
	@Nullable
	public final SearchResult searchResult;

	/**
	 * Constructor
	 *
	 * @param trace    The trace
	 * @param response search result
	 */
	public SearchListServiceEvent(@Nonnull final Trace trace, @Nullable final SearchResult response)
	{
		super(trace);
		// The response is stored under the field name searchResult. It may be null and must be
		// checked before use.
		this.searchResult = response;
	}
}
