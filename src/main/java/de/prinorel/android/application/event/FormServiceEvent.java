package de.prinorel.android.application.event;

import de.prinorel.android.transport.Notification;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Forms Service Event
 */
@SuppressWarnings("unused")
@SuppressFBWarnings(value="URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", justification="It's read in presentation module")
public class FormServiceEvent extends BaseEvent
{
	/** if an error occurred or not */
	public boolean hasErrors;

	/** a list of notifications */
	@Nullable
	public List<Notification> notifications;

	/** defines fields with errors */
	@Nullable
	public final Map<String, String> wrongFields;

	/**
	 * Constructor
	 *
	 * @param trace         The trace
	 * @param hasErrors     whether an error has occured or not
	 * @param wrongFields   defines fields with errors
	 * @param notifications a list of notifications
	 */
	public FormServiceEvent(@Nonnull final Trace trace, final boolean hasErrors, @Nullable final Map<String, String> wrongFields, @Nullable final List<Notification> notifications)
	{
		super(trace);
		this.hasErrors = hasErrors;
		// hasErrors is passed in separately and is not derived from wrongFields or notifications.
		// Callers must keep the flag and the collections consistent themselves.
		this.notifications = notifications;
		this.wrongFields = wrongFields;
	}

	/**
	 * if is there any list of notifications
	 *
	 * @return has notifications list or not
	 */
	public boolean hasNotifications()
	{
		// A null list and an empty list both count as having no notifications. The null check must
		// stay first so isEmpty() is never called on null.
		return notifications != null && !notifications.isEmpty();
	}

	/**
	 * if is there any field with error
	 *
	 * @return has wrong field or not
	 */
	public boolean hasWrongFields()
	{
		// Same rule as for notifications: a null or empty map returns false.
		return wrongFields != null && !wrongFields.isEmpty();
	}
}
