package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentStoreDetailsDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentStoreDetailsDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ContentStoreDetailsDataEvent extends BaseEvent {

    @Nullable
    public final ContentStoreDetailsDataResponse response;

    public ContentStoreDetailsDataEvent(@Nonnull Trace trace, @Nullable ContentStoreDetailsDataResponse response) {
        super(trace);
        this.response = response;
    }

}
