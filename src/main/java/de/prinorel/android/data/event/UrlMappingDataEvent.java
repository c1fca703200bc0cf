/*
 * Event that hands a Trace to BaseEvent and carries a UrlMappingDataResponse as its payload.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.UrlMappingDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UrlMappingDataEvent extends BaseEvent {

    /**
     * May be null, so subscribers must check it before reading data.
     */
    @Nullable
    public final UrlMappingDataResponse response;

    public UrlMappingDataEvent(@Nonnull Trace trace, @Nullable UrlMappingDataResponse response) {
        super(trace);
        this.response = response;
    }
}
