/*
 * Event pairing a Trace with an AccountDeleteShippingAddressDataResponse. BaseEvent takes the
 * trace, and the response is stored unchanged in a public final field. A null response is
 * accepted, so listeners must test for it before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountDeleteShippingAddressDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountDeleteShippingAddressDataEvent extends BaseEvent {

    @Nullable
    public final AccountDeleteShippingAddressDataResponse response;

    public AccountDeleteShippingAddressDataEvent(@Nonnull Trace trace, @Nullable AccountDeleteShippingAddressDataResponse response) {
        super(trace);
        this.response = response;
    }

}
