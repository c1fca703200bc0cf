/*
 * Lists the checkout steps, each with an optional button label, an optional title and the server
 * path that identifies it. A step is found from the server's next-step path or, for the address
 * and payment steps only, from an ordinal. The address, payment and confirmation paths can be
 * replaced at runtime from a configuration. Enum constants exist once per process, so such a
 * change is seen everywhere. updatePathWithConfiguration has to run before fromCheckoutInformation
 * for configured paths to match.
 */
package de.prinorel.android.presentation.checkout;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import de.prinorel.android.application.businessobject.interfaces.CheckoutInformation;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.presentation.R;

/**
 * Enum, which shows all possible states of checkout process.
 */
public enum CheckoutStatus {

    /*--------------------*
     | Encapsulated Enums |
     *--------------------*/

    NotInitialized(-1, -1, ""),
    CheckoutAuthorization(R.string.text_button_checkout_step_1, -1, "/checkout/register"),
    CheckoutAddress(R.string.text_button_checkout_step_2, R.string.text_title_checkout_step_1, "/checkout/address"),
    CheckoutPayment(R.string.text_button_checkout_step_3, R.string.text_title_checkout_step_2, "/checkout/paymentmethod"),
    CheckoutOrder(R.string.text_button_checkout_step_4, R.string.text_title_checkout_step_3, "/checkout/checkorder"),
    CheckoutOrderRemit(-1, R.string.text_title_checkout_step_4, "/checkout/checkorder/remit"),
    CheckoutConfirmation(R.string.text_button_checkout_step_confirmation, R.string.text_title_checkout_step_5, "/checkout/confirmation");

    /*--------*
     | Fields |
     *--------*/

    @StringRes
    private final int mButtonStringResId;
    @StringRes
    private final int mTitleStringResId;
    /**
     * Not final so that updatePathWithConfiguration can replace it on the shared constants.
     */
    @NonNull
    private String mPath;

    /*-------------*
     | Constructor |
     *-------------*/

    CheckoutStatus(@StringRes int buttonStringResId, @StringRes int titleStringResId, @NonNull String path) {
        mButtonStringResId = buttonStringResId;
        mTitleStringResId = titleStringResId;
        mPath = path;
    }

    /**
     * Scans in declaration order and returns the first constant whose current path equals the
     * next-step path; a null or unmatched path ends in IllegalArgumentException.
     */
    public static CheckoutStatus fromCheckoutInformation(@NonNull CheckoutInformation checkoutInformation) {
        for (CheckoutStatus checkoutStatus : values()) {
            if (checkoutStatus.mPath.equals(checkoutInformation.getNextCheckoutStepPath())) {
                return checkoutStatus;
            }
        }

        throw new IllegalArgumentException("The next checkout step path is unknown or it is empty, check the backend server");
    }

    /**
     * This method returns the {@link CheckoutStatus} for the given ordinal. Only {@link #CheckoutAddress} and
     * {@link #CheckoutPayment} can be returned.
     *
     * @param ordinal {@link Enum#ordinal()} of enum {@link CheckoutStatus}.
     *
     * @return The {@link CheckoutStatus} with the given ordinal.
     *
     * @throws IndexOutOfBoundsException If no matching status exists.
     */
    @NonNull
    public static CheckoutStatus fromOrdinal(int ordinal) {
        // Ordinals follow declaration order, so 2 gives CheckoutAddress and 3 gives
        // CheckoutPayment. Ordinal 4 throws although CheckoutOrder has it. Reordering the
        // constants changes which numbers work.
        for (CheckoutStatus checkoutStatus : values()) {
            if (checkoutStatus.ordinal() == ordinal &&
                    (checkoutStatus.equals(CheckoutAddress) || checkoutStatus.equals(CheckoutPayment))) {
                return checkoutStatus;
            }
        }

        throw new IndexOutOfBoundsException("This checkout step is unknown. The index is out of bounds");
    }

    /*----------------*
     | Public Methods |
     *----------------*/

    @NonNull
    public String getButtonString(@NonNull Resources resources) {
        // A resource id of -1 marks a step without button text, such as NotInitialized or
        // CheckoutOrderRemit; it yields an empty string instead of a resource lookup.
        return -1 == mButtonStringResId ? "" : resources.getString(mButtonStringResId);
    }

    @NonNull
    public String getTitleString(@NonNull Resources resources) {
        return -1 == mTitleStringResId ? "" : resources.getString(mTitleStringResId);
    }

    // Getter - Setter

    @NonNull
    public String getPath() {
        return this.mPath;
    }

    /**
     * A null configured path leaves the current one in place. A new path stays in effect for the
     * rest of the process and changes what getPath and fromCheckoutInformation see.
     */
    public static void updatePathWithConfiguration(@NonNull Configuration configuration) {
        final String checkoutAddressPath = configuration.getCheckoutAddressPath();
        if (checkoutAddressPath != null && !CheckoutAddress.getPath().equals(checkoutAddressPath)) {
            CheckoutAddress.mPath = checkoutAddressPath;
        }

        final String checkoutPaymentPath = configuration.getCheckoutPaymentPath();
        if (checkoutPaymentPath != null && !CheckoutPayment.getPath().equals(checkoutPaymentPath)) {
            CheckoutPayment.mPath = checkoutPaymentPath;
        }

        final String checkoutConfirmationPath = configuration.getCheckoutConfirmationPath();
        if (checkoutConfirmationPath != null && !CheckoutConfirmation.getPath().equals(checkoutConfirmationPath)) {
            CheckoutConfirmation.mPath = checkoutConfirmationPath;
        }
    }
}
