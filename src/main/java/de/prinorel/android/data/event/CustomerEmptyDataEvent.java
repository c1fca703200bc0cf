package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CustomerEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a CustomerEmptyDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class CustomerEmptyDataEvent extends BaseEvent {

    @Nullable
    public final CustomerEmptyDataResponse response;

    public CustomerEmptyDataEvent(@Nonnull Trace trace, @Nullable CustomerEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }

}
