/*
 * Event pairing a Trace with an AccountEditBillingPropertiesDataResponse. The trace goes to
 * BaseEvent, and the response sits in a public final field set once here. That field may hold
 * null, so every listener must check it first.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountEditBillingPropertiesDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountEditBillingPropertiesDataEvent extends BaseEvent {

    @Nullable
    public final AccountEditBillingPropertiesDataResponse response;

    public AccountEditBillingPropertiesDataEvent(@Nonnull Trace trace, @Nullable AccountEditBillingPropertiesDataResponse response) {
        super(trace);
        this.response = response;
    }

}
