/*
 * Carries one WishList result, possibly null, together with the Trace stored by BaseEvent, as an
 * event whose payload cannot be reassigned.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.account.WishList;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.account.WishList}.
 */
public class AccountWishListServiceEvent extends BaseEvent {

    /**
     * A {@link WishList}.
     */
    @Nullable
    public final WishList wishLists;

    public AccountWishListServiceEvent(@Nonnull Trace trace, @Nullable WishList wishLists) {
        super(trace);
        // wishLists receives the single WishList passed in, unchanged; null is allowed.
        this.wishLists = wishLists;
    }
}
