package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentStoreDetails Service Event
 */
public class ContentStoreDetailsServiceEvent extends BaseEvent
{
	/** Contains store details page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentStoreDetails page content
	 */
	public ContentStoreDetailsServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Store details content may be null and must be checked. The final field keeps the same
		// reference once the event exists.
		this.content = content;
	}
}
