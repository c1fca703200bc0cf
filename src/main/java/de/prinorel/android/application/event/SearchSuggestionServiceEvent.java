/*
 * Event holding the result of a search suggestion request: the constructor passes the trace to
 * BaseEvent and stores the SuggestionResult, which may be null, in a public final field.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.data.dto.search2.suggestion.SuggestionResult;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SearchSuggestionServiceEvent extends BaseEvent {

    @Nullable
    public final SuggestionResult searchSuggestion;

    public SearchSuggestionServiceEvent(@Nonnull final Trace aTraceIn, @Nullable final SuggestionResult suggestions) {
        super(aTraceIn);
        this.searchSuggestion = suggestions;
    }

}
