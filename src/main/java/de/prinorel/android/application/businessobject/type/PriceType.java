/*
 * Tags price values by role, grouped by name: base, net and gross prices, six scale prices,
 * battery deposit, bulky costs, warranty extensions, tax, tracking, the CART_ shipping, payment,
 * subtotal and total figures, the CART_GC_ entries, and order total. NONE marks a value with no
 * role.
 */
package de.prinorel.android.application.businessobject.type;

/**
 * Price type
 *
 *
 */
public enum PriceType {
    NONE,
    BASE_PRICE_UNIT,
    BASE_PRICE,
    NET_PRICE_UNIT,
    TRACKING_UNIT,
    BATTERY_DEPOSIT_UNIT,
    BATTERY_DEPOSIT_LINE,
    BULKY_COSTS_LINE,
    GROSS_AND_BATTERY_DEPOSIT_SUM,
    GROSS_AND_WARRANTY_SUM_UNIT,
    GROSS_PRICE_SCALE_PRICE1_UNIT,
    GROSS_PRICE_SCALE_PRICE2_UNIT,
    GROSS_PRICE_SCALE_PRICE3_UNIT,
    GROSS_PRICE_SCALE_PRICE4_UNIT,
    GROSS_PRICE_SCALE_PRICE5_UNIT,
    GROSS_PRICE_SCALE_PRICE6_UNIT,
    CUSTOMER_DISCOUNT_PERCENTAGE_UNIT,
    CART_SHIPPING,
    CART_PAYMENT,
    CART_SUB_TOTAL,
    CART_TOTAL,
    CART_INVOICE_TOTAL,
    ACTIONCODE_ABSOLUTE_DISCOUNT_CART,
    TAX,
    CART_TAX,
    CART_GC_CURRENT,
    CART_GC_DEDUCTION,
    CART_GC_REST,
    CART_GC_TOTAL,
    GROSS_PRICE_LINE,
    UNIT_WARRANTY_EXTENSION,
    LINE_WARRANTY_EXTENSION,
    NET_PRICE,
    GROSS_PRICE_UNIT,
    TAX_PERCENT,
    TAX_PERCENT_UNIT,
    OLD_GROSS_PRICE_UNIT,
    TRACKING,
    ORDER_TOTAL

}
