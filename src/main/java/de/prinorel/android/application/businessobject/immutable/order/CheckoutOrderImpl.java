/*
 * Holds a placed order: an id, a separate orderId, the cart, the order date and the checkout data,
 * exposed through CheckoutOrder. The concrete cart and checkout data are returned as their
 * interface types. Every getter returns its field as stored, so any result may be null, and no
 * setters or constructor arguments are shown.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;
import de.prinorel.android.application.businessobject.interfaces.cart.Cart;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutData;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutOrder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "the order id field should be written in the backend")
public class CheckoutOrderImpl implements CheckoutOrder {

    protected String id;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    protected CartImpl cart;
    /**
     * getOrderDate returns this same Calendar object.
     */
    protected Calendar orderDate;
    /**
     * Kept separate from id, each with its own getter.
     */
    protected String orderId;
    protected CheckoutDataImpl checkoutData;

    @Nullable
    @Override
    public Cart getCart() {
        return cart;
    }

    @Nullable
    @Override
    public String getOrderId() {
        return orderId;
    }

    @Nullable
    @Override
    public CheckoutData getCheckoutData() {
        return checkoutData;
    }

    @Nullable
    @Override
    public Calendar getOrderDate() {
        return orderDate;
    }

}
