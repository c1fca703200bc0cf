/*
 * Fetches the category tree over REST with Retrofit and reports the results as bus events. The
 * base class is given the ApiCategoriesService interface and the factory, and supplies the service
 * field used here. Each request method builds a Call with the REST base path from urlProvider,
 * enqueues it, and returns a Trace at once. The asynchronous callback later posts a list event
 * tagged with that same Trace. urlProvider is set by the members injector after construction, so
 * the request methods must not run before injection.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.CategorySubListServiceEvent;
import de.prinorel.android.application.service.ServiceUtils;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.RestApiResponse;
import de.prinorel.android.data.dto.search.category.CategoryTreeItem;
import de.prinorel.android.data.dto.search.category.TopCategory;
import de.prinorel.android.transport.Trace;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class CategoryServiceRImpl extends BaseApiService<CategoryServiceRImpl.ApiCategoriesService> implements
		CategoryService {
	/**
	 * This field is injected after construction, not through the constructor, and stays null until
	 * the members injector runs.
	 */
	@Inject
	UrlProvider urlProvider;

	@Inject
	public CategoryServiceRImpl(@Nonnull Bus pBus, @Nonnull RemoteApiServiceFactory pFactory) {
		super(pBus, pFactory, ApiCategoriesService.class);
	}

	@Override
	public Trace requestMainCategories() {
		final Trace trace = createTrace();
		final Call<RestApiResponse<List<TopCategory>>> call = service.requestMainCategories(urlProvider.provideRestPath());
		call.enqueue(new Callback<RestApiResponse<List<TopCategory>>>() {
			@Override
			public void onFailure(Call<RestApiResponse<List<TopCategory>>> call, Throwable t) {
				// Network errors and conversion errors both land here. Either way they are
				// reported as a null list under the same trace.
				post(new CategoryMainListServiceEvent(trace, null));
			}

			@Override
			public void onResponse(Call<RestApiResponse<List<TopCategory>>> call,
					Response<RestApiResponse<List<TopCategory>>> r) {
				// HTTP error statuses come to onResponse rather than onFailure, so interpreting r
				// is left to ServiceUtils.readApiResponse.
				post(new CategoryMainListServiceEvent(trace, ServiceUtils.readApiResponse(r)));
			}
		});
		return trace;
	}

	@Override
	public Trace requestSubCategories(@Nonnull String pParentCategoryId) {
		final Trace trace = createTrace();
		final Call<RestApiResponse<List<CategoryTreeItem>>> call = service.requestSubCategories(urlProvider.provideRestPath(),
				pParentCategoryId);
		call.enqueue(new Callback<RestApiResponse<List<CategoryTreeItem>>>() {
			@Override
			public void onFailure(Call<RestApiResponse<List<CategoryTreeItem>>> call, Throwable t) {
				post(new CategorySubListServiceEvent(trace, null));
			}

			@Override
			public void onResponse(Call<RestApiResponse<List<CategoryTreeItem>>> call,
					Response<RestApiResponse<List<CategoryTreeItem>>> r) {
				post(new CategorySubListServiceEvent(trace, ServiceUtils.readApiResponse(r)));
			}
		});
		return trace;
	}


	interface ApiCategoriesService {
		/**
		 * encoded = true keeps slashes in the base path literal. A path such as "rest/v2" yields
		 * "rest/v2/1/categories" instead of one escaped segment.
		 */
		@GET("{path}/1/categories")
		Call<RestApiResponse<List<TopCategory>>> requestMainCategories(@Path(value = "path", encoded = true) String path);

		/**
		 * parentId is encoded normally, so a slash inside an id is escaped and does not add a path
		 * segment.
		 */
		@GET("{path}/1/categories/{parentId}")
		Call<RestApiResponse<List<CategoryTreeItem>>> requestSubCategories(
				@Path(value = "path", encoded = true) String path, @Path("parentId") String parentId);
	}
}
