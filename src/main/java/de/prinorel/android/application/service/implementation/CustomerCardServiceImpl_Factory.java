/*
 * Builds CustomerCardServiceImpl instances in two steps. get first calls the constructor with a
 * Bus and an AppServerService taken from the providers. It then passes the object to the members
 * injector, which sets the mapper and analytics fields. The order matters because the injector
 * needs an existing instance, and the service's event handler relies on the mapper wrapper being
 * set.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

/**
 * Factory implementation for the {@link CustomerCardServiceImpl}.
 *
 */
public final class CustomerCardServiceImpl_Factory implements Factory<CustomerCardServiceImpl> {
	/**
	 * Applied to every instance after construction; without it the mapper wrapper used when card
	 * data arrives would stay null.
	 */
	private final MembersInjector<CustomerCardServiceImpl> customerCardServiceImplMembersInjector;
	private final Provider<Bus> busProvider;
	private final Provider<AppServerService> appServerServiceProvider;

	public CustomerCardServiceImpl_Factory(
			MembersInjector<CustomerCardServiceImpl> customerCardServiceImplMembersInjector,
			Provider<Bus> busProvider,
			Provider<AppServerService> appServerServiceProvider) {
		// The asserts are active only when assertions are enabled, so in a normal run a null
		// provider would only surface later, in get.
		assert customerCardServiceImplMembersInjector != null;
		this.customerCardServiceImplMembersInjector = customerCardServiceImplMembersInjector;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert appServerServiceProvider != null;
		this.appServerServiceProvider = appServerServiceProvider;
	}

	@Override
	public CustomerCardServiceImpl get() {
		// Each call builds and injects a fresh service, and nothing is cached here.
		return MembersInjectors.injectMembers(
				customerCardServiceImplMembersInjector,
				new CustomerCardServiceImpl(busProvider.get(), appServerServiceProvider.get()));
	}

	/**
	 * Static entry point that stores the providers only; no service is created until get is
	 * called.
	 */
	public static Factory<CustomerCardServiceImpl> create(
			MembersInjector<CustomerCardServiceImpl> customerCardServiceImplMembersInjector,
			Provider<Bus> busProvider,
			Provider<AppServerService> appServerServiceProvider) {
		return new CustomerCardServiceImpl_Factory(
				customerCardServiceImplMembersInjector, busProvider, appServerServiceProvider);
	}
}
