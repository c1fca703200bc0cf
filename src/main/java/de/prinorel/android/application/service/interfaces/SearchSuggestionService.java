/*
 * Declares one call requesting search suggestions for a text and a store id.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface SearchSuggestionService {

    Trace requestSuggestions(@Nonnull String suggestion, @Nonnull String storeId);

}
