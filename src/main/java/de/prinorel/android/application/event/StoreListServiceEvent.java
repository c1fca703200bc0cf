/*
 * Event holding a list of stores, possibly null: the trace goes to the BaseEvent constructor and
 * the list reference is stored as given, without copying.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreListServiceEvent extends BaseEvent {

    @Nullable
    public final List<? extends Store> stores;

    public StoreListServiceEvent(@Nonnull final Trace aTraceIn, @Nullable final List<? extends Store> stores) {
      super(aTraceIn);
      this.stores = stores;
    }

}
