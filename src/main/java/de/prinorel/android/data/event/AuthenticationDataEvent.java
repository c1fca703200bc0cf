/*
 * Event carrying a Trace and an AuthenticationDataResponse. BaseEvent keeps the trace, and the
 * response is stored in a public final field. The constructor accepts null, so listeners must test
 * the field first.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AuthenticationDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AuthenticationDataEvent extends BaseEvent {

    @Nullable
    public final AuthenticationDataResponse response;

    public AuthenticationDataEvent(@Nonnull Trace trace, @Nullable AuthenticationDataResponse response) {
        super(trace);
        this.response = response;
    }

}
