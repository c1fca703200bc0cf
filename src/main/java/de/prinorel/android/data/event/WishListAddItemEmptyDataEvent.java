/*
 * Event that hands a Trace to BaseEvent and carries a WishListAddItemEmptyDataResponse, the reply
 * to adding a wish-list item.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.WishListAddItemEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WishListAddItemEmptyDataEvent extends BaseEvent {

    /**
     * May be null, so subscribers must check it before use.
     */
    @Nullable
    public final WishListAddItemEmptyDataResponse response;

    public WishListAddItemEmptyDataEvent(@Nonnull Trace trace, @Nullable WishListAddItemEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }
}
