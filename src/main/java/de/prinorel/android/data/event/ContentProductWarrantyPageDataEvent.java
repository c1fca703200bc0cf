package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentProductWarrantyPageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentProductWarrantyPageDataResponse and the trace passed to BaseEvent. The
 * response can be null.
 */
public class ContentProductWarrantyPageDataEvent extends BaseEvent {

    @Nullable
    public final ContentProductWarrantyPageDataResponse response;

    public ContentProductWarrantyPageDataEvent(@Nonnull Trace trace, @Nullable ContentProductWarrantyPageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
