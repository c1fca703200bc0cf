package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing
 * e.g. a general error.
 */
public class ApplicationErrorEvent extends BaseEvent {

    /**
     * Carries no payload beyond the trace handed to BaseEvent, so subscribers learn only that an
     * error occurred.
     */
    public ApplicationErrorEvent(@Nonnull Trace trace) {
        super(trace);
    }
}
