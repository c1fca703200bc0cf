package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentDynamic Service Event
 */
public class ContentDynamicServiceEvent extends BaseEvent
{
	/** Contains dynamic content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentDynamic page content
	 */
	public ContentDynamicServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Dynamic content is stored as received and may be null. The field is final, so
		// subscribers all see the same reference.
		this.content = content;
	}
}
