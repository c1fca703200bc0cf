/*
 * Transport error with code 3 and a fixed message, used when a requested product is missing on the
 * server.
 */
package de.prinorel.android.transport.error;

public class ProductNotFoundTransportError extends TransportError {

    public final static Integer TRANSPORT_ERROR_PRODUCT_NOT_FOUND = 3;

    public ProductNotFoundTransportError() {
        super(TRANSPORT_ERROR_PRODUCT_NOT_FOUND, "The requested product was not found on the conrad servers");
    }
}
