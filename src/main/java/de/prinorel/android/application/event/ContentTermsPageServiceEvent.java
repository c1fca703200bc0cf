package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentTermsPage Service Event
 */
public class ContentTermsPageServiceEvent extends BaseEvent
{
	/** Contains the terms page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentTerms page content
	 */
	public ContentTermsPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Terms page content may be null, so subscribers must check it. The field is final, so the
		// reference never changes after construction.
		this.content = content;
	}
}
