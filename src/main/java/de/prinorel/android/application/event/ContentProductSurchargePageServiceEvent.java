package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentProductSurchargePage Service Event
 */
public class ContentProductSurchargePageServiceEvent extends BaseEvent
{
	/** Contains product surcharge page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentProductSurcharge page content
	 */
	public ContentProductSurchargePageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Surcharge page content may be null, so subscribers must check it. The field is final, so
		// the reference stays fixed afterwards.
		this.content = content;
	}
}
