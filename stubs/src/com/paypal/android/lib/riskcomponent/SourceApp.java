// Stand-in for PayPal's risk component (com.paypal.android.lib.riskcomponent, not served on Maven
// Central): the app that asks for the risk data.
package com.paypal.android.lib.riskcomponent;

public enum SourceApp {
    UNKNOWN
}
