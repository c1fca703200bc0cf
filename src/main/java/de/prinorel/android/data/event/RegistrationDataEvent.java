package de.prinorel.android.data.event;

import de.prinorel.android.data.response.RegistrationDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a RegistrationDataResponse and the trace passed to BaseEvent. The response can be
 * null.
 */
public class RegistrationDataEvent extends BaseEvent {

    @Nullable
    public final RegistrationDataResponse response;

    public RegistrationDataEvent(@Nonnull Trace trace, @Nullable RegistrationDataResponse response) {
        super(trace);
        this.response = response;
    }

}
