/*
 * Holds a cart's gift cards and their prices, with both lists set from outside the class, and
 * compares by value: equal lists make equal containers with equal hashes.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCard;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCardContainer;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
  justification = "ModelMapper is used to write and read the values")
public class GiftCardContainerImpl implements GiftCardContainer {

  protected List<GiftCardImpl> giftCards;

  protected List<PriceImpl> prices;

  @Nonnull
  @Override
  public List<? extends GiftCard> getGiftCards() {
    // A null list becomes an empty list, and a set list is returned as the stored object itself,
    // not as a copy or a read-only view.
    return giftCards == null
      ? Collections.<GiftCard>emptyList() : giftCards;
  }

  @Nonnull
  @Override
  public List<? extends Price> getCartPrices() {
    return prices == null ? Collections.<Price>emptyList() : prices;
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) {
      return true;
    }
    if (another == null || getClass() != another.getClass()) {
      return false;
    }

    GiftCardContainerImpl that = (GiftCardContainerImpl) another;

    // Two containers are equal when both gift card lists and both price lists are equal. hashCode
    // combines the same two lists, a null list counting as 0, so it stays
    // consistent with equals.
    return (giftCards == null ? that.giftCards == null : giftCards.equals(that.giftCards))
      && (prices == null ? that.prices == null : prices.equals(that.prices));
  }

  @Override
  public int hashCode() {
    // Starts from the gift card list's hash, or 0 when that list is null, then multiplies by 31
    // and adds the price list's hash. Example: no gift cards and a price list hashing to 7 give
    // 31*0+7=7, while gift cards hashing to 2 and no prices give 62.
    int result = giftCards == null ? 0 : giftCards.hashCode();
    result = 31 * result + (prices == null ? 0 : prices.hashCode());
    return result;
  }
}
