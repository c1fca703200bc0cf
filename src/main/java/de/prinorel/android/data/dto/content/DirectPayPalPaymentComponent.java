/*
 * Holds the five endpoint URLs a direct PayPal payment flow uses to prepare, authorize, execute,
 * accept or cancel a payment.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class DirectPayPalPaymentComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "directPayPalPayment";

    public String acceptPaymentUrl;

    public String cancelPaymentUrl;

    public String authorizePaymentUrl;

    public String executePaymentUrl;

    public String preparePaymentUrl;
}
