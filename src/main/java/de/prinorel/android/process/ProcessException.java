/*
 * Wraps an AppError and the underlying cause in an unchecked exception, so failures propagate
 * without throws clauses while handlers can still read the AppError back.
 */
package de.prinorel.android.process;

import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Runtime exception carrying an {@link AppError}.
 */
@SuppressWarnings("unused")
@ParametersAreNonnullByDefault
public class ProcessException extends RuntimeException implements ConradException {
    private final AppError appError;

    public ProcessException(@Nonnull final AppError appError, @Nonnull final Throwable cause) {
        // getMessage() returns appError.message as read at this point, and the full AppError stays
        // reachable through getAppError().
        super(appError.message, cause);
        this.appError = appError;
    }

    /**
     * Gets a represented error item.
     *
     * @return represented item.
     */
    @Override
    @Nonnull
    public AppError getAppError() {
        return this.appError;
    }
}
