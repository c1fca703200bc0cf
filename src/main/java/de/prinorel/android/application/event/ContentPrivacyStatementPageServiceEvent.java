package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentPrivacyStatementPage Service Event
 */
public class ContentPrivacyStatementPageServiceEvent extends BaseEvent
{
	/** Contains privacy statement page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentPrivacyStatement page content
	 */
	public ContentPrivacyStatementPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Privacy statement content may be null, so subscribers must check it. The final field
		// keeps this reference for the event's lifetime.
		this.content = content;
	}
}
