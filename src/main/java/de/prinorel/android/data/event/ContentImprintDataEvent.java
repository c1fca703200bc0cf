package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentImprintDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentImprintDataResponse and the trace passed to BaseEvent. The response can
 * be null.
 */
public class ContentImprintDataEvent extends BaseEvent {

    @Nullable
    public final ContentImprintDataResponse response;

    public ContentImprintDataEvent(@Nonnull Trace trace, @Nullable ContentImprintDataResponse response) {
        super(trace);
        this.response = response;
    }

}
