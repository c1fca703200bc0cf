package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentBonusCardPage Service Event
 */
public class ContentBonusCardPageServiceEvent extends BaseEvent
{
	/** Contains bonus card page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentBonusCard page content
	 */
	public ContentBonusCardPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// content may be null, so subscribers must check it before use. The field is final, so the
		// reference stays fixed once the event exists.
		this.content = content;
	}
}
