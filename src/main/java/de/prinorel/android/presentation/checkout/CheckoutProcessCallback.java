package de.prinorel.android.presentation.checkout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.event.BaseEvent;

/**
 * Reports step changes, global notifications and errors from the checkout flow. The step and the
 * error may be null, so implementations must check them.
 */
public interface CheckoutProcessCallback {

    /**
     * This method gets informed, when the current checkout step did change.
     *
     * @param currentStep The current step. Maybe the step is NULL.
     */
    void onCheckStepUpdate(@Nullable CheckoutStep currentStep);

    /**
     * This method gets informed about received global notifications.
     *
     * @param baseEvent The event containing the notifications.
     */
    void onNotificationsReceived(@NonNull BaseEvent baseEvent);

    /**
     * Error callback when something went wrong.
     *
     * @param statusAfterError The status during error occurred.
     * @param error            The error describing the problem. Maybe the error is NULL.
     */
    void onCheckoutErrorOccurred(@NonNull CheckoutStatus statusAfterError, @Nullable AppError error);

}
