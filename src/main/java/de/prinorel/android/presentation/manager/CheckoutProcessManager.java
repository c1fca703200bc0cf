/*
 * Contract for running a checkout: activate and deactivate bracket the work, initialization or a
 * status check starts it, and steps advance through form posts, step requests, cart reopening and
 * submit preparation.
 */
package de.prinorel.android.presentation.manager;

import de.prinorel.android.presentation.checkout.CheckoutStatus;

import java.util.Map;

import javax.annotation.Nonnull;

public interface CheckoutProcessManager {

    void activate();
    void deactivate();

    void checkStatus();
    void initializeCheckoutProcess(boolean isAuthorized);

    void postData(@Nonnull Map<String, Object> formFieldValues);

    void processCheckoutStep(@Nonnull CheckoutStatus status);
    CheckoutStatus getCheckoutPreviousStep(CheckoutStatus checkoutStatus);

    void reopenCart();
    void prepareSubmit();

}
