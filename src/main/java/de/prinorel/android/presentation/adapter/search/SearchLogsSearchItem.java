/*
 * Search suggestion row that keeps its search logs object in a public field and is shown with the
 * simple view type.
 */
package de.prinorel.android.presentation.adapter.search;

import de.prinorel.android.data.dto.search2.suggestion.SearchLogs;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public class SearchLogsSearchItem extends BaseSearchItem {

    public SearchLogs searchLogs;

    public SearchLogsSearchItem(CharSequence text, final SearchLogs searchLogs) {
        super(text);
        this.searchLogs = searchLogs;
    }

}
