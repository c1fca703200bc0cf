/*
 * Event that hands a Trace to BaseEvent and carries a StoreListDataResponse as its payload.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.StoreListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreListDataEvent extends BaseEvent {

    /**
     * May be null, so subscribers must check it before reading data.
     */
    @Nullable
    public final StoreListDataResponse response;

    public StoreListDataEvent(@Nonnull Trace trace, @Nullable StoreListDataResponse response) {
        super(trace);
        this.response = response;
    }
}
