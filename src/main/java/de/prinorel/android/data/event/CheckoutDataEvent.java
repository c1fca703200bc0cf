/*
 * Event carrying a Trace and a CheckoutDataResponse. The trace goes to BaseEvent, and the response
 * is kept in a public final field. The field accepts null, so handlers must check it before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CheckoutDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutDataEvent extends BaseEvent {

    @Nullable
    public final CheckoutDataResponse response;

    public CheckoutDataEvent(@Nonnull Trace trace, @Nullable CheckoutDataResponse response) {
        super(trace);
        this.response = response;
    }

}
