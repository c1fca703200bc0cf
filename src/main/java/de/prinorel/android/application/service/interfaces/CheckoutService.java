package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

public interface CheckoutService {

    /**
     * Fetches initial payment information to be used for initiating a payment
     */
    Trace requestCheckoutInitialization();

    /**
     * Fetches information for the payment provider
     */
    Trace requestCheckoutInformation();

    /**
     * Takes no store id, unlike the store lookups elsewhere.
     */
    Trace requestCheckoutStoresInformation();

}
