package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ContentProductBatteryDepositPageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ContentProductBatteryDepositPageDataResponse and the trace passed to BaseEvent.
 * The response can be null.
 */
public class ContentProductBatteryDepositPageDataEvent extends BaseEvent {

    @Nullable
    public final ContentProductBatteryDepositPageDataResponse response;

    public ContentProductBatteryDepositPageDataEvent(@Nonnull Trace trace, @Nullable ContentProductBatteryDepositPageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
