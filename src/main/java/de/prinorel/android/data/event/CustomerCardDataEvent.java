package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CustomerCardDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a CustomerCardDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class CustomerCardDataEvent extends BaseEvent {

    @Nullable
    public final CustomerCardDataResponse response;

    public CustomerCardDataEvent(@Nonnull Trace trace, @Nullable CustomerCardDataResponse response) {
        super(trace);
        this.response = response;
    }

}
