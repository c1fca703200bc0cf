package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ProductDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ProductDataResponse and the trace passed to BaseEvent. The response can be null.
 */
public class ProductDataEvent extends BaseEvent {

    @Nullable
    public final ProductDataResponse response;

    public ProductDataEvent(@Nonnull Trace trace, @Nullable ProductDataResponse response) {
        super(trace);
        this.response = response;
    }

}
