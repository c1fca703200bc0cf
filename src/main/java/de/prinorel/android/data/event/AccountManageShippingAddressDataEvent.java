/*
 * Event pairing a Trace with an AccountManageShippingAddressDataResponse. The trace goes to
 * BaseEvent, and the response is stored once in a public final field. The constructor lets null
 * through, so listeners must check that field before reading from it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountManageShippingAddressDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountManageShippingAddressDataEvent extends BaseEvent {

    @Nullable
    public final AccountManageShippingAddressDataResponse response;

    public AccountManageShippingAddressDataEvent(@Nonnull Trace trace, @Nullable AccountManageShippingAddressDataResponse response) {
        super(trace);
        this.response = response;
    }

}
