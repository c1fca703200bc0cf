package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

/**
 * FilterChanged Event
 */
public class FilterChangedEvent extends BaseEvent
{
	/** String to contain skipGroupName */
	public final String skipGroupName;

	/** Constructor without skipGroupName */
	public FilterChangedEvent()
	{
		// Delegates with an empty string, so this constructor never leaves skipGroupName null.
		this("");
	}

	/**
	 * Constructor
	 *
	 * @param skipGroupName skipGroupName
	 */
	public FilterChangedEvent(final String skipGroupName)
	{
		// No trace is taken as input, so every instance carries a Trace built from two empty
		// strings.
		super(new Trace("", ""));
		this.skipGroupName = skipGroupName;
	}
}
