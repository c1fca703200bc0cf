package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CheckoutStoresDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a CheckoutStoresDataResponse and the trace passed to BaseEvent. The response can
 * be null.
 */
public class CheckoutStoresDataEvent extends BaseEvent {

    @Nullable
    public final CheckoutStoresDataResponse response;

    public CheckoutStoresDataEvent(@Nonnull Trace trace, @Nullable CheckoutStoresDataResponse response) {
        super(trace);
        this.response = response;
    }

}
