/*
 * Event carrying a Trace and a CartEntryEmptyDataResponse. BaseEvent takes the trace, and the
 * response is kept unchanged in a public final field. The field may be null, so every receiver
 * must check it before reading.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartEntryEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartEntryEmptyDataEvent extends BaseEvent {

    @Nullable
    public final CartEntryEmptyDataResponse response;

    public CartEntryEmptyDataEvent(@Nonnull Trace trace, @Nullable CartEntryEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }

}
