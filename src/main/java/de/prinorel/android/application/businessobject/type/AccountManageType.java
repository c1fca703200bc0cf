/*
 * Names account management actions: updating or deleting billing address, email, shipping address
 * and payment, plus two further shipping-address entries.
 */
package de.prinorel.android.application.businessobject.type;

public enum AccountManageType {
    UPDATE_BILLING_ADDRESS,
    DELETE_BILLING_ADDRESS,
    UPDATE_EMAIL,
    DELETE_EMAIL,
    UPDATE_SHIPPING_ADDRESS,
    DELETE_SHIPPING_ADDRESS,
    UPDATE_PAYMENT,
    DELETE_PAYMENT,
    SHIPPING_ADDRESS,
    CREATE_SHIPPING_ADDRESS
}
