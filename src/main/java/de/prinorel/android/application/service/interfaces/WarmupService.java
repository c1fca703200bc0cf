/*
 * Declares one call, warmupEngine, which takes nothing and returns nothing.
 */
package de.prinorel.android.application.service.interfaces;

public interface WarmupService {

    void warmupEngine();
}
