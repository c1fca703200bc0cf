/*
 * Event pairing a Trace with an AccountEditEmailPropertiesDataResponse. The trace goes to
 * BaseEvent, and the response is fixed in a public final field at construction. The constructor
 * accepts null, so listeners must check the field before reading it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountEditEmailPropertiesDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountEditEmailPropertiesDataEvent extends BaseEvent {

    @Nullable
    public final AccountEditEmailPropertiesDataResponse response;

    public AccountEditEmailPropertiesDataEvent(@Nonnull Trace trace, @Nullable AccountEditEmailPropertiesDataResponse response) {
        super(trace);
        this.response = response;
    }

}
