/*
 * Event carrying a Trace and an AccessoriesListDataResponse. The trace is handed to BaseEvent, and
 * the response is kept as given in a final field that may be null, so receivers must check it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccessoriesListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccessoriesListDataEvent extends BaseEvent {

    @Nullable
    public final AccessoriesListDataResponse response;

    public AccessoriesListDataEvent(@Nonnull Trace trace, @Nullable AccessoriesListDataResponse response) {
        super(trace);
        this.response = response;
    }

}
