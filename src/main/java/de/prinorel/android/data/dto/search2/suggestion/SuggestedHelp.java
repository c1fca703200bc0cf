/*
 * Help suggestion with no fields beyond Suggestion's displayName and value.
 */
package de.prinorel.android.data.dto.search2.suggestion;

public class SuggestedHelp extends Suggestion {
}
