package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

/**
 * All four payment steps take the string from generateTrace, so one payment's calls must share
 * that same value.
 */
public interface ConradPayPalService {

    /**
     * Creates the payment, which is later initiated
     *
     * @return new PayPal payment trace object.
     */
    Trace generateTrace();

    /**
     * Prepares the payment. The trace used is based on the return value of generateTrace
     *
     * @param trace trace for correlation of payment
     * @return PayPal remote payment object.
     */
    Trace preparePayment(@Nonnull String trace);

    /**
     * Accepts the payment. The trace used is based on the return value of generateTrace
     *
     * @param trace trace for correlation of payment
     * @return authorized local payment object.
     */
    Trace acceptPayment(@Nonnull String trace);

    /**
     * Executes the payment. The trace used is based on the return value of generateTrace
     *
     * @param trace trace for correlation of payment
     * @return success response as a status code
     */
    Trace executePayment(@Nonnull String trace);

    /**
     * Cancels the payment. The trace used is based on the return value of generateTrace
     *
     * @param trace trace for correlation of payment
     * @return canceled local payment object.
     */
    Trace cancelPayment(@Nonnull String trace);

}
