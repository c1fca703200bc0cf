package de.prinorel.android.data.event;

import de.prinorel.android.data.response.ConfigurationDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a ConfigurationDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class ConfigurationDataEvent extends BaseEvent {

    @Nullable
    public final ConfigurationDataResponse response;

    public ConfigurationDataEvent(@Nonnull Trace trace, @Nullable ConfigurationDataResponse response) {
        super(trace);
        this.response = response;
    }

}
