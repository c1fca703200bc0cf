/*
 * Requests search suggestions for a typed term over Retrofit and reports the result as a
 * SearchSuggestionServiceEvent on the Otto bus. requestSuggestions wraps the term in a request
 * body and sends it to the suggest endpoint with the injected search path, the country and
 * language codes, and the user type. It returns a trace immediately. The asynchronous callback
 * later posts an event with that trace and the result, or null when the call fails.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.application.event.SearchSuggestionServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.search2.suggestion.SuggestionRequest;
import de.prinorel.android.data.dto.search2.suggestion.SuggestionResult;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit backed implementation for the {@link SearchSuggestionService}.
 */
public class SearchSuggestionServiceRImpl extends BaseApiService<SearchSuggestionServiceRImpl.ApiSuggestionService>
        implements SearchSuggestionService {

    /**
     * Field-injected after the constructor runs; read on every suggestion request for the search
     * path prefix.
     */
    @Inject UrlProvider urlProvider;

    @Inject
    public SearchSuggestionServiceRImpl(@Nonnull final Bus bus, @Nonnull final RemoteApiServiceFactory provider) {
        super(bus, provider, ApiSuggestionService.class);
    }

    /**
     * Creates a suggestion request.
     * @param searchTerm the typed in search term for the suggestions request
     */
    private SuggestionRequest createRequest(@Nonnull final String searchTerm) {
        // Only the search text is put into the request body.
        return new SuggestionRequest.Builder()
                .text(searchTerm)
                .build();
    }

    @Override
    public Trace requestSuggestions(@Nonnull final String searchTerm, @Nonnull final String userType) {
        // Returned before the response arrives and carried in the posted event, so the caller can
        // match the event to this request.
        final Trace trace = createTrace();

        final Call<SuggestionResult> suggestionResultCall = service.requestSuggestions(
                urlProvider.provideSearchPath(),
                ApplicationModule.getCountry().getCountryCode(),
                ApplicationModule.getCountry().getLanguageCode(),
                userType,
                createRequest(searchTerm));

        suggestionResultCall.enqueue(new Callback<SuggestionResult>() {
            @Override
            public void onResponse(Call<SuggestionResult> call, Response<SuggestionResult> response) {
                post(new SearchSuggestionServiceEvent(trace, ServiceUtils.readResponse(response)));
            }

            @Override
            public void onFailure(Call<SuggestionResult> call, Throwable t) {
                // Failures post the event with a null result rather than throwing, so subscribers
                // must check for null.
                post(new SearchSuggestionServiceEvent(trace, null));
            }
        });

        return trace;
    }

    /**
     * Module to handle API calls.
     */
    interface ApiSuggestionService {

        /**
         * encoded = true inserts the search path without URL-encoding, so slashes in it stay path
         * separators; the other path segments are encoded.
         */
        @POST(value = "{search}/suggest/{country}/{language}/{userType}")
        Call<SuggestionResult> requestSuggestions(@Path(encoded = true, value = "search") String searchPath,
                                                  @Path("country") String country,
                                                  @Path("language") String language,
                                                  @Path("userType") String userType,
                                                  @Body SuggestionRequest suggestionRequest);
    }

}
