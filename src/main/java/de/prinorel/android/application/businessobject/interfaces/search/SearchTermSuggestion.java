/*
 * Marker subtype of Suggestion for plain search terms; only the inherited name is available.
 */
package de.prinorel.android.application.businessobject.interfaces.search;

public interface SearchTermSuggestion extends Suggestion {

}
