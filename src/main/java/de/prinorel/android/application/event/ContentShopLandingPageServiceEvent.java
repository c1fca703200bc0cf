package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentShopLandingPage Service Event
 */
public class ContentShopLandingPageServiceEvent extends BaseEvent
{
	/** Contains shop landing page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The page content
	 */
	public ContentShopLandingPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Landing page content may be null, so readers must check before use. The field is final
		// and set only in this constructor.
		this.content = content;
	}
}
