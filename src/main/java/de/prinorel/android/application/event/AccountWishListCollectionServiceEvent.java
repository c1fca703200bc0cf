package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.immutable.account.WishListImpl;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned list of {@link de.prinorel.android.application.businessobject.immutable.account.WishListImpl}s.
 */
public class AccountWishListCollectionServiceEvent extends BaseEvent {

    /**
     * A list containing {@link WishListImpl}s.
     */
    @Nullable
    public final List<? extends WishListImpl> wishLists;

    /**
     * Wish lists are stored by reference, and the wildcard allows a list of any WishListImpl
     * subtype. A null list is accepted and kept.
     */
    public AccountWishListCollectionServiceEvent(@Nonnull Trace trace, @Nullable List<? extends WishListImpl> wishLists) {
        super(trace);
        this.wishLists = wishLists;
    }
}
