package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.customer.Customer;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event for Customers
 */
public class CustomerServiceEvent extends BaseEvent
{
	/** Contains the Customers Object */
	@Nullable
	public final Customer customer;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param customer customer
	 */
	public CustomerServiceEvent(@Nonnull final Trace trace, @Nullable final Customer customer)
	{
		super(trace);
		// customer may be null and must be checked by readers. The final field keeps the reference
		// given here.
		this.customer = customer;
	}
}
