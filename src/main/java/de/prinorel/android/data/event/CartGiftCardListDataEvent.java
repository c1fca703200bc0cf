/*
 * Event carrying a Trace and a CartGiftCardListDataResponse. BaseEvent keeps the trace, and the
 * response is stored unchanged in a public final field. That field may be null, so listeners must
 * check it before reading from it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartGiftCardListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartGiftCardListDataEvent extends BaseEvent {

    @Nullable
    public final CartGiftCardListDataResponse response;

    public CartGiftCardListDataEvent(@Nonnull Trace trace, @Nullable CartGiftCardListDataResponse response) {
        super(trace);
        this.response = response;
    }

}
