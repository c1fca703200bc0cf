/*
 * Carries a single GiftCard, possibly null, alongside the Trace stored by BaseEvent.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.cart.GiftCard;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartGiftCardServiceEvent extends BaseEvent {

    /**
     * A {@link de.prinorel.android.application.businessobject.interfaces.cart.GiftCard}.
     */
    @Nullable
    public final GiftCard giftCard;

    public CartGiftCardServiceEvent(@Nonnull Trace trace, @Nullable GiftCard giftCard) {
        super(trace);
        // Stored unchecked and as passed; a null gift card is kept, so readers test before use.
        this.giftCard = giftCard;
    }
}
