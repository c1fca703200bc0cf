package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * PasswordReset Service Event
 */
public class PasswordResetServiceEvent extends BaseEvent
{
	/** Contains the new password */
	@Nullable
	public final String password;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param password new password
	 */
	public PasswordResetServiceEvent(@Nonnull final Trace trace, @Nullable final String password)
	{
		super(trace);
		// password may be null. It is held in a public final field that every subscriber can read.
		this.password = password;
	}
}
