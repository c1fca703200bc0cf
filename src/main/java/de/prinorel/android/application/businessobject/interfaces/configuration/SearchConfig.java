package de.prinorel.android.application.businessobject.interfaces.configuration;

/**
 * Stores information used for the search.
 */
public interface SearchConfig {
    /**
     * Server and API key carry no nullness annotation; check them before use in a search.
     */
    String getServer();

    String getApiKey();
}
