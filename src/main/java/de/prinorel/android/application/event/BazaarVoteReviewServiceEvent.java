package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * bazaar vote review response.
 */
public class BazaarVoteReviewServiceEvent extends BaseEvent{

    /**
     * The event carries only this flag and no error details, so handlers can branch on it but
     * cannot explain a failure.
     */
    public final boolean hasError;

    public BazaarVoteReviewServiceEvent(@Nonnull Trace trace, boolean hasError) {
        super(trace);
        this.hasError = hasError;
    }
}
