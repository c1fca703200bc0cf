package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentNotFoundPageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentNotFoundPageDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ContentNotFoundPageDataEvent extends BaseEvent {

    @Nullable
    public final ContentNotFoundPageDataResponse response;

    public ContentNotFoundPageDataEvent(@Nonnull Trace trace, @Nullable ContentNotFoundPageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
