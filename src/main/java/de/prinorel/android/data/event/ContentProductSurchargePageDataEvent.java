package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentProductSurchargePageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentProductSurchargePageDataResponse and the trace passed to BaseEvent. The
 * response can be null.
 */
public class ContentProductSurchargePageDataEvent extends BaseEvent {

    @Nullable
    public final ContentProductSurchargePageDataResponse response;

    public ContentProductSurchargePageDataEvent(@Nonnull Trace trace, @Nullable ContentProductSurchargePageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
