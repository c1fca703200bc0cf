package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event for HTML Data
 */
public class HtmlDataServiceEvent extends BaseEvent
{
	/** Contains the data */
	@Nullable
	public final String htmlData;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param htmlData The html data as string
	 */
	public HtmlDataServiceEvent(@Nonnull final Trace trace, @Nullable final String htmlData)
	{
		super(trace);
		// htmlData may be null. The string is stored as received, with no parsing or checks.
		this.htmlData = htmlData;
	}
}
