/*
 * Cart with its id, store id, entries, prices, an action code and a gift card container. WishList
 * extends it, so fields added here also appear on wish lists.
 */
package de.prinorel.android.data.dto.cart;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.prinorel.android.data.dto.Price;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Model class for a cart.
 */
@SuppressFBWarnings(
    value = { "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Cart {

  public ActionCode actionCode;
  // Maps the JSON key isB2b onto the field b2b; without it Jackson would read and write the key
  // b2b.
  @JsonProperty("isB2b")
  public boolean b2b;
  public String cartId;
  public List<CartEntry> entries;
  public GiftCardContainer giftCardContainer;
  public List<Price> prices;
  public String storeId;
}
