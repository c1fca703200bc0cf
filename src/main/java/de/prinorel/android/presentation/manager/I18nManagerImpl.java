/*
 * Keeps translations in an in-memory map filled from I18nServiceEvent messages on the Otto bus.
 * requestTranslations only asks the service; the map changes later, when the event arrives, so
 * lookups before that return null.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.I18nServiceEvent;
import de.prinorel.android.application.service.interfaces.I18nService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * An implementation of the I18nManager which stores the translations in a map and fetch them from the backend.
 */
public class I18nManagerImpl implements I18nManager{
    private final I18nService mI18nService;
    private final Map<String,String> mTranslationMap;

    @Inject
    public I18nManagerImpl(@NonNull Bus bus, @NonNull I18nService i18nService) {
        bus.register(this);
        mI18nService = i18nService;
        mTranslationMap = new HashMap<>();
    }

    @Nullable
    @Override
    public String getTranslationByKey(@NonNull String key) {
        String translation;
        // An unknown key gives null, and so does a key stored with a null value.
        if(mTranslationMap.containsKey(key)){
            translation = mTranslationMap.get(key);
        } else {
            translation = null;
        }
        return translation;
    }

    @Override
    public void requestTranslations(){
        mI18nService.requestTranslations();
    }

    @Subscribe
    public void onReceiveTranslations(I18nServiceEvent event) {
        // Null or empty events are ignored. Entries are merged in: keys in the event overwrite
        // earlier values, and keys absent from it keep their old translations.
        if ((event.translations) != null && (event.translations.size() > 0)) {
            mTranslationMap.putAll(event.translations);
        }
    }
}
