/*
 * Event pairing a Trace with an AccountEditShippingPropertiesDataResponse. The trace is passed to
 * BaseEvent, and the response is stored unchanged in a public final field. Null is allowed there,
 * so anything reading the event must check for it first.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountEditShippingPropertiesDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountEditShippingPropertiesDataEvent extends BaseEvent {

    @Nullable
    public final AccountEditShippingPropertiesDataResponse response;

    public AccountEditShippingPropertiesDataEvent(@Nonnull Trace trace, @Nullable AccountEditShippingPropertiesDataResponse response) {
        super(trace);
        this.response = response;
    }

}
