package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentImprintPage Service Event
 */
public class ContentImprintPageServiceEvent extends BaseEvent
{
	/** Contains ImprintPage content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentImprint page content
	 */
	public ContentImprintPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Imprint content may be null, so subscribers must check before use. The field is final
		// and is set only here.
		this.content = content;
	}
}
