package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.customer.CustomerCard;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event for Customer Cards
 */
public class CustomerCardServiceEvent extends BaseEvent
{
	/** Contains the CustomerCard Object */
	@Nullable
	public final CustomerCard customerCard;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param customerCard The customer card with information
	 */
	public CustomerCardServiceEvent(@Nonnull final Trace trace, @Nullable final CustomerCard customerCard)
	{
		super(trace);
		// customerCard may be null, so subscribers must check it. The field is final, so the
		// reference stays fixed after construction.
		this.customerCard = customerCard;
	}
}
