/*
 * Event holding one store, which may be null; the trace is passed to the BaseEvent constructor and
 * the store is kept in a public final field.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreServiceEvent extends BaseEvent {

    @Nullable
    public final Store store;

    public StoreServiceEvent(@Nonnull final Trace aTraceIn, @Nullable final Store store) {
      super(aTraceIn);
      this.store = store;
    }

}
