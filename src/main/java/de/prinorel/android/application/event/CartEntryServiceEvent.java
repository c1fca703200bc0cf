/*
 * Carries a single CartEntry result, possibly null, with the Trace held by BaseEvent in an event
 * whose payload is final.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.CartEntry}.
 */

public class CartEntryServiceEvent extends BaseEvent {

    /**
     * A cart-entry JSON object.
     */
    @Nullable
    public final CartEntry cartEntry;

    public CartEntryServiceEvent(@Nonnull Trace trace, @Nullable CartEntry cartEntry) {
        super(trace);
        // The entry is kept as passed, without copying or validation; null included.
        this.cartEntry = cartEntry;
    }
}
