/*
 * Declares one boolean query, isRegistrant18Required, which takes no arguments.
 */
package de.prinorel.android.application.service.interfaces;

public interface LocaleAwarenessService {
    boolean isRegistrant18Required();
}
