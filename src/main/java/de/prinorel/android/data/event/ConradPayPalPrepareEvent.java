package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ConradPayPalPrepareDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ConradPayPalPrepareDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ConradPayPalPrepareEvent extends BaseEvent {

    @Nullable
    public final ConradPayPalPrepareDataResponse response;

    public ConradPayPalPrepareEvent(@Nonnull Trace trace, @Nullable ConradPayPalPrepareDataResponse response) {
        super(trace);
        this.response = response;
    }

}
