package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.cart.GiftCard;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.cart.GiftCard} List.
 */
public class CartGiftCardListServiceEvent extends BaseEvent{

    /**
     * A list of gift-cards JSON objects.
     */
    @Nullable
    public final List<? extends GiftCard> giftCardList;

    /**
     * The list is kept by reference and may be null. CartGiftCardEmptyServiceEvent exists for the
     * empty case, but an empty list is still accepted here.
     */
    public CartGiftCardListServiceEvent(@Nonnull Trace trace, @Nullable List<? extends GiftCard> giftCardList) {
        super(trace);
        this.giftCardList = giftCardList;
    }
}
