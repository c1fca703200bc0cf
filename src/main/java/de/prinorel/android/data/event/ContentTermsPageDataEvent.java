package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentTermsPageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentTermsPageDataResponse and the trace passed to BaseEvent. The response can
 * be null.
 */
public class ContentTermsPageDataEvent extends BaseEvent {

    @Nullable
    public final ContentTermsPageDataResponse response;

    public ContentTermsPageDataEvent(@Nonnull Trace trace, @Nullable ContentTermsPageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
