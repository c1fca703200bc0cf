package de.prinorel.android.application.event;

import de.prinorel.android.application.service.model.review.ReviewResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * bazaar post review response for posting and reporting a new review, answer, question, etc.
 */
public class BazaarPostReviewServiceEvent extends BaseEvent {

    /**
     * Holds the response object as passed. The constructor has no null check or annotation, so
     * subscribers cannot assume a value is present.
     */
    public final ReviewResponse response;

    public BazaarPostReviewServiceEvent(@Nonnull Trace trace, ReviewResponse response) {
        super(trace);
        this.response = response;
    }
}
