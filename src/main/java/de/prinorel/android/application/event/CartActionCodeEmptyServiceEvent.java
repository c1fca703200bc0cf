package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing that no
 * action-codes are available.
 */
public class CartActionCodeEmptyServiceEvent extends BaseEvent {

    /**
     * Signals the empty case by its type alone, so no list, not even an empty one, is carried.
     */
    public CartActionCodeEmptyServiceEvent(@Nonnull Trace trace)
    {
        super(trace);
    }
}
