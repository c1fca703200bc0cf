package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentDataTrackingStatement Service Event
 */
public class ContentDataTrackingStatementServiceEvent extends BaseEvent
{
	/** Contains DataTrackingStatement page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentDataTrackingStatement page content
	 */
	public ContentDataTrackingStatementServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// The page content may be null and must be checked by readers. The final field keeps the
		// same reference for the event's whole lifetime.
		this.content = content;
	}
}
