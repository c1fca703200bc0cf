package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentNotFoundPage Service Event
 */
public class ContentNotFoundPageServiceEvent extends BaseEvent
{
	/** Contains not found page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The not found content
	 */
	public ContentNotFoundPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// The not-found page content itself may be null, so readers must check it before use. The
		// reference is final once set.
		this.content = content;
	}
}
