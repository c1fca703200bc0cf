package de.prinorel.android.transport;

/**
 * Common view of the exceptions of every layer: each carries an {@link AppError}. All
 * implementations are Throwables, so getCause() is the one inherited from Throwable.
 */
public interface ConradException {

    AppError getAppError();

    Throwable getCause();
}
