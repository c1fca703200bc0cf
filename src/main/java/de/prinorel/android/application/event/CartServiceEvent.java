package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.cart.Cart;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.Cart}.
 */
public class CartServiceEvent extends BaseEvent {

    /**
     * A cart JSON object.
     */
    @Nullable
    public final Cart cart;

    /**
     * The whole cart object is nullable and stored by reference, so subscribers must handle a null
     * cart before reading from it.
     */
    public CartServiceEvent(@Nonnull Trace trace, @Nullable Cart cart) {
        super(trace);
        this.cart = cart;
    }
}
