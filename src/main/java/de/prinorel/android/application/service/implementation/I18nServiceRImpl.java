/*
 * Fetches the translation table from the REST backend with Retrofit and reports it on the Bus.
 * requestTranslations builds the path from the injected UrlProvider, enqueues the call on the
 * ApiI18nService instance held by the base class, and returns the trace immediately. The result
 * arrives later as an I18nServiceEvent carrying that trace and a key-to-text map, or null when the
 * call fails.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.I18nServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.interfaces.I18nService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.RestApiResponse;
import de.prinorel.android.transport.Trace;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Implementation of the i18n service
 */
public class I18nServiceRImpl extends BaseApiService<I18nServiceRImpl.ApiI18nService> implements I18nService {

    interface ApiI18nService {
        /**
         * With encoded = true, the path value is inserted as given, so slashes in it stay path
         * separators; a path of "rest/app" yields "rest/app/1/i18n".
         */
        @GET("{path}/1/i18n")
        Call<RestApiResponse<HashMap<String, String>>> getI18n(@Path(value = "path", encoded = true) String path);
    }

    /**
     * Set by field injection after the constructor runs; requestTranslations dereferences it, so
     * it must be called only on an injected instance.
     */
    @Inject
    UrlProvider urlProvider;

    @Inject
    public I18nServiceRImpl(@Nonnull Bus bus, @Nonnull RemoteApiServiceFactory factory) {
        super(bus, factory, ApiI18nService.class);
    }

    @Override
    public Trace requestTranslations() {
        final Trace trace = createTrace();
        //noinspection ConstantConditions
        Call<RestApiResponse<HashMap<String, String>>> call = service.getI18n(urlProvider.provideRestPath());
        call.enqueue(new Callback<RestApiResponse<HashMap<String, String>>>() {
            @Override
            public void onFailure(Call<RestApiResponse<HashMap<String, String>>> call, Throwable t) {
                // A failed call is reported rather than dropped, so each enqueued request ends in
                // one event either way.
                bus.post(new I18nServiceEvent(trace, null));
            }

            @Override
            public void onResponse(Call<RestApiResponse<HashMap<String, String>>> call, Response<RestApiResponse<HashMap<String, String>>> response) {
                RestApiResponse<HashMap<String, String>> restResponse = ServiceUtils.readResponse(response);
                // When readResponse yields null, an event with null translations is posted, as on
                // failure.
                bus.post(new I18nServiceEvent(trace, restResponse != null ? restResponse.data : null));
            }
        });
        return trace;
    }

}
