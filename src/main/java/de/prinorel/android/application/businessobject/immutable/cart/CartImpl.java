/*
 * Holds a cart that callers read through the Cart interface. Its fields are protected and are set
 * from outside, for example by the package helper or the parcel reader, and its list getters never
 * hand out null. Equality compares the id, the entries, the prices, the action code and the gift
 * card container.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.application.businessobject.interfaces.cart.Cart;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCardContainer;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartImpl implements Cart {

  protected String cartId;

  protected String storeId;

  protected List<CartEntryImpl> entries;

  protected List<PriceImpl> prices;

  protected ActionCodeImpl actionCode;

  protected GiftCardContainerImpl giftCardContainer;

  protected boolean b2b;

  @Override
  public
  @Nonnull
  String getId() {
    return this.cartId;
  }

  @Nullable
  @Override
  public String getStoreId() {
    return this.storeId;
  }

  @Nonnull
  @Override
  public List<? extends CartEntry> getCartEntries() {
    // A null list reads as an empty list. A set list comes back as a read-only view, so callers
    // cannot change the cart's entries through it, but they do see later changes to the field's
    // list.
    return entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
  }

  @Nonnull
  @Override
  public List<? extends Price> getCartPrices() {
    return prices == null ? Collections.emptyList() : Collections.unmodifiableList(prices);
  }

  @Nullable
  @Override
  public ActionCode getActionCode() {
    return this.actionCode;
  }

  @Nullable
  @Override
  public GiftCardContainer getGiftCardContainer() {
    return this.giftCardContainer;
  }

  @Override
  public boolean isB2b() {
    return b2b;
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) {
      return true;
    }
    if (another == null || getClass() != another.getClass()) {
      return false;
    }

    final de.prinorel.android.application.businessobject
            .immutable.cart.CartImpl cart = (de.prinorel.android.application.businessobject
            .immutable.cart.CartImpl) another;

    // storeId and b2b are not compared, so two carts that differ only in those fields are equal.
    return (cartId == null ? cart.cartId == null : cartId.equals(cart.cartId))
            && (entries == null ? cart.entries == null : entries.equals(cart.entries))
            && (prices == null ? cart.prices == null : prices.equals(cart.prices))
            && (actionCode == null ? cart.actionCode == null : actionCode.equals(cart.actionCode))
            && (giftCardContainer == null
            ? cart.giftCardContainer == null
            : giftCardContainer.equals(cart.giftCardContainer));
  }

  @Override
  public int hashCode() {
    // Only cartId is hashed. Carts that are equal under equals share cartId, so they always get
    // the same hash, and a null id gives 0.
    return cartId == null ? 0 : cartId.hashCode();
  }
}
