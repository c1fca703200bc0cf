/*
 * Content provider that stores the recent search queries entered by the user and offers them back
 * as suggestions, under the fixed authority string below.
 */
package de.prinorel.android.process.datasource;

import android.annotation.SuppressLint;
import android.content.SearchRecentSuggestionsProvider;

@SuppressLint("Registered")
public class SearchSuggestionsProvider extends SearchRecentSuggestionsProvider {

    public final static String AUTHORITY = "de.prinorel.android.process.SearchSuggestionsProvider";

    public final static int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionsProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
