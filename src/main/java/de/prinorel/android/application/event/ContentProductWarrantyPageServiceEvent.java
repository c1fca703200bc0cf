package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentProductWarrantyPage Service Event
 */
public class ContentProductWarrantyPageServiceEvent extends BaseEvent
{
	/** Contains product warranty page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentProductWarranty page content
	 */
	public ContentProductWarrantyPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Warranty page content may be null and is stored as given. Being final, the reference is
		// the same for every subscriber.
		this.content = content;
	}
}
