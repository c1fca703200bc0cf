package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.product.Review;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ProductReviewType List Event
 */
public class ReviewListServiceEvent extends BaseEvent
{
	/** Contains the product review List item object */
	@Nullable
	public final List<Review> reviews;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param reviews list of review objects
	 */
	public ReviewListServiceEvent(@Nonnull final Trace trace, @Nullable final List<Review> reviews)
	{
		super(trace);
		// reviews may be null, and an empty list is passed through as is, so readers must handle
		// both cases.
		this.reviews = reviews;
	}
}
