/*
 * Read-only view of an order that ties two ids and an order date to its checkout data and cart;
 * every getter may return null.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import de.prinorel.android.application.businessobject.interfaces.cart.Cart;

import java.util.Calendar;

import javax.annotation.Nullable;

public interface CheckoutOrder {

    @Nullable
    String getId();

    @Nullable
    String getOrderId();

    @Nullable
    Calendar getOrderDate();

    @Nullable
    CheckoutData getCheckoutData();

    @Nullable
    Cart getCart();

}
