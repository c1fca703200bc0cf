/*
 * Enumerates the kinds of page and content the app can show, from the shop landing and product
 * detail pages through info pages to account, wish list, order and shipping address views.
 */
package de.prinorel.android.data.type;

/**
 * @class ContentType
 * <p>
 * Different content types.
 */
public enum ContentType {
  SHOP_LANDING_PAGE,
  PRODUCT_DETAIL_PAGE,
  PRODUCT_DETAIL_BY_STORE_PAGE,
  PRODUCT_SHIPPING_CONTENT,
  PRODUCT_WARRANTY_CONTENT,
  PRODUCT_BATTERY_DEPOSIT_CONTENT,
  PRODUCT_SURCHARGE_CONTENT,
  FAQ_PAGE,
  TERMS_PAGE,
  BONUS_CARD_PAGE,
  PRIVACY_STATEMENT_PAGE,
  DATA_TRACKING_PAGE,
  NOT_FOUND_PAGE,
  IMPRINT_PAGE,
  PARTNER_STORES_PAGE,
  STORE_CONTENT,
  CATALOGS,
  ACCOUNT,
  FORM_CONTENT,
  DYNAMIC_CONTENT,
  WISH_LIST,
  ORDERS,
  SHIPPING_ADDRESS;
}
