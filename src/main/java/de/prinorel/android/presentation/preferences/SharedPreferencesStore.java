/*
 * Contract for saving, reading and clearing one selected store identifier.
 */
package de.prinorel.android.presentation.preferences;

public interface SharedPreferencesStore {
    void putStore(String storeId);
    String getStore();
    void removeStore();
}
