/*
 * Sends a list of availabilities to the REST api for translation and reports the resulting map on
 * the event bus. requestTranslations wraps the list in an ATRequest body, enqueues a POST on the
 * Retrofit proxy that BaseApiService obtains from the factory, and returns a Trace immediately.
 * The callback posts an AvailabilityTranslationServiceEvent with that trace and the map keyed by
 * string.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.AvailabilityTranslationServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.interfaces.AvailabilityTranslationService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.RestApiResponse;
import de.prinorel.android.data.dto.availability.ATRequest;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.transport.Trace;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Implementation of the {@link AvailabilityTranslationService} with the use of the rest api
 */
public class AvailabilityTranslationServiceRImpl extends BaseApiService<AvailabilityTranslationServiceRImpl.ApiTranslationService>
        implements AvailabilityTranslationService {

    /**
     * Injected after construction and read at request time to supply the encoded path prefix of
     * the url.
     */
    @Inject
    UrlProvider urlProvider;

    /**
     * Constructor
     *
     * @param bus     event bus
     * @param factory service factory
     */
    @Inject
    public AvailabilityTranslationServiceRImpl(@Nonnull Bus bus, @Nonnull RemoteApiServiceFactory factory) {
        super(bus, factory, ApiTranslationService.class);
    }

    @Override
    public Trace requestTranslations(@Nonnull List availabilities) {
        final Trace trace = createTrace();
        Call<RestApiResponse<HashMap<String, MappedAvailability>>> call = service.requestTranslations(
                urlProvider.provideRestPath(),
                createRequest(availabilities));
        call.enqueue(new Callback<RestApiResponse<HashMap<String, MappedAvailability>>>() {
            @Override
            public void onResponse(Call<RestApiResponse<HashMap<String, MappedAvailability>>> call, Response<RestApiResponse<HashMap<String, MappedAvailability>>> response) {
                // readResponse yields the whole response wrapper. Both a null wrapper and a
                // wrapper without data lead to an event with null data.
                RestApiResponse<HashMap<String, MappedAvailability>> resp = ServiceUtils.readResponse(response);
                HashMap<String, MappedAvailability> data = (resp != null) ? resp.data : null;
                post(new AvailabilityTranslationServiceEvent(trace, data));
            }

            @Override
            public void onFailure(Call<RestApiResponse<HashMap<String, MappedAvailability>>> call, Throwable t) {
                // A failed call also posts null data under the same trace.
                post(new AvailabilityTranslationServiceEvent(trace, null));
            }
        });
        return trace;
    }

    /**
     * Create the Availability Translation request.
     *
     * @param availabilities list of availabilities to translate
     * @return Availability Translation request for the REST api
     */
    private ATRequest createRequest(@Nonnull List availabilities) {
        ATRequest request = new ATRequest();
        // Stores the caller's list reference, not a copy.
        request.availabilities = availabilities;
        return request;
    }

    interface ApiTranslationService {
        @POST("{path}/1/availabilitytranslation")
        Call<RestApiResponse<HashMap<String, MappedAvailability>>> requestTranslations(
                @Path(value = "path", encoded = true) String path,
                @Body ATRequest availabilities);
    }
}
