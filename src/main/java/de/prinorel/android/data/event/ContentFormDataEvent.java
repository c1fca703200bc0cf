package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentFormDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentFormDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class ContentFormDataEvent extends BaseEvent {

    @Nullable
    public final ContentFormDataResponse response;

    public ContentFormDataEvent(@Nonnull Trace trace, @Nullable ContentFormDataResponse response) {
        super(trace);
        this.response = response;
    }

}
