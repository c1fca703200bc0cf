/*
 * Sends product searches and single-facet searches to a search backend over Retrofit, and reports
 * each outcome by posting an event on the Otto bus instead of returning data. Each request method
 * creates a trace and builds the call from the injected search path, the country and language
 * codes from ApplicationModule, and the user type. It then enqueues the call and returns the trace
 * at once. The callbacks later post an event holding that same trace and the result, or null on
 * failure. First-page product searches also log an analytics event built from the request's term,
 * sorting and filters.
 */
package de.prinorel.android.application.service.implementation;

import android.text.TextUtils;

import com.squareup.otto.Bus;

import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.application.event.SearchFilterFacetServiceEvent;
import de.prinorel.android.application.event.SearchListServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.implementation.analytics.EventParameterBuilder;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.search2.SearchResult;
import de.prinorel.android.data.dto.search2.request.FacetFilter;
import de.prinorel.android.data.dto.search2.request.SearchRequest;
import de.prinorel.android.transport.Trace;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import timber.log.Timber;

/**
 * Retrofit backed implementation for the {@link SearchService}.
 */
public class SearchServiceRImpl extends BaseApiService<SearchServiceRImpl.ApiSearchService>
        implements SearchService {

    /**
     * Set by field injection after the constructor has run, so it is not available inside the
     * constructor; both request methods read the search path from it.
     */
    @Inject UrlProvider urlProvider;
    /**
     * Also field-injected after construction; only sendAnalyticsEvent uses it.
     */
    @Inject AnalyticsService analyticsService;

    @Inject
    public SearchServiceRImpl(@Nonnull final Bus bus, @Nonnull final RemoteApiServiceFactory factory) {
        super(bus, factory, ApiSearchService.class);
    }

    @Override
    public Trace requestProductsFiltered(final SearchRequest request, final String userType) {
        // Returned to the caller right away and copied into the posted event, so the caller can
        // tie the later result to this request.
        final Trace trace = createTrace();

        Call<SearchResult> searchResult = service.lookFor(urlProvider.provideSearchPath(),
                ApplicationModule.getCountry().getCountryCode(),
                ApplicationModule.getCountry().getLanguageCode(),
                userType,
                request);

        // Logged when the request is issued, not when it succeeds, so searches that later fail are
        // tracked too.
        sendAnalyticsEvent(request);

        // Runs asynchronously, so the method returns before either callback fires; one of the two
        // callbacks posts the result event.
        searchResult.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                post(new SearchListServiceEvent(trace, ServiceUtils.readResponse(response)));
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                // A network or conversion failure is reported as an event with a null result, so
                // subscribers must handle null.
                post(new SearchListServiceEvent(trace, null));
            }
        });

        return trace;
    }

    private void sendAnalyticsEvent(final SearchRequest request) {
        // Only the first page, at offset 0, is tracked, so loading further pages of the same
        // search does not log it again.
        if(request.paginationOffset == 0) {
            EventParameterBuilder eventParameterBuilder = new EventParameterBuilder("search");
            eventParameterBuilder.appParameter("search_term", request.getSearchQuery());

            if(request.getSortFields() != null && !request.getSortFields().isEmpty()) {
                // Only the first sort field and its order are reported; any further sort fields
                // are ignored.
                eventParameterBuilder.appParameter("search_filter_sorting_field", request.getSortFields().get(0).field);
                eventParameterBuilder.appParameter("search_filter_sorting_order", request.getSortFields().get(0).order);
            }
            if(request.getGlobalFilters() != null && !request.getGlobalFilters().isEmpty()) {
                // Only the first value of the first global filter is sent, decoded as a category
                // path.
                eventParameterBuilder.appParameter("search_filter_category", decodeCategoryPath(request.getGlobalFilters().get(0).values.get(0)));
            }

            if(request.getFacetFilters() != null && !request.getFacetFilters().isEmpty()) {
                for (FacetFilter facetFilter : request.getFacetFilters()) {
                    // Each facet filter becomes its own parameter named after its field; for
                    // example, a field color with values red and blue yields search_filter_color =
                    // red,blue.
                    eventParameterBuilder.appParameter("search_filter_" + facetFilter.field, TextUtils.join(",", facetFilter.values));
                }
            }

            analyticsService.trackEvent(eventParameterBuilder.getEventType(), eventParameterBuilder.getEventParameters());
        }
    }

    /**
     * Makes a category path readable for analytics. Each 0x1F character becomes a backslash, and
     * then percent-escapes are decoded as UTF-8, so a%20b becomes a b. Returns null for a null
     * path, or when UTF-8 is reported as unsupported.
     */
    private String decodeCategoryPath(final String categoryPath) {
        String cleanedCategoryPath = null;
        try {
            if (categoryPath != null) {
                cleanedCategoryPath = URLDecoder.decode(categoryPath.replace((char) 0x1F, '\\'), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Timber.e(String.format("Cannot decode category path: '%s'", categoryPath), e);
        }
        return cleanedCategoryPath;
    }

    /**
     * Works like requestProductsFiltered but calls the facet endpoint for one named facet, sends
     * no analytics event, and posts SearchFilterFacetServiceEvent instead.
     */
    @Override
    public Trace requestFilterFacet(final String facetName, final SearchRequest search, final String userType) {
        final Trace trace = createTrace();

        Call<SearchResult> searchResult = service.lookForFacet(urlProvider.provideSearchPath(),
                ApplicationModule.getCountry().getCountryCode(),
                ApplicationModule.getCountry().getLanguageCode(),
                userType,
                facetName,
                search);

        searchResult.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                post(new SearchFilterFacetServiceEvent(trace, ServiceUtils.readResponse(response)));

            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                // Failures here also post the trace with a null result.
                post(new SearchFilterFacetServiceEvent(trace, null));
            }
        });

        return trace;
    }

    /**
     * Module for handling API calls.
     */
    interface ApiSearchService {

        /**
         * Does a product search.
         * @param country the country code for the request
         * @param language the language code for the request
         * @param userType the user type for the request
         * @param search the request with its fields
         * @return the call with the results
         */
        @POST(value = "{search}/search/{country}/{language}/{userType}")
        Call<SearchResult> lookFor(@Path(encoded = true, value = "search") String searchPath,
                                   @Path("country") String country,
                                   @Path("language") String language,
                                   @Path("userType") String userType,
                                   @Body SearchRequest search);

        /**
         * Does a product search for a single facet.
         * @param country the country code for the request
         * @param language the language code for the request
         * @param userType the user type for the request
         * @param facet the name of the facet
         * @param search the request with its fields
         * @return the call with the results
         */
        @POST(value = "{search}/facet/{country}/{language}/{userType}/{facet}")
        Call<SearchResult> lookForFacet(@Path(encoded = true, value = "search") String searchPath,
                                        @Path("country") String country,
                                        @Path("language") String language,
                                        @Path("userType") String userType,
                                        @Path("facet") String facet,
                                        @Body SearchRequest search);
    }

}
