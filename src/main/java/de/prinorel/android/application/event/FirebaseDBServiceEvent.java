package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Firebase DB Service Event
 */
public class FirebaseDBServiceEvent extends BaseEvent
{
	/** The Firebase DB path */
	@Nonnull
	public final String firebaseDBPath;

	/** Contains modified/updated data */
	@Nullable
	public final Map<String, Object> data;

	/**
	 * Constructor
	 *
	 * @param trace  The trace
	 * @param firebaseDBPath The Firebase DB path
	 * @param data   updated data
	 */
	public FirebaseDBServiceEvent(@Nonnull final Trace trace, @Nonnull final String firebaseDBPath, @Nullable final Map<String, Object> data)
	{
		super(trace);
		this.firebaseDBPath = firebaseDBPath;
		// data may be null, while firebaseDBPath is annotated non-null. The map reference is
		// stored directly, so later changes by the caller show through.
		this.data = data;
	}
}
