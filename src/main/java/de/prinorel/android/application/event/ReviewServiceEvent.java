package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.product.Review;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ProductReviewType Event
 */
public class ReviewServiceEvent extends BaseEvent
{
	/** Contains the product review object */
	@Nullable
	public final Review review;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param review  the review
	 */
	public ReviewServiceEvent(@Nonnull final Trace trace, @Nullable final Review review)
	{
		super(trace);
		// review may be null, so subscribers must check it. The final field keeps the reference
		// given here.
		this.review = review;
	}
}
