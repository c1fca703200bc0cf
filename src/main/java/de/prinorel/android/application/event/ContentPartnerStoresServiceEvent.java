package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentPartnerStores Service Event
 */
public class ContentPartnerStoresServiceEvent extends BaseEvent
{
	/** Contains partner stores page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The page content
	 */
	public ContentPartnerStoresServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Partner stores content may be null and must be checked. The field is final, so the
		// reference stays fixed after construction.
		this.content = content;
	}
}
