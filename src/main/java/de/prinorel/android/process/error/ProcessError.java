/*
 * Base process error built on AppError. The no-arg form gives code 0 with a general message, and
 * subclasses pass their own code and message through the protected constructor.
 */
package de.prinorel.android.process.error;

import de.prinorel.android.transport.AppError;

import javax.annotation.Nonnull;

public class ProcessError extends AppError {

    public static final int DATA_ERROR_COMMON = 0;

    public ProcessError() {
        super(DATA_ERROR_COMMON, "There were problems with some Android Services");
    }

    protected ProcessError(final int errorCode, @Nonnull final String errorMessage) {
        super(errorCode, errorMessage);
    }
}
