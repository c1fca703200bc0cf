package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing that the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.GiftCard} List
 * is empty.
 */
public class CartGiftCardEmptyServiceEvent extends BaseEvent{

    /**
     * Only the trace is carried. Subscribers recognise the empty gift card result by this event
     * type.
     */
    public CartGiftCardEmptyServiceEvent(@Nonnull Trace trace){
        super(trace);
    }
}
