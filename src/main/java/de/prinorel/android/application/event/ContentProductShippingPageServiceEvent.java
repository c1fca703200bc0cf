package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentProductShippingPage Service Event
 */
public class ContentProductShippingPageServiceEvent extends BaseEvent
{
	/** Contains product shipping page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentProductShipping page content
	 */
	public ContentProductShippingPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Shipping page content may be null and must be checked. The final field means the
		// reference cannot change after construction.
		this.content = content;
	}
}
