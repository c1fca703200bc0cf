/*
 * Declares the contract for an error handler: callers register listeners that receive error
 * traces, show an error message on an activity, and release the handler through destroy.
 */
package de.prinorel.android.presentation.handler;

import android.support.annotation.NonNull;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.transport.Trace;

public interface ExceptionHandler {
    interface ExceptionListener {
        void onError(@NonNull Trace trace);
    }

    void destroy();

    void addExceptionListener(@NonNull ExceptionListener exceptionListener);

    void showError(@NonNull AbstractFragmentActivity activity, @NonNull String message);
}
