/*
 * Event carrying a Trace and an AccountWishListDataResponse. The trace is handed to BaseEvent, and
 * the response is kept unchanged in a public final field. That field may be null, so it must be
 * checked before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountWishListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountWishListDataEvent extends BaseEvent {

    @Nullable
    public final AccountWishListDataResponse response;

    public AccountWishListDataEvent(@Nonnull Trace trace, @Nullable AccountWishListDataResponse response) {
        super(trace);
        this.response = response;
    }

}
