package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CheckoutPrepareSubmitDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a CheckoutPrepareSubmitDataResponse and the trace passed to BaseEvent. The
 * response can be null.
 */
public class CheckoutPrepareSubmitEvent extends BaseEvent {

    @Nullable
    public final CheckoutPrepareSubmitDataResponse response;

    public CheckoutPrepareSubmitEvent(@Nonnull Trace trace, @Nullable CheckoutPrepareSubmitDataResponse response) {
        super(trace);
        this.response = response;
    }

}
