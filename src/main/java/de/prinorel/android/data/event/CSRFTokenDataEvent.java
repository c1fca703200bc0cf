/*
 * Event carrying a Trace and a CSRFTokenDataResponse. BaseEvent takes the trace, and the response
 * is kept as given in a public final field. The field may be null, so receivers must check it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CSRFTokenDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CSRFTokenDataEvent extends BaseEvent {

    @Nullable
    public final CSRFTokenDataResponse response;

    public CSRFTokenDataEvent(@Nonnull Trace trace, @Nullable CSRFTokenDataResponse response) {
        super(trace);
        this.response = response;
    }

}
