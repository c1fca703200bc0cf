/*
 * Declares a single call that requests the translations as a Trace.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

public interface I18nService {

    Trace requestTranslations();

}
