package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentPartnerStoresDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentPartnerStoresDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ContentPartnerStoresDataEvent extends BaseEvent {

    @Nullable
    public final ContentPartnerStoresDataResponse response;

    public ContentPartnerStoresDataEvent(@Nonnull Trace trace, @Nullable ContentPartnerStoresDataResponse response) {
        super(trace);
        this.response = response;
    }

}
