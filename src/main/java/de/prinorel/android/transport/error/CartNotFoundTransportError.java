/*
 * Transport error with code 5 and a fixed message stating that no cart is available on the server.
 */
package de.prinorel.android.transport.error;

public class CartNotFoundTransportError extends TransportError {

    public final static Integer TRANSPORT_ERROR_CART_NOT_FOUND = 5;

    public CartNotFoundTransportError() {
        super(TRANSPORT_ERROR_CART_NOT_FOUND, "There is no cart available on the conrad servers");
    }
}
