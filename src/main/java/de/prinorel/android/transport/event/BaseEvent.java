package de.prinorel.android.transport.event;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

/**
 * Base class for all event. It basically provides access to trace objects.
 * <p/>
 */
public class BaseEvent {

    @Nonnull
    public final Trace trace;

    /**
     * Constructor
     *
     * @param trace the trace object with execution context
     */
    protected BaseEvent(@Nonnull Trace trace) {
        this.trace = trace;
    }

    /**
     * Convenience method for {@link Trace#hasError()} call.
     *
     * @return error status
     */
    public boolean hasTraceError() {
        return this.trace.hasError();
    }

}
