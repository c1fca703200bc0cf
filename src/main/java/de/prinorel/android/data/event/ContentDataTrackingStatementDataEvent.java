package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentDataTrackingStatementDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentDataTrackingStatementDataResponse and the trace passed to BaseEvent. The
 * response can be null.
 */
public class ContentDataTrackingStatementDataEvent extends BaseEvent {

    @Nullable
    public final ContentDataTrackingStatementDataResponse response;

    public ContentDataTrackingStatementDataEvent(@Nonnull Trace trace, @Nullable ContentDataTrackingStatementDataResponse response) {
        super(trace);
        this.response = response;
    }

}
