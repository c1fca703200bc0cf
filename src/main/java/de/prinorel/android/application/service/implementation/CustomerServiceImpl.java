/*
 * Sends customer account requests to the application server and turns the customer data that comes
 * back into application events on the bus. Each request method creates a new trace, sends it with
 * an empty resource reference to its endpoint, and returns the trace at once. A Customer body is
 * first mapped to the data-layer DTO. The reply arrives later as a CustomerDataEvent.
 * onReceiveCustomer maps it to CustomerImpl and posts a CustomerServiceEvent that carries the same
 * trace, so callers match results by trace. modelMapper and modelMapperWrapper are set by field
 * injection after construction, so no request may run inside the constructor.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl;
import de.prinorel.android.application.businessobject.interfaces.customer.Customer;
import de.prinorel.android.application.event.CustomerServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.CustomerService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.dto.ResetPassword;
import de.prinorel.android.data.event.CustomerDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Implementation of {@link CustomerService}
 *
 */
public class CustomerServiceImpl extends BaseApplicationService implements CustomerService {

	/**
	 * Constructs the service implementation.
	 *
	 * @param bus                is a implementation of the otto eventbus
	 * @param appServerService   is the server relation interface
	 */
	@Inject
	public CustomerServiceImpl(@Nonnull final Bus bus, @NonNull final AppServerService appServerService) {
		super(bus, appServerService);
	}

	@Override
	public Trace requestCustomer() {
		// The trace goes back to the caller before any answer arrives; the caller keeps it to pick
		// out the CustomerServiceEvent with the matching trace.
		Trace trace = createTrace();

		appServerService.sendRequest(
				trace,
				Endpoint.CUSTOMER_READ,
				new EmptyReference()
		);

		return trace;
	}

	@Override
	public Trace registerCustomer(@Nonnull final Customer customer) {
		Trace trace = createTrace();

		// The Customer business object is mapped synchronously to the data-layer DTO before
		// sending; the fully qualified name keeps the DTO apart from the imported Customer
		// interface.
		appServerService.sendRequestWithPayload(
				trace,
				Endpoint.CUSTOMER_CREATE,
				new EmptyReference(),
				modelMapper.map(customer, de.prinorel.android.data.dto.Customer.class)
		);

		return trace;
	}

	@Override
	public Trace updateCustomer(@Nonnull final Customer customer) {
		Trace trace = createTrace();

		// Uses the same body mapping as registration; only the endpoint differs.
		appServerService.sendRequestWithPayload(
				trace,
				Endpoint.CUSTOMER_UPDATE,
				new EmptyReference(),
				modelMapper.map(customer, de.prinorel.android.data.dto.Customer.class)
		);

		return trace;
	}

	@Override
	public Trace deleteCustomer() {
		Trace trace = createTrace();

		// Deletion sends no payload and no id, only the endpoint and an empty reference.
		appServerService.sendRequest(
				trace,
				Endpoint.CUSTOMER_DELETE,
				new EmptyReference()
		);

		return trace;
	}

	@Override
	public Trace resetPassword(@Nonnull String emailAddress) {
		Trace trace = createTrace();

		// The email address travels in the request body, wrapped in ResetPassword, and not in the
		// reference.
		appServerService.sendRequestWithPayload(
				trace,
				Endpoint.CUSTOMER_PASSWORD_RESET,
				new EmptyReference(),
				new ResetPassword(emailAddress)
		);

		return trace;
	}

	/**
	 * Subscriber that handles the subscription to trigger when a response for a request is returned
	 *
	 * @param event event to call the subscription
	 */
	@Subscribe
	public void onReceiveCustomer(final CustomerDataEvent event) {
		// A trace error, a missing response and missing data all lead to an event whose customer
		// is null, so subscribers must check for null rather than wait for a separate error event.
		// The trace is still passed on so the failure can be matched to its request.
		if (event.hasTraceError() || event.response == null || event.response.data == null) {
			post(new CustomerServiceEvent(event.trace, null));
		} else {
			// Mapping runs through the wrapper's asynchronous call, so the service event is posted
			// from the callback and may come after this method returns.
			modelMapperWrapper.mapAsync(event.response.data, CustomerImpl.class, new ModelMapperWrapper.Callback<CustomerImpl>() {
				@Override
				public void onMappingReady(@Nullable final CustomerImpl response) {
					// The mapped result may be null, and subscribers then see the same thing as in
					// the failure branch.
					post(new CustomerServiceEvent(event.trace, response));
				}
			});
		}
	}
}
