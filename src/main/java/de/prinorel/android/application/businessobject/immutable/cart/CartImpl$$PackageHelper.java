/*
 * Gives code in the same package static read and write access to each protected field of a
 * CartImpl, one getter and one setter per field. Methods named with $FG$ return the field as
 * stored and methods named with $FS$ overwrite it, so a cart can be filled field by field after
 * its no-argument constructor.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import java.util.List;

public class CartImpl$$PackageHelper {

  public static ActionCodeImpl accessCartImpl$FG$actionCode(CartImpl cartImpl) {
    return cartImpl.actionCode;
  }

  /**
   * Returns the list reference itself, so changes made through it reach the cart, unlike
   * getCartPrices, which wraps it in a read-only view.
   */
  public static List accessCartImpl$FG$prices(CartImpl cartImpl) {
    return cartImpl.prices;
  }

  public static boolean accessCartImpl$FG$b2b(CartImpl cartImpl) {
    return cartImpl.b2b;
  }

  public static List accessCartImpl$FG$entries(CartImpl cartImpl) {
    return cartImpl.entries;
  }

  public static String accessCartImpl$FG$storeId(CartImpl cartImpl) {
    return cartImpl.storeId;
  }

  public static String accessCartImpl$FG$cartId(CartImpl cartImpl) {
    return cartImpl.cartId;
  }

  public static GiftCardContainerImpl accessCartImpl$FG$giftCardContainer(CartImpl cartImpl) {
    return cartImpl.giftCardContainer;
  }

  public static void accessCartImpl$FS$actionCode(CartImpl cartImpl, ActionCodeImpl actionCode) {
    cartImpl.actionCode = actionCode;
  }

  /**
   * Takes a raw List, so its elements must be PriceImpl, because CartImpl's getters and its parcel
   * writer treat them as such.
   */
  public static void accessCartImpl$FS$prices(CartImpl cartImpl, List prices) {
    cartImpl.prices = prices;
  }

  public static void accessCartImpl$FS$b2b(CartImpl cartImpl, boolean b2b) {
    cartImpl.b2b = b2b;
  }

  public static void accessCartImpl$FS$entries(CartImpl cartImpl, List entries) {
    cartImpl.entries = entries;
  }

  public static void accessCartImpl$FS$storeId(CartImpl cartImpl, String storeId) {
    cartImpl.storeId = storeId;
  }

  public static void accessCartImpl$FS$cartId(CartImpl cartImpl, String cartId) {
    cartImpl.cartId = cartId;
  }

  public static void accessCartImpl$FS$giftCardContainer(CartImpl cartImpl,
      GiftCardContainerImpl giftCardContainer) {
    cartImpl.giftCardContainer = giftCardContainer;
  }
}
