/*
 * Carries one OrdersList result, possibly null, alongside the Trace held by BaseEvent, fixed at
 * construction.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.account.OrdersList;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.account.OrdersList}.
 */
public class AccountOrdersListServiceEvent extends BaseEvent {

    /**
     * A {@link de.prinorel.android.application.businessobject.interfaces.account.OrdersList}.
     */
    @Nullable
    public final OrdersList ordersLists;

    public AccountOrdersListServiceEvent(@Nonnull Trace trace, @Nullable OrdersList ordersLists) {
        super(trace);
        // ordersLists holds a single OrdersList reference exactly as passed; nothing is copied or
        // checked, so a null argument is kept and readers must test for it.
        this.ordersLists = ordersLists;
    }
}
