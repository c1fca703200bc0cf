/*
 * Referenced from Cart, it groups a list of GiftCard records with a list of Price entries that
 * belongs to the container as a whole.
 */
package de.prinorel.android.data.dto.cart;

import de.prinorel.android.data.dto.Price;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to write and read the values")
public class GiftCardContainer {
  public List<GiftCard> giftCards;
  public List<Price> prices;
}
