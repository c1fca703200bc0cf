package de.prinorel.android.application.event;

import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Registration Service Event
 */
public class RegistrationServiceEvent extends BaseEvent
{
	/** Contains the registration Object */
	@Nullable
	public final List<ContentItem> content;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param content content items
	 */
	public RegistrationServiceEvent(@Nonnull final Trace trace, @Nullable final List<ContentItem> content)
	{
		super(trace);
		// content may be null, and an empty list is passed through unchanged, so readers must
		// handle both cases.
		this.content = content;
	}
}
