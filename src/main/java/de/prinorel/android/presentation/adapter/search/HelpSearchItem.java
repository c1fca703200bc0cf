/*
 * Search suggestion row that holds the suggested help entry it represents; the adapter shows it as
 * a simple row.
 */
package de.prinorel.android.presentation.adapter.search;

import android.support.annotation.NonNull;

import de.prinorel.android.data.dto.search2.suggestion.SuggestedHelp;

public class HelpSearchItem extends BaseSearchItem {

    public SuggestedHelp suggestedHelp;

    public HelpSearchItem(final @NonNull CharSequence text, final @NonNull SuggestedHelp suggestedHelp) {
        super(text);
        this.suggestedHelp = suggestedHelp;
    }

}
