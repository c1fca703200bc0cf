package de.prinorel.android.data.event;

import de.prinorel.android.data.response.PlainDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a PlainDataResponse and the trace passed to BaseEvent. The response can be null.
 */
public class PlainDataEvent extends BaseEvent {

    @Nullable
    public final PlainDataResponse response;

    public PlainDataEvent(@Nonnull Trace trace, @Nullable PlainDataResponse response) {
        super(trace);
        this.response = response;
    }

}
