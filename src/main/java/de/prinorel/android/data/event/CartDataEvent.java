/*
 * Event carrying a Trace and a CartDataResponse. BaseEvent keeps the trace, and the response is
 * stored as given in a public final field. That field may be null, so listeners must check it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartDataEvent extends BaseEvent {

    @Nullable
    public final CartDataResponse response;

    public CartDataEvent(@Nonnull Trace trace, @Nullable CartDataResponse response) {
        super(trace);
        this.response = response;
    }

}
