/*
 * Carries a single ActionCode result, possibly null, together with the Trace passed to BaseEvent,
 * as one event object.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.ActionCode}.
 */
public class CartActionCodeServiceEvent extends BaseEvent {

    /**
     * A {@link de.prinorel.android.application.businessobject.interfaces.cart.ActionCode}.
     */
    @Nullable
    public final ActionCode actionCode;

    public CartActionCodeServiceEvent(@Nonnull Trace trace, @Nullable ActionCode actionCode) {
        super(trace);
        // Assigned once after super(trace), which Java requires first; the field is final, and
        // null is stored unchecked, so readers must test it.
        this.actionCode = actionCode;
    }
}
