/*
 * Fetches prices and availability for products over a Retrofit interface and reports the outcome
 * as a PAAServiceEvent on the event bus. A call returns a Trace at once and enqueues the HTTP
 * request. Later it posts an event carrying that same trace, so listeners match a result to its
 * request by trace. Success and failure each post one event; on failure the payload is null.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.PAAServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.interfaces.PAAService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.RestApiResponse;
import de.prinorel.android.data.dto.search2.priceandavailability.PricesAndAvailability;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Retrofit implementation for the {@link PAAService}. See the base class for details on how it works.
 */
public class PAAServiceRImpl extends BaseApiService<PAAServiceRImpl.ApiPriceAndAvailabilitiesService> implements PAAService {

    // Supplies the rest path that prefixes the request URL
    @Inject
    UrlProvider urlProvider;

    /**
     * The constructor hands the bus, the factory and the Retrofit interface class to the base
     * class. urlProvider is not set yet at this point; field injection fills it in after
     * construction.
     */
    @Inject
    public PAAServiceRImpl(@Nonnull Bus bus, @Nonnull RemoteApiServiceFactory factory) {
        super(bus, factory, ApiPriceAndAvailabilitiesService.class);
    }

    @Override
    public Trace requestPriceAndAvailabilities(@NonNull final String productIds) {
        final Trace trace = createTrace();

        // The rest path is read on every call, so a changed path applies to the next request. The
        // whole productIds string goes out as one value of the product[] query parameter.
        Call<RestApiResponse<PricesAndAvailability>> responseCall = service.requestPriceAndAvailabilities(urlProvider.provideRestPath(), productIds);
        responseCall.enqueue(new Callback<RestApiResponse<PricesAndAvailability>>() {

            @Override
            public void onFailure(Call<RestApiResponse<PricesAndAvailability>> call, Throwable throwable) {
                // Network or conversion failures end here; a null payload tells listeners the
                // request failed.
                post(new PAAServiceEvent(trace, null));
            }

            @Override
            public void onResponse(Call<RestApiResponse<PricesAndAvailability>> call, Response<RestApiResponse<PricesAndAvailability>> response) {
                // Reached for any HTTP reply, including error status codes;
                // ServiceUtils.readApiResponse decides what payload is passed on.
                post(new PAAServiceEvent(trace, ServiceUtils.readApiResponse(response)));
            }
        });
        return trace;
    }

    interface ApiPriceAndAvailabilitiesService {

        /**
         * encoded = true keeps slashes in the path as they are, so a path such as "api/v1" yields
         * "api/v1/2/priceandavailability/list" relative to the base URL.
         */
        @GET( "{path}/2/priceandavailability/list" )
        Call<RestApiResponse<PricesAndAvailability>> requestPriceAndAvailabilities(
                @Path(value = "path", encoded = true) String path,
                @Query("product[]") String productIds
        );
    }
}
