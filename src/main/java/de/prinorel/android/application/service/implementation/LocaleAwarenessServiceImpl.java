/*
 * Holds one boolean, is18Required, fixed at construction and returned unchanged by
 * isRegistrant18Required, so the answer stays the same for the object's lifetime.
 */
package de.prinorel.android.application.service.implementation;

import de.prinorel.android.application.service.interfaces.LocaleAwarenessService;

import javax.inject.Inject;

/**
 * Implementation of the LocaleAwarenessService
 */
public class LocaleAwarenessServiceImpl implements LocaleAwarenessService {
    private final boolean is18Required;

    @Inject
    public LocaleAwarenessServiceImpl(boolean is18Required) {
        this.is18Required = is18Required;
    }

    @Override
    public boolean isRegistrant18Required() {
        return is18Required;
    }
}
