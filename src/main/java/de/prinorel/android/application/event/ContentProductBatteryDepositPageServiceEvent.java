package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ContentProductBatteryDepositPage Service Event
 */
public class ContentProductBatteryDepositPageServiceEvent extends BaseEvent
{
	/** Contains product battery deposit page content */
	@Nullable
	public final CompositeContentItem content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content The ContentProductBatteryDeposit page content
	 */
	public ContentProductBatteryDepositPageServiceEvent(@Nonnull final Trace trace, @Nullable final CompositeContentItem content)
	{
		super(trace);
		// Battery deposit page content may be null and is stored unchanged. The field is final, so
		// every subscriber reads the same reference.
		this.content = content;
	}
}
