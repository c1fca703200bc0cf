package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.CartEntry} List.
 */

public class CartEntryListServiceEvent extends BaseEvent{

    /**
     * A list of cart-entries JSON objects.
     */
    @Nullable
    public final List<? extends CartEntry> cartEntryList;

    /**
     * The list is stored by reference and may be null. The empty case has its own event type, yet
     * nothing here stops an empty list being passed.
     */
    public CartEntryListServiceEvent(@Nonnull Trace trace, @Nullable List<? extends CartEntry> cartEntryList) {
        super(trace);
        this.cartEntryList = cartEntryList;
    }
}
