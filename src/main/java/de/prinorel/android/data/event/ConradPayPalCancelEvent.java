package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ConradPayPalCancelDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ConradPayPalCancelDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ConradPayPalCancelEvent extends BaseEvent {

    @Nullable
    public final ConradPayPalCancelDataResponse response;

    public ConradPayPalCancelEvent(@Nonnull Trace trace, @Nullable ConradPayPalCancelDataResponse response) {
        super(trace);
        this.response = response;
    }

}
