/*
 * A presentation error for failed checkout validation. It carries a step code, from 1 for
 * authorization to 4 for order, which unboxes when passed as the int code. It also carries an
 * optional map of validation messages.
 */
package de.prinorel.android.presentation.checkout;

import android.support.annotation.Nullable;

import de.prinorel.android.presentation.error.PresentationError;

import java.util.Map;

public class CheckoutStepPresentationError extends PresentationError {

    /*--------*
     | Fields |
     *--------*/

    public static final Integer CHECKOUT_STEP_ERROR_AUTHORIZATION = 1;
    public static final Integer CHECKOUT_STEP_ERROR_ADDRESS = 2;
    public static final Integer CHECKOUT_STEP_ERROR_PAYMENT = 3;
    public static final Integer CHECKOUT_STEP_ERROR_ORDER = 4;

    /**
     * May be null; the getter returns this same map reference, not a copy.
     */
    private final Map<String, String> mErrors;

    /*-------------*
     | Constructor |
     *-------------*/

    public CheckoutStepPresentationError(int code, @Nullable Map<String, String> errors) {
        super(code, "There is checkout validation errors");

        mErrors = errors;
    }

    /*----------------*
     | Public Methods |
     *----------------*/

    public Map<String, String> getValidationErrors() {
        return mErrors;
    }
}
