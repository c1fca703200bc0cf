/*
 * Event carrying a Trace and a BonusCardDataResponse. The trace goes to BaseEvent, and the
 * response is held in a public final field. That field may be null, so handlers must check it
 * before use.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.BonusCardDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BonusCardDataEvent extends BaseEvent {

    @Nullable
    public final BonusCardDataResponse response;

    public BonusCardDataEvent(@Nonnull Trace trace, @Nullable BonusCardDataResponse response) {
        super(trace);
        this.response = response;
    }

}
