/*
 * Keeps one configuration in memory and mirrors it as JSON in preferences, so it survives process
 * restarts. Reads come from memory and fall back to parsing the stored JSON when memory is empty.
 */
package de.prinorel.android.presentation.manager;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.prinorel.android.application.businessobject.immutable.ConfigurationImpl;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ConfigurationManagerImpl implements ConfigurationManager {

    /**
     * Null until a configuration is stored or restored. A failed restore leaves it null, so each
     * getConfiguration call retries the parse.
     */
    @Nullable
    private Configuration mConfiguration;
    private final PresentationPreferences_ mPreferences;
    private final ObjectMapper mObjectMapper;

    @Inject
    public ConfigurationManagerImpl(@NonNull Application application,
                                    @NonNull ObjectMapper objectMapper) {
        mPreferences = new PresentationPreferences_(application);
        mObjectMapper = objectMapper;
    }

    @Override
    public void storeConfiguration(@NonNull Configuration configuration) {
        // Memory is updated before serializing. If serialization fails, the new configuration is
        // used for this process while the previously stored JSON stays in preferences.
        mConfiguration = configuration;
        try {
            mPreferences.configuration().put(mObjectMapper.writeValueAsString(configuration));
        } catch (JsonProcessingException e) {
            Timber.w(e, "Can't convert configuration object to json string");
        }
    }

    @Override
    public @Nullable Configuration getConfiguration() {
        if (mConfiguration == null){
            attemptToRestoreConfiguration();
        }
        return mConfiguration;
    }

    @Override
    public void clearConfiguration(){
        mConfiguration = null;
        mPreferences.configuration().remove();
    }

    private void attemptToRestoreConfiguration() {
        // Blank or whitespace-only JSON counts as nothing stored; a parse error is logged with the
        // JSON and leaves the configuration null.
        String configurationJson = mPreferences.configuration().get().trim();
        if (!TextUtils.isEmpty(configurationJson)) {
            try {
                mConfiguration = mObjectMapper.readValue(configurationJson, ConfigurationImpl.class);
            } catch (Exception e) {
                Timber.w(e, "Can't parse configuration json: %s", configurationJson);
            }
        }
    }
}
