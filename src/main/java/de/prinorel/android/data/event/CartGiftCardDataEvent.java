/*
 * Event carrying a Trace and a CartGiftCardDataResponse. BaseEvent receives the trace, and the
 * response is held as given in a public final field. The field may be null, so handlers must check
 * it first.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartGiftCardDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartGiftCardDataEvent extends BaseEvent {

    @Nullable
    public final CartGiftCardDataResponse response;

    public CartGiftCardDataEvent(@Nonnull Trace trace, @Nullable CartGiftCardDataResponse response) {
        super(trace);
        this.response = response;
    }

}
