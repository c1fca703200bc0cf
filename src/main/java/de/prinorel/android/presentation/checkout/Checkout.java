package de.prinorel.android.presentation.checkout;

/**
 * Only holds checkout callback types and cannot be instantiated.
 */
public final class Checkout {

    /* Constructor needs to be private */
    private Checkout() {
    }

    public interface PaymentCallback {

        /**
         * Gets information about correctly payment process.
         *
         * @param isPaymentComplete TRUE if payment process has been completed, otherwise FALSE.
         */
        void onPaymentAccepted(boolean isPaymentComplete);

    }
}
