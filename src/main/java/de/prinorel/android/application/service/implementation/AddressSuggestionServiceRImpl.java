/*
 * Requests address suggestions from the REST api for a partly filled address and reports the
 * result on the event bus. requestAddressSuggestions builds query parameters from the address and
 * enqueues a Retrofit call on the proxy that BaseApiService gets from the factory. It returns a
 * Trace at once. The callback later posts an AddressSuggestionServiceEvent carrying that same
 * trace, which lets subscribers match a result to its request.
 */
package de.prinorel.android.application.service.implementation;

import android.text.TextUtils;

import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.immutable.account.AddressImpl;
import de.prinorel.android.application.event.AddressSuggestionServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.interfaces.AddressSuggestionService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.RestApiResponse;
import de.prinorel.android.transport.Trace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Implementation of the {@link AddressSuggestionService} with the use of the rest api
 */
public class AddressSuggestionServiceRImpl extends BaseApiService<AddressSuggestionServiceRImpl.ApiAddressSuggestion>
        implements AddressSuggestionService {

    /**
     * Set by field injection after the constructor has run, so it is null inside the constructor
     * and can only be used from request methods.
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
    public AddressSuggestionServiceRImpl(@Nonnull Bus bus, @Nonnull RemoteApiServiceFactory factory) {
        // Hands over the Retrofit interface class. The base constructor immediately asks the
        // factory for an implementation and registers this object, so the proxy is rebuilt when
        // the factory changes.
        super(bus, factory, ApiAddressSuggestion.class);
    }

    @Override
    public Trace requestAddressSuggestions(@Nonnull Address address) {
        final Trace trace = createTrace();
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty is true for null and for an empty string, so only filled fields become
        // query parameters. For example, postCode 12345 with an empty street sends just
        // postCode=12345, and an address with nothing filled sends no parameters.
        if (!TextUtils.isEmpty(address.postCode)) {
            params.put("postCode", address.postCode);
        }
        if (!TextUtils.isEmpty(address.street)) {
            params.put("street", address.street);
        }
        if (!TextUtils.isEmpty(address.houseNumber)) {
            params.put("houseNumber", address.houseNumber);
        }
        if (!TextUtils.isEmpty(address.city)) {
            params.put("city", address.city);
        }
        Call<RestApiResponse<List<AddressImpl>>> call = service.requestAddressSuggestions(urlProvider.provideRestPath(),
                params);
        call.enqueue(new Callback<RestApiResponse<List<AddressImpl>>>() {
            @Override
            public void onResponse(Call<RestApiResponse<List<AddressImpl>>> call, Response<RestApiResponse<List<AddressImpl>>> response) {
                List<AddressImpl> resp = ServiceUtils.readApiResponse(response);
                post(new AddressSuggestionServiceEvent(trace, resp));
            }

            @Override
            public void onFailure(Call<RestApiResponse<List<AddressImpl>>> call, Throwable t) {
                // A network or conversion failure posts an event with null data under the same
                // trace.
                post(new AddressSuggestionServiceEvent(trace, null));
            }
        });
        return trace;
    }

    interface ApiAddressSuggestion {
        @GET("{path}/1/address/suggestion")
        Call<RestApiResponse<List<AddressImpl>>> requestAddressSuggestions(@Path(value = "path", encoded = true) String path,
                                                                           @QueryMap Map<String, String> params);
    }
}
