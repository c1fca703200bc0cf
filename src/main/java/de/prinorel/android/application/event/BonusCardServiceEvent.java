package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCard;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link BonusCard}.
 */
public class BonusCardServiceEvent extends BaseEvent {

    /**
     * A bonuscard JSON object.
     */
    @Nullable
    public final BonusCard bonusCard;

    /**
     * The bonus card may be null. It is stored as passed, and the trace goes to BaseEvent
     * unchanged.
     */
    public BonusCardServiceEvent(@Nonnull Trace trace, @Nullable BonusCard bonusCard) {
        super(trace);
        this.bonusCard = bonusCard;
    }
}
