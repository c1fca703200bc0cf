/*
 * Event carrying a Trace and an AccountManageDataResponse. BaseEvent keeps the trace, and the
 * response is held in a public final field. That field may be null, so receivers must check it
 * before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountManageDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountManageDataEvent extends BaseEvent {

    @Nullable
    public final AccountManageDataResponse response;

    public AccountManageDataEvent(@Nonnull Trace trace, @Nullable AccountManageDataResponse response) {
        super(trace);
        this.response = response;
    }

}
