// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the failure of a call: network or HTTP error, unreadable answer, or errors reported by the service.
package com.bazaarvoice.bvandroidsdk;

public class BazaarException extends Exception {

    public BazaarException(final String message) {
        super(message);
    }

    public BazaarException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
