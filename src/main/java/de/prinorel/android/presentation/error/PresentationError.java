/*
 * An AppError for the presentation layer; the public message-only constructor always uses code
 * PRESENTATION_ERROR_COMMON (0), while subclasses may pass their own code.
 */
package de.prinorel.android.presentation.error;

import de.prinorel.android.transport.AppError;

import javax.annotation.Nonnull;

public class PresentationError extends AppError {
    public static final Integer PRESENTATION_ERROR_COMMON = Integer.valueOf(0);

    /**
     * Leaves code and message unset; the parcel reader uses it and fills both fields afterwards.
     */
    public PresentationError() {
    }

    public PresentationError(@Nonnull final String message) {
        super(PRESENTATION_ERROR_COMMON.intValue(), message);
    }

    protected PresentationError(final int code, @Nonnull final String message) {
        super(code, message);
    }
}
