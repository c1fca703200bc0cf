package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentProductDetailPage Service Event
 */
public class ContentProductDetailPageServiceEvent extends BaseEvent
{
	/** Contains product detail page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentProductDetail page content
	 */
	public ContentProductDetailPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Product detail content may be null, so readers must check before use. The field is final
		// and is assigned only here.
		this.content = content;
	}
}
