package de.prinorel.android.data.event;

import de.prinorel.android.data.response.FormDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a FormDataResponse and the trace passed to BaseEvent. The response can be null.
 */
public class FormDataEvent extends BaseEvent {

    @Nullable
    public final FormDataResponse response;

    public FormDataEvent(@Nonnull Trace trace, @Nullable FormDataResponse response) {
        super(trace);
        this.response = response;
    }

}
