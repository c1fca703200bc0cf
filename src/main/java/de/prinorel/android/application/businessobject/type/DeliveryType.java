/*
 * Delivery options; MutableCheckoutData collects them in its deliveryTypes list.
 */
package de.prinorel.android.application.businessobject.type;

/**
 * Delivery type
 *
 *
 */
public enum DeliveryType {
    STANDARD,
    EXPRESS,
    B2B
}
