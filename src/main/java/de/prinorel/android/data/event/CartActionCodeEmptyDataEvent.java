/*
 * Event pairing a Trace with a CartActionCodeEmptyDataResponse. BaseEvent receives the trace, and
 * the response is held unchanged in a public final field. That field may be null, so anything
 * reading it must check first.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartActionCodeEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartActionCodeEmptyDataEvent extends BaseEvent {

    @Nullable
    public final CartActionCodeEmptyDataResponse response;

    public CartActionCodeEmptyDataEvent(@Nonnull Trace trace, @Nullable CartActionCodeEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }

}
