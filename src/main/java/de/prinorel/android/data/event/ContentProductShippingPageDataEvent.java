package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentProductShippingPageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentProductShippingPageDataResponse and the trace passed to BaseEvent. The
 * response can be null.
 */
public class ContentProductShippingPageDataEvent extends BaseEvent {

    @Nullable
    public final ContentProductShippingPageDataResponse response;

    public ContentProductShippingPageDataEvent(@Nonnull Trace trace, @Nullable ContentProductShippingPageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
