package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentDynamicDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentDynamicDataResponse and the trace passed to BaseEvent. The response can
 * be null.
 */
public class ContentDynamicDataEvent extends BaseEvent {

    @Nullable
    public final ContentDynamicDataResponse response;

    public ContentDynamicDataEvent(@Nonnull Trace trace, @Nullable ContentDynamicDataResponse response) {
        super(trace);
        this.response = response;
    }

}
