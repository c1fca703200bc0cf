/*
 * Reads from and writes to a Firebase database over its REST interface through a Retrofit service,
 * and reports results on the event bus. getRequest and postRequest build the base URL from the URL
 * provider, choosing the production or non-production database by testing whether the service URL
 * is a production one. They enqueue the call and return a trace right away, and when the server
 * answers, a FirebaseDBServiceEvent with that trace, the path and the read body is posted.
 * getConfiguration and sendOrder are fixed-path shortcuts over these two, and sendOrder only sends
 * while tracking is enabled.
 */
package de.prinorel.android.application.service.implementation;

import android.text.format.DateFormat;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.FirebaseDBServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.interfaces.FirebaseDBService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.transport.BackendUrl;
import de.prinorel.android.transport.Trace;

import java.util.Calendar;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import timber.log.Timber;

/**
 * Implementation of {@link FirebaseDBService}
 *
 */
public class FirebaseDBServiceImpl extends BaseApiService<FirebaseDBServiceImpl.ApiFirebaseDBService> implements FirebaseDBService {

	/**
	 * Set by field injection, so it is still null inside the constructor; the request methods may
	 * only run after injection.
	 */
	@Inject
	UrlProvider urlProvider;

	/**
	 * Starts as false, so sendOrder sends nothing until setTrackingMode(true) is called.
	 */
	private boolean isTrackingEnabled = false;

	/**
	 * Constructs the service implementation.
	 *
	 * @param bus               is a implementation of the otto eventbus
	 * @param apiServiceFactory is a implementation of the remote api service factory
	 */
	@Inject
	public FirebaseDBServiceImpl(@Nonnull final Bus bus, @Nonnull RemoteApiServiceFactory apiServiceFactory) {
		super(bus, apiServiceFactory, ApiFirebaseDBService.class);
	}

	@Override
	public void setTrackingMode(boolean mode) {
		this.isTrackingEnabled = mode;
	}

	@Override
	public Trace getRequest(String path) {
		Trace trace = createTrace();

		// The database root URL and the path fill two placeholders that are joined with nothing
		// between them, and neither is URL-encoded, so any separator has to come from one of the
		// two strings.
		Call<Map<String, Object>> call = service.getRequest(
				urlProvider.provideFirebaseDbRestUrl(BackendUrl.isProductionUrl(urlProvider.provideServiceUrl())),
				path
		);

		// enqueue runs the request asynchronously and calls back later, so the trace is returned
		// before any result exists.
		call.enqueue(new Callback<Map<String, Object>>() {
			@Override
			public void onFailure(Call<Map<String, Object>> call, Throwable t) {
				// On a transport failure only a log entry is written and no event is posted, so a
				// subscriber waiting for this trace receives nothing.
				Timber.e("AndroidError: Erron while sending GET request to firebase DB.", t);
			}

			@Override
			public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
				// Retrofit calls onResponse for any HTTP answer, including error status codes;
				// what reaches the event is decided by ServiceUtils.readResponse.
				post(new FirebaseDBServiceEvent(trace, path, ServiceUtils.readResponse(response)));
			}
		});

		return trace;
	}

	@Override
	public Trace postRequest(String path, Map<String, Object> parameters) {
		Trace trace = createTrace();

		Call<Map<String, Object>> call = service.postRequest(
				urlProvider.provideFirebaseDbRestUrl(BackendUrl.isProductionUrl(urlProvider.provideServiceUrl())),
				path,
				parameters
		);

		// Same asynchronous pattern as getRequest: the trace comes back at once, and only a server
		// answer posts an event.
		call.enqueue(new Callback<Map<String, Object>>() {
			@Override
			public void onFailure(Call<Map<String, Object>> call, Throwable t) {
				Timber.e("AndroidError: Erron while sending POST request to firebase DB.", t);
			}

			@Override
			public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
				post(new FirebaseDBServiceEvent(trace, path, ServiceUtils.readResponse(response)));
			}
		});

		return trace;
	}

	@Override
	public Trace getConfiguration() {
		// The configuration is read through getRequest with the path from the URL provider, so it
		// arrives as a FirebaseDBServiceEvent carrying that path.
		return getRequest(urlProvider.provideFirebaseDbConfigPath());
	}

	@Override
	public Trace sendOrder(@Nullable Map<String, Object> parameters) {
		// When tracking is off this returns null and sends nothing, so callers must accept a null
		// trace. Otherwise the path is the order path, a slash and the current local date as
		// yyyyMMdd, so every order from one calendar day is posted under the same path.
		return isTrackingEnabled ? postRequest(urlProvider.provideFirebaseDbOrderPath() + "/" + DateFormat.format("yyyyMMdd", Calendar.getInstance().getTime()), parameters) : null;
	}

	/**
	 * Retrofit interface for requesting firebase DB.
	 */
	interface ApiFirebaseDBService {

		/**
		 * GET on the root URL followed by the path and .json; both placeholders are inserted
		 * without encoding.
		 */
		@GET("{domain}{firebaseDBPath}.json")
		Call<Map<String, Object>> getRequest(
				@Path(value = "domain", encoded = true) String domain,
				@Path(value = "firebaseDBPath", encoded = true) String path
		);

		/**
		 * POST to the same URL shape as the GET, with the parameter map sent as the request body
		 * in whatever format the Retrofit converter produces.
		 */
		@POST("{domain}{firebaseDBPath}.json")
		Call<Map<String, Object>> postRequest(
				@Path(value = "domain", encoded = true) String domain,
				@Path(value = "firebaseDBPath", encoded = true) String path,
				@Body Map<String, Object> parameters
		);
	}
}
