package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl;
import de.prinorel.android.application.event.CustomerCardServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.CustomerCardService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.CustomerCardDataEvent;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Implementation of {@link CustomerCardService}
 *
 */
public class CustomerCardServiceImpl extends BaseApplicationService implements CustomerCardService {

	/**
	 * Constructs the service implementation.
	 *
	 * @param bus               is a implementation of the otto eventbus
	 * @param appServerService  is the server relation interface
	 */
	@Inject
	public CustomerCardServiceImpl(@Nonnull final Bus bus, @NonNull final AppServerService appServerService) {
		super(bus, appServerService);
	}

	@Override
	public Trace requestCustomerCard(@Nonnull String cardCode) {
		// Callers use the returned trace to match the later CustomerCardServiceEvent to this
		// request.
		Trace trace = createTrace();

		appServerService.sendRequest(
				trace,
				Endpoint.CUSTOMER_CARD_READ,
				new ResourceReference(cardCode)
		);

		return trace;
	}

	/**
	 * is a subscription to the data layer for the event {@link CustomerCardDataEvent}
	 *
	 * @param event is the event with the data from the data layer
	 */
	@Subscribe
	public void onReceiveCustomerCard(final CustomerCardDataEvent event) {
		// A trace error, a missing response and missing data all post an event with a null card.
		// Subscribers always get an answer and must treat null as failure.
		if (event.hasTraceError() || event.response == null || event.response.data == null) {
			post(new CustomerCardServiceEvent(event.trace, null));
		} else {
			// The mapping is asynchronous, so the event is posted only when the callback fires.
			// The mapped card can still be null.
			modelMapperWrapper.mapAsync(event.response.data, CustomerCardImpl.class, new ModelMapperWrapper.Callback<CustomerCardImpl>() {
				@Override
				public void onMappingReady(@Nullable final CustomerCardImpl response) {
					post(new CustomerCardServiceEvent(event.trace, response));
				}
			});
		}
	}
}
