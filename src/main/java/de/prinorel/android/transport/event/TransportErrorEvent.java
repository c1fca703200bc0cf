package de.prinorel.android.transport.event;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

/**
 * The event which should be used in case some error occurred during call processing.
 * <p/>
 * It will be posted in case some error occurred during getting web data.
 */
public class TransportErrorEvent extends BaseEvent {

    /**
     * Constructor
     *
     * @param trace the trace object
     */
    public TransportErrorEvent(@Nonnull Trace trace) {
        // Adds no fields; the failure is only reachable through the inherited trace, e.g.
        // hasTraceError().
        super(trace);
    }
}
