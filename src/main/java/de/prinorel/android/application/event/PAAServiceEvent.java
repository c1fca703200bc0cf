package de.prinorel.android.application.event;

import de.prinorel.android.data.dto.search2.priceandavailability.PricesAndAvailability;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Prices and Availability Service Event
 */
public class PAAServiceEvent extends BaseEvent
{
	/** Contains the PriceAndAvailability Object */
	@Nullable
	public final PricesAndAvailability paa;

	/**
	 * Constructor
	 *
	 * @param trace    The trace
	 * @param response paa
	 */
	public PAAServiceEvent(@Nonnull final Trace trace, @Nullable final PricesAndAvailability response)
	{
		super(trace);
		// The response is kept under the field name paa. It may be null, so readers must check it
		// before use.
		this.paa = response;
	}
}
