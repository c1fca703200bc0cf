package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CheckoutReopenCartDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a CheckoutReopenCartDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class CheckoutReopenCartEvent extends BaseEvent {

    @Nullable
    public final CheckoutReopenCartDataResponse response;

    public CheckoutReopenCartEvent(@Nonnull Trace trace, @Nullable CheckoutReopenCartDataResponse response) {
        super(trace);
        this.response = response;
    }

}
