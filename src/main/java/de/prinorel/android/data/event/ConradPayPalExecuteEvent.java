package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ConradPayPalExecuteDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ConradPayPalExecuteDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ConradPayPalExecuteEvent extends BaseEvent {

    @Nullable
    public final ConradPayPalExecuteDataResponse response;

    public ConradPayPalExecuteEvent(@Nonnull Trace trace, @Nullable ConradPayPalExecuteDataResponse response) {
        super(trace);
        this.response = response;
    }

}
