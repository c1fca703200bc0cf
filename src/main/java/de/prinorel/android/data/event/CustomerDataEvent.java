package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CustomerDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a CustomerDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class CustomerDataEvent extends BaseEvent {

    @Nullable
    public final CustomerDataResponse response;

    public CustomerDataEvent(@Nonnull Trace trace, @Nullable CustomerDataResponse response) {
        super(trace);
        this.response = response;
    }

}
