package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentProductDetailPageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentProductDetailPageDataResponse and the trace passed to BaseEvent. The
 * response can be null.
 */
public class ContentProductDetailPageDataEvent extends BaseEvent {

    @Nullable
    public final ContentProductDetailPageDataResponse response;

    public ContentProductDetailPageDataEvent(@Nonnull Trace trace, @Nullable ContentProductDetailPageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
