/*
 * Supplies a search server and an API key through the SearchConfig interface. Nothing in this
 * class assigns the protected fields, so both getters return null until another class in the
 * package or a mapper fills them.
 */
package de.prinorel.android.application.businessobject.immutable.configuration;

import de.prinorel.android.application.businessobject.interfaces.configuration.SearchConfig;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to write and read the values", value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class SearchConfigImpl implements SearchConfig {

    protected String server;
    protected String apiKey;

    public SearchConfigImpl() {
    }

    @Override
    public String getServer() {
        return server;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }
}
