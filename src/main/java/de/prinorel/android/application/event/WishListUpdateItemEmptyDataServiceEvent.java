/*
 * Event for the wish list update-item call; like the add and delete events, it passes the trace to
 * BaseEvent and keeps the nullable EmptyResponse argument userSessionExpired in the field store.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.EmptyResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WishListUpdateItemEmptyDataServiceEvent extends BaseEvent {

    @Nullable
    public final EmptyResponse store;

    public WishListUpdateItemEmptyDataServiceEvent(@Nonnull final Trace aTraceIn, @Nullable final EmptyResponse userSessionExpired) {
      super(aTraceIn);
      store = userSessionExpired;
    }

}
