package de.prinorel.android.data.event;

import de.prinorel.android.data.response.StoreDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a StoreDataResponse and the trace passed to BaseEvent. The response can be null.
 */
public class StoreDataEvent extends BaseEvent {

    @Nullable
    public final StoreDataResponse response;

    public StoreDataEvent(@Nonnull Trace trace, @Nullable StoreDataResponse response) {
        super(trace);
        this.response = response;
    }

}
