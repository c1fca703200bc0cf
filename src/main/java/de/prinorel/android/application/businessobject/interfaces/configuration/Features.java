package de.prinorel.android.application.businessobject.interfaces.configuration;

/**
 * Returns the availability of a feature in the web application.
 */
public interface Features {
    /**
     * @return true if it is possible to display store prices
     */
    boolean hasStorePrices();

    /**
     * @return true if it is possible to buy articles without being logged in (anonymous checkout).
     */
    boolean hasAnonymousCheckout();

    /**
     * @return true if it is possible to display partner store details
     */
    boolean hasPartnerStores();
}
