package de.prinorel.android.application.businessobject.interfaces;

import javax.annotation.Nullable;

/**
 * This interface contains some generic information about a checkout process.
 */
public interface CheckoutInformation {
    /**
     * @return true if object is filled with data.
     */
    boolean isInitialized();

    /**
     * Nullable independently of isInitialized, so check both before navigating.
     */
    @Nullable
    String getNextCheckoutStepPath();
}
