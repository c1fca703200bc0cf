/*
 * Event carrying a Trace and an AccountOrderDataResponse. BaseEvent takes the trace, and the
 * response is kept in a public final field. That field may be null, so handlers must check it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountOrderDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountOrderDataEvent extends BaseEvent {

    @Nullable
    public final AccountOrderDataResponse response;

    public AccountOrderDataEvent(@Nonnull Trace trace, @Nullable AccountOrderDataResponse response) {
        super(trace);
        this.response = response;
    }

}
