/*
 * Event that hands a Trace to BaseEvent and carries a WishListDeleteItemEmptyDataResponse, the
 * reply to deleting a wish-list item.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.WishListDeleteItemEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WishListDeleteItemEmptyDataEvent extends BaseEvent {

    /**
     * May be null, so subscribers must check it before use.
     */
    @Nullable
    public final WishListDeleteItemEmptyDataResponse response;

    public WishListDeleteItemEmptyDataEvent(@Nonnull Trace trace, @Nullable WishListDeleteItemEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }
}
