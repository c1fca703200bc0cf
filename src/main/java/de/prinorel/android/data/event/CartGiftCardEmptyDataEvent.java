/*
 * Event pairing a Trace with a CartGiftCardEmptyDataResponse. The trace is passed to BaseEvent,
 * and the response stays in a public final field set only here. The constructor allows null, so
 * receivers must check the field before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartGiftCardEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartGiftCardEmptyDataEvent extends BaseEvent {

    @Nullable
    public final CartGiftCardEmptyDataResponse response;

    public CartGiftCardEmptyDataEvent(@Nonnull Trace trace, @Nullable CartGiftCardEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }

}
