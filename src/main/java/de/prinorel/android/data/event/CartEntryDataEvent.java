/*
 * Event carrying a Trace and a CartEntryDataResponse. The trace is handed to BaseEvent, and the
 * response is held in a public final field. Null is accepted there, so handlers must check the
 * field before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartEntryDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartEntryDataEvent extends BaseEvent {

    @Nullable
    public final CartEntryDataResponse response;

    public CartEntryDataEvent(@Nonnull Trace trace, @Nullable CartEntryDataResponse response) {
        super(trace);
        this.response = response;
    }

}
