/*
 * Event pairing a Trace with a CartActionCodeListDataResponse. The trace goes to BaseEvent, and
 * the response sits in a public final field set only by this constructor. The field accepts null,
 * so receivers must test it before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CartActionCodeListDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartActionCodeListDataEvent extends BaseEvent {

    @Nullable
    public final CartActionCodeListDataResponse response;

    public CartActionCodeListDataEvent(@Nonnull Trace trace, @Nullable CartActionCodeListDataResponse response) {
        super(trace);
        this.response = response;
    }

}
