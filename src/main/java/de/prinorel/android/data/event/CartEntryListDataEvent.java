/*
 * Event carrying a Trace and a CartEntryListDataResponse. The trace goes to BaseEvent, and the
 * response is stored once in a public final field. That field may be null, so listeners must test
 * it before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartEntryListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartEntryListDataEvent extends BaseEvent {

    @Nullable
    public final CartEntryListDataResponse response;

    public CartEntryListDataEvent(@Nonnull Trace trace, @Nullable CartEntryListDataResponse response) {
        super(trace);
        this.response = response;
    }

}
