/*
 * Application-level AppError whose message constructor uses code 0. Subclasses can pass other
 * codes, and the no-argument constructor lets the parcel reader create an empty instance.
 */
package de.prinorel.android.application.error;

import de.prinorel.android.transport.AppError;

import javax.annotation.Nonnull;

public class ApplicationError extends AppError {

    public static final Integer APPLICATION_ERROR_COMMON = 0;

    public ApplicationError() {
        super();
    }

    public ApplicationError(@Nonnull String message) {
        super (APPLICATION_ERROR_COMMON, message);
    }

    protected ApplicationError(int code, @Nonnull String message) {
        super(code, message);
    }
}
