/*
 * Lists the kinds of discount an action code can grant, from price reductions to free extras.
 */
package de.prinorel.android.data.type;

/**
 * @class ActionCodeType
 *
 *
 * Types of discounts.
 */
public enum ActionCodeType {

  ABSOLUTE_DISCOUNT,
  RELATIVE_DISCOUNT,
  FREE_GIFT,
  FREE_SHIPPING,
  FREE_WARRANTY,
  EXPRESS_SUPPLEMENT_FREE,
  INSERT_PRICE;

  private ActionCodeType() {}
}
