/*
 * Holds the app's current configuration: stores it, returns it, or returns null when none is
 * available, and clears it.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.interfaces.Configuration;

public interface ConfigurationManager {

    void storeConfiguration(@NonNull Configuration configuration);
    @Nullable Configuration getConfiguration();
    void clearConfiguration();

}
