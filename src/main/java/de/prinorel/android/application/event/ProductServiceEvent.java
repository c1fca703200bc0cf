package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Product Service Event
 */
public class ProductServiceEvent extends BaseEvent
{
	/** Contains the Product Object */
	@Nullable
	public final Product product;

	/**
	 * Constructor
	 *
	 * @param trace    The trace
	 * @param response product
	 */
	public ProductServiceEvent(@Nonnull final Trace trace, @Nullable final Product response)
	{
		super(trace);
		// The response is stored under the field name product. It may be null and must be checked
		// before use.
		this.product = response;
	}
}
