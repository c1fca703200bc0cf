package de.prinorel.android.data.dto.order;

import de.prinorel.android.data.dto.cart.Cart;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

/**
 * Document type order in /checkout.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class CheckoutOrder {
    /**
     * Identifier.
     */
    public String id;

    /**
     * Checkout cart data.
     */
    public Cart cart;

    /**
     * Checkout data.
     */
    public CheckoutData checkoutData;

    /**
     * Order number
     */
    public String orderId;

    /**
     * Order date
     */
    public Calendar orderDate;
}
