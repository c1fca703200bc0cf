/*
 * Marker subtype of Suggestion for brands; it adds nothing beyond the inherited name.
 */
package de.prinorel.android.application.businessobject.interfaces.search;

public interface BrandSuggestion extends Suggestion {

}
