/*
 * Cart data exposed as a content item, so a cart can travel wherever content items do, including
 * through ContentItem$$Parcelable. It carries a non-null id, a B2B flag, an optional store id,
 * non-null lists of entries and cart-level prices, and an optional action code and gift card
 * container.
 */
package de.prinorel.android.application.businessobject.interfaces.cart;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Cart data.
 */
public interface Cart extends ContentItem {
    @Nonnull
    String getId();

    boolean isB2b();

    @Nullable
    String getStoreId();

    @Nonnull
    List<? extends CartEntry> getCartEntries();

    @Nonnull
    List<? extends Price> getCartPrices();

    @Nullable
    ActionCode getActionCode();

    @Nullable
    GiftCardContainer getGiftCardContainer();
}
