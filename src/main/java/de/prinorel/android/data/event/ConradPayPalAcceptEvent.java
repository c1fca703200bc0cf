package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ConradPayPalAcceptDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ConradPayPalAcceptDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ConradPayPalAcceptEvent extends BaseEvent {

    @Nullable
    public final ConradPayPalAcceptDataResponse response;

    public ConradPayPalAcceptEvent(@Nonnull Trace trace, @Nullable ConradPayPalAcceptDataResponse response) {
        super(trace);
        this.response = response;
    }

}
