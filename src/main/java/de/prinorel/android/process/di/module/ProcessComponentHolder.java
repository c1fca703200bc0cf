/*
 * Keeps one process-wide ProcessComponent. It is set once through initialize and read from
 * anywhere through getInstance. Reading before initialize, or calling initialize a second time,
 * throws IllegalStateException.
 */
package de.prinorel.android.process.di.module;

import de.prinorel.android.process.di.ProcessComponent;

import javax.annotation.Nonnull;

/**
 * Holder for the process dagger component.
 */
public final class ProcessComponentHolder {

    /**
     * Volatile, so a component stored under the lock by one thread is seen by the unlocked first
     * check in getInstance on other threads.
     */
    private static volatile ProcessComponent processComponent;

    // prevents the utility class instantiation
    private ProcessComponentHolder() {}

    public static void initialize(@Nonnull final ProcessComponent processComponent) {
        synchronized (ProcessComponentHolder.class) {
            if (ProcessComponentHolder.processComponent != null) {
                throw new IllegalStateException(ProcessComponentHolder.class.getName()
                                                + " has already initialized");
            }
            ProcessComponentHolder.processComponent = processComponent;
        }
    }

    @Nonnull
    public static ProcessComponent getInstance() {
        // Unlocked fast path. The locked second check only decides between throwing and returning
        // a component that another thread stored in the meantime.
        if (processComponent == null) {
            synchronized (ProcessComponentHolder.class) {
                if (processComponent == null) {
                    throw new IllegalStateException(ProcessComponentHolder.class.getName()
                                                    + "hasn't initialized yet");
                }
            }
        }
        return processComponent;
    }
}
