/*
 * A gift card held in a GiftCardContainer, with its number, status, currency and prices, and an
 * expiration date kept as a long number.
 */
package de.prinorel.android.data.dto.cart;

import de.prinorel.android.data.dto.Price;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class GiftCard {
  public String currency;
  public long expirationDate;
  public String giftCardNumber;
  public List<Price> prices;
  public String status;

}
