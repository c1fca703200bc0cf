/*
 * Event carrying a Trace and an AccountOrdersListDataResponse. The trace goes to BaseEvent, and
 * the response is stored as given in a public final field. The field may be null, so listeners
 * must check it before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountOrdersListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountOrdersListDataEvent extends BaseEvent {

    @Nullable
    public final AccountOrdersListDataResponse response;

    public AccountOrdersListDataEvent(@Nonnull Trace trace, @Nullable AccountOrdersListDataResponse response) {
        super(trace);
        this.response = response;
    }

}
