/*
 * Builds CustomerServiceImpl instances for the injection graph. get calls the constructor with a
 * Bus and an AppServerService taken from the providers, then runs the members injector on the
 * result so modelMapper and modelMapperWrapper are set. Without this second step, the request
 * methods that map a customer would find those fields empty.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

/**
 * Factory implementation for the {@link CustomerServiceImpl}.
 *
 */
public final class CustomerServiceImpl_Factory implements Factory<CustomerServiceImpl> {
	/**
	 * Runs after the constructor on every instance built here and sets the mapper fields the
	 * service depends on.
	 */
	private final MembersInjector<CustomerServiceImpl> customerServiceImplMembersInjector;
	private final Provider<Bus> busProvider;
	private final Provider<AppServerService> appServerServiceProvider;

	public CustomerServiceImpl_Factory(
			MembersInjector<CustomerServiceImpl> customerServiceImplMembersInjector,
			Provider<Bus> busProvider,
			Provider<AppServerService> appServerServiceProvider) {
		// These asserts only run with assertions enabled; otherwise a null provider goes unnoticed
		// until get.
		assert customerServiceImplMembersInjector != null;
		this.customerServiceImplMembersInjector = customerServiceImplMembersInjector;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert appServerServiceProvider != null;
		this.appServerServiceProvider = appServerServiceProvider;
	}

	@Override
	public CustomerServiceImpl get() {
		// A new service is constructed and injected on every call; nothing here keeps or reuses an
		// instance.
		return MembersInjectors.injectMembers(
				customerServiceImplMembersInjector,
				new CustomerServiceImpl(busProvider.get(), appServerServiceProvider.get()));
	}

	/**
	 * Static entry point that only stores the providers; each later get call builds its own
	 * service.
	 */
	public static Factory<CustomerServiceImpl> create(
			MembersInjector<CustomerServiceImpl> customerServiceImplMembersInjector,
			Provider<Bus> busProvider,
			Provider<AppServerService> appServerServiceProvider) {
		return new CustomerServiceImpl_Factory(
				customerServiceImplMembersInjector, busProvider, appServerServiceProvider);
	}
}
