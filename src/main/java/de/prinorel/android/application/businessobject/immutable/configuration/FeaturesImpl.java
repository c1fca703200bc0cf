/*
 * Exposes three feature flags through the Features interface. No code in this class writes the
 * private fields, so each getter returns false unless something outside this class sets them.
 */
package de.prinorel.android.application.businessobject.immutable.configuration;

import de.prinorel.android.application.businessobject.interfaces.configuration.Features;

public class FeaturesImpl implements Features {

    private boolean partnerStores;
    private boolean anonymousCheckout;
    private boolean storePrices;

    public FeaturesImpl() {
    }

    @Override
    public boolean hasPartnerStores() {
        return partnerStores;
    }

    @Override
    public boolean hasAnonymousCheckout() {
        return anonymousCheckout;
    }

    @Override
    public boolean hasStorePrices() {
        return storePrices;
    }
}
