package de.prinorel.android.application.businessobject.mutable;

import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDataImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutOrderImpl;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutOrder;

import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

/**
 * Editable checkout order built on the immutable implementation, either as a ModelMapper copy of
 * an existing CheckoutOrder or empty. The cart and the checkout data can be replaced afterwards.
 */
public class MutableCheckoutOrder extends CheckoutOrderImpl {

    /**
     * This path does not set the order date itself, so the date comes only from the source through
     * the mapping.
     */
    public MutableCheckoutOrder(@Nonnull CheckoutOrder immutableCheckoutOrder, @Nonnull ModelMapper modelMapper) {
        modelMapper.map(immutableCheckoutOrder, this);
    }

    public MutableCheckoutOrder() {
        // Calendar.getInstance gives the current moment in the default time zone and locale, so a
        // new order is dated at creation instead of left null.
        this.orderDate = Calendar.getInstance();
    }

    /**
     * Takes the concrete CartImpl rather than the Cart interface, so any other Cart has to be
     * converted before it can be set.
     */
    public void setCart(@Nullable CartImpl cart) {
        this.cart = cart;
    }

    public void setCheckoutData(@Nullable CheckoutDataImpl checkoutData) {
        this.checkoutData = checkoutData;
    }
}
