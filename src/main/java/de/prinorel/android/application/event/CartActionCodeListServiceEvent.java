package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.ActionCode} List.
 */
public class CartActionCodeListServiceEvent extends BaseEvent {

    /**
     * A list of action-codes JSON objects.
     */
    @Nullable
    public final List<? extends ActionCode> actionCodeList;

    /**
     * A separate CartActionCodeEmptyServiceEvent covers the empty case, but this constructor still
     * accepts null or empty lists and stores them unchanged.
     */
    public CartActionCodeListServiceEvent(@Nonnull Trace trace, @Nullable List<? extends ActionCode> actionCodeList) {
        super(trace);
        this.actionCodeList = actionCodeList;
    }
}
