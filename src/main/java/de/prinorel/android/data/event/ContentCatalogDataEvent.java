package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentCatalogListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentCatalogListDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ContentCatalogDataEvent extends BaseEvent {

    @Nullable
    public final ContentCatalogListDataResponse response;

    public ContentCatalogDataEvent(@Nonnull Trace trace, @Nullable ContentCatalogListDataResponse response) {
        super(trace);
        this.response = response;
    }

}
