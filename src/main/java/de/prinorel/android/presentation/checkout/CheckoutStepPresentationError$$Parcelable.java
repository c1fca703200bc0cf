package de.prinorel.android.presentation.checkout;

import de.prinorel.android.presentation.error.PresentationError$$Parcelable;

/**
 * Parcels a CheckoutStepPresentationError as its parent PresentationError (code and message); the
 * CREATOR of the parent reads it back as a PresentationError.
 */
public class CheckoutStepPresentationError$$Parcelable extends PresentationError$$Parcelable {

    public CheckoutStepPresentationError$$Parcelable(CheckoutStepPresentationError error) {
        super(error);
    }
}
