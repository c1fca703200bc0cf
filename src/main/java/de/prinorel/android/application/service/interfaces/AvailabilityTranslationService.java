/*
 * Declares one call that requests availability translations for a raw List of product ids.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import java.util.List;

import javax.annotation.Nonnull;

public interface AvailabilityTranslationService {

    Trace requestTranslations(@Nonnull List productIds);
}
