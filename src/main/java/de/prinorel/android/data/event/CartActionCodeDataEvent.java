/*
 * Event carrying a Trace and a CartActionCodeDataResponse. The trace is passed to BaseEvent, and
 * the response is stored once in a public final field. Null is allowed there, so listeners must
 * check it before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartActionCodeDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartActionCodeDataEvent extends BaseEvent {

    @Nullable
    public final CartActionCodeDataResponse response;

    public CartActionCodeDataEvent(@Nonnull Trace trace, @Nullable CartActionCodeDataResponse response) {
        super(trace);
        this.response = response;
    }

}
