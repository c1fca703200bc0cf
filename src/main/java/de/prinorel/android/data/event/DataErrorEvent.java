package de.prinorel.android.data.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * Event posted after a data event whose request failed. It carries no response; the error is read
 * from the trace.
 */
public class DataErrorEvent extends BaseEvent {

    public DataErrorEvent(@Nonnull Trace trace) {
        super(trace);
    }

}
