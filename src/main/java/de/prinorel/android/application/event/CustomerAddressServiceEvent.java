package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event for customer address
 */
public class CustomerAddressServiceEvent extends BaseEvent
{
	/** Contains the Customer Address Object */
	@Nullable
	public final Address address;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param address The address information
	 */
	public CustomerAddressServiceEvent(@Nonnull final Trace trace, @Nullable final Address address)
	{
		super(trace);
		// address may be null, so readers must check it before use. The final field keeps the
		// reference passed in here.
		this.address = address;
	}
}
