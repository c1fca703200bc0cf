/*
 * Event pairing a Trace with an AccountEditPaymentPropertiesDataResponse. BaseEvent receives the
 * trace, and the response is held in a public final field that cannot change after construction.
 * The field may be null, so handlers must check it before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountEditPaymentPropertiesDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountEditPaymentPropertiesDataEvent extends BaseEvent {

    @Nullable
    public final AccountEditPaymentPropertiesDataResponse response;

    public AccountEditPaymentPropertiesDataEvent(@Nonnull Trace trace, @Nullable AccountEditPaymentPropertiesDataResponse response) {
        super(trace);
        this.response = response;
    }

}
