package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentFaqDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentFaqDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class ContentFaqDataEvent extends BaseEvent {

    @Nullable
    public final ContentFaqDataResponse response;

    public ContentFaqDataEvent(@Nonnull Trace trace, @Nullable ContentFaqDataResponse response) {
        super(trace);
        this.response = response;
    }

}
