/*
 * Event that hands a Trace to BaseEvent and carries a WishListUpdateItemEmptyDataResponse, the
 * reply to updating a wish-list item.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.WishListUpdateItemEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WishListUpdateItemEmptyDataEvent extends BaseEvent {

    /**
     * May be null, so subscribers must check it before use.
     */
    @Nullable
    public final WishListUpdateItemEmptyDataResponse response;

    public WishListUpdateItemEmptyDataEvent(@Nonnull Trace trace, @Nullable WishListUpdateItemEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }
}
