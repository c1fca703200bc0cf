package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentBonusCardPageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentBonusCardPageDataResponse and the trace passed to BaseEvent. The response
 * can be null.
 */
public class ContentBonusCardPageDataEvent extends BaseEvent {

    @Nullable
    public final ContentBonusCardPageDataResponse response;

    public ContentBonusCardPageDataEvent(@Nonnull Trace trace, @Nullable ContentBonusCardPageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
