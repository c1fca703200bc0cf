/*
 * Unchecked exception that carries an AppError for the ConradException contract. One constructor
 * takes its message from the AppError and keeps a cause; the other takes an explicit message and
 * no cause.
 */
package de.prinorel.android.data;

import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;

import javax.annotation.Nonnull;

public class DataException extends RuntimeException implements ConradException {

    private final AppError appError;

    public DataException(@Nonnull AppError appError, @Nonnull Throwable throwable) {
        super(appError.message, throwable);

        this.appError = appError;
    }

    public DataException(@Nonnull AppError appError, String message) {
        super(message);

        this.appError = appError;
    }

    @Nonnull
    @Override
    public AppError getAppError() {
        return appError;
    }
}
