// Stand-in for PayPal's risk component (com.paypal.android.lib.riskcomponent, not served on Maven
// Central): it collects device data for PayPal's fraud checks, a service that can't run here, so
// init does nothing.
package com.paypal.android.lib.riskcomponent;

import android.content.Context;

import java.util.Map;

public final class RiskComponent {

    private static final RiskComponent INSTANCE = new RiskComponent();

    private RiskComponent() {
    }

    public static RiskComponent getInstance() {
        return INSTANCE;
    }

    public void init(final Context context, final SourceApp sourceApp, final String sourceAppVersion,
                     final Map<String, Object> additionalData) {
    }
}
