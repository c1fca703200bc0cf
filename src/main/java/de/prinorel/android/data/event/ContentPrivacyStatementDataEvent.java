package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentPrivacyStatementDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentPrivacyStatementDataResponse and the trace passed to BaseEvent. The
 * response can be null.
 */
public class ContentPrivacyStatementDataEvent extends BaseEvent {

    @Nullable
    public final ContentPrivacyStatementDataResponse response;

    public ContentPrivacyStatementDataEvent(@Nonnull Trace trace, @Nullable ContentPrivacyStatementDataResponse response) {
        super(trace);
        this.response = response;
    }

}
