/*
 * Action-code effects: absolute or relative discounts, free extras, waived express supplement,
 * inserted price.
 */
package de.prinorel.android.application.businessobject.type;

/**
 * Action code type
 *
 *
 */
public enum ActionCodeType {
    ABSOLUTE_DISCOUNT ,
    RELATIVE_DISCOUNT ,
    FREE_GIFT ,
    FREE_SHIPPING ,
    FREE_WARRANTY ,
    EXPRESS_SUPPLEMENT_FREE ,
    INSERT_PRICE
}
