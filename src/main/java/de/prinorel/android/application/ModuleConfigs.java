/*
 * Keeps one shared ModuleConfigs whose injected LocaleAwarenessService decides whether a
 * registrant must be 18. Until that service is injected, the answer is false.
 */
package de.prinorel.android.application;

import de.prinorel.android.application.service.interfaces.LocaleAwarenessService;

import javax.inject.Inject;

public final class ModuleConfigs {
    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * initialization makes that happen once.
     */
    private static class Holder {
        private static final ModuleConfigs _instance = new ModuleConfigs();
    }

    public static ModuleConfigs getInstance() {
        return Holder._instance;
    }

    @Inject
    LocaleAwarenessService service;

    private ModuleConfigs() {
    }

    public boolean isRegistrant18Required() {
        // The null check returns false instead of throwing when nothing has been injected yet.
        return null != service && service.isRegistrant18Required();
    }
}
