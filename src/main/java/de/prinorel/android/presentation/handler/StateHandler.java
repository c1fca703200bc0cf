/*
 * Declares a runner that executes or defers Runnables according to resume and pause calls, with
 * posting, delayed posting, clearing and cancelling.
 */
package de.prinorel.android.presentation.handler;

import android.support.annotation.NonNull;

public interface StateHandler {
    void onResume();

    void onPause();

    void run(@NonNull Runnable runnable);

    void post(@NonNull Runnable runnable);

    void postDelayed(@NonNull Runnable runnable, long delayMillis);

    void clear();

    void removeCallbacks(Runnable runnable);
}
