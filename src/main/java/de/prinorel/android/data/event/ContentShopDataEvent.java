package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentShopDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentShopDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class ContentShopDataEvent extends BaseEvent {

    @Nullable
    public final ContentShopDataResponse response;

    public ContentShopDataEvent(@Nonnull Trace trace, @Nullable ContentShopDataResponse response) {
        super(trace);
        this.response = response;
    }

}
