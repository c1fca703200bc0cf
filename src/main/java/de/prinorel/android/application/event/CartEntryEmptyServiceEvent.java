package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing that the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.CartEntry} List
 * is empty.
 */
public class CartEntryEmptyServiceEvent extends BaseEvent {

    /**
     * Subscribers recognise this event by its type. It carries only the trace, with no list to
     * inspect.
     */
    public CartEntryEmptyServiceEvent(@Nonnull Trace trace){
        super(trace);
    }
}
