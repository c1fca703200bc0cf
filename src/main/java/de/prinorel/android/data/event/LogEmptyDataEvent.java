package de.prinorel.android.data.event;

import de.prinorel.android.data.response.LogEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a LogEmptyDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class LogEmptyDataEvent extends BaseEvent {

    @Nullable
    public final LogEmptyDataResponse response;

    public LogEmptyDataEvent(@Nonnull Trace trace, @Nullable LogEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }

}
