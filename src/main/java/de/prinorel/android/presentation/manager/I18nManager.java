package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;

/**
 * An interface which provides all necessary functionality for i18n translations
 *
 */
public interface I18nManager {
    /**
     * Gives the translation for a translation key. If key was not found return null.
     *
     * @param key the translation key
     * @return the translation or null if key was not found
     */
    public String getTranslationByKey(@NonNull String key);

    /**
     * Makes a request to fetch the translations for the app from the backend
     */
    public void requestTranslations();

}
