/*
 * Carries a single Order result, which may be null, together with the Trace stored by BaseEvent.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.account.Order}.
 */

public class AccountOrderServiceEvent extends BaseEvent {

    /**
     * An {@link de.prinorel.android.application.businessobject.interfaces.account.Order}.
     */
    @Nullable
    public final Order order;

    public AccountOrderServiceEvent(@Nonnull Trace trace, @Nullable Order order) {
        super(trace);
        // The order is set once here and the field is final, so it cannot be swapped later;
        // readers must still handle null.
        this.order = order;
    }
}
