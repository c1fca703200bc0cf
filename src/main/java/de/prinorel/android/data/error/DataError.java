/*
 * App error for the data layer. The message constructor tags it with DATA_ERROR_COMMON (0), and
 * subclasses pass their own code through the protected one.
 */
package de.prinorel.android.data.error;

import de.prinorel.android.transport.AppError;

import javax.annotation.Nonnull;

public class DataError extends AppError {
    public static final Integer DATA_ERROR_COMMON = 0;

    public DataError() {

    }

    public DataError(@Nonnull String message) {
        super(DATA_ERROR_COMMON, message);
    }

    protected DataError(int code, @Nonnull String message) {
        super(code, message);
    }
}
