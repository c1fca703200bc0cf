package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentFaqPage Service Event
 */
public class ContentFaqPageServiceEvent extends BaseEvent
{
	/** Contains faq page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentFaq page content
	 */
	public ContentFaqPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// The FAQ content may be null, so readers must check it. Being final, the reference cannot
		// change after construction.
		this.content = content;
	}
}
