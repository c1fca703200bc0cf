/*
 * Holds the gift cards applied to a cart together with the cart prices, both as non-null lists; a
 * cart reaches it through getGiftCardContainer.
 */
package de.prinorel.android.application.businessobject.interfaces.cart;

import de.prinorel.android.application.businessobject.interfaces.Price;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Container to store Gift Cards
 */
public interface GiftCardContainer {
    @Nonnull
    List<? extends GiftCard> getGiftCards();

    @Nonnull
    List<? extends Price> getCartPrices();
}
