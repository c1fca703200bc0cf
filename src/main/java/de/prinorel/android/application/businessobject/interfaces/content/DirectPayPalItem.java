/*
 * Content item holding the endpoint URLs a payment flow uses for its steps: prepare, execute,
 * accept, cancel and authorize, each of them optional.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import android.support.annotation.Nullable;

/**
 * Content for a PayPal payment.
 */
public interface DirectPayPalItem extends ContentItem {
    @Nullable
    String getPreparePaymentUrl();

    @Nullable
    String getExecutePaymentUrl();

    @Nullable
    String getAcceptPaymentUrl();

    @Nullable
    String getCancelPaymentUrl();

    @Nullable
    String getAuthorizePaymentUrl();
}
