/*
 * A wish list is a Cart with a title added, so it inherits the cart id, store id, entries, prices,
 * action code and gift cards.
 */
package de.prinorel.android.data.dto.account;

import de.prinorel.android.data.dto.cart.Cart;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class WishList extends Cart {

  public String title;

}
