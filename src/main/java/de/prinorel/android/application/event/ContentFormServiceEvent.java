package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentForm Service Event
 */
public class ContentFormServiceEvent extends BaseEvent
{
	/** Contains form content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentForm content
	 */
	public ContentFormServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Form content may be null and is stored unchanged. The final field means subscribers
		// always read the same reference.
		this.content = content;
	}
}
