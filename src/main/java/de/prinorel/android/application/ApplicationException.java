/*
 * Wraps a failure in an unchecked exception that carries an AppError, which callers read back
 * through getAppError.
 */
package de.prinorel.android.application;

import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;

import javax.annotation.Nonnull;

/**
 * Runtime exception with AppError.
 */
public class ApplicationException extends RuntimeException implements ConradException {
    private final AppError appError;

    public ApplicationException(@Nonnull AppError appError, @Nonnull Throwable cause) {
        // The AppError's message becomes the exception message, and the cause keeps the underlying
        // stack trace.
        super(appError.message, cause);
        this.appError = appError;
    }

    @Nonnull
    @Override
    public AppError getAppError() {
        return appError;
    }

}
