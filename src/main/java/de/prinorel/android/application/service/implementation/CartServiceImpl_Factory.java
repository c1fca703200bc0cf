/*
 * Builds CartServiceImpl instances for Dagger. get() pulls a bus and an app server service from
 * their providers and calls the constructor. It then runs the members injector on the new object,
 * so the mapper and analytics fields are set before the object is handed out. Each get() call
 * produces a new instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class CartServiceImpl_Factory implements Factory<CartServiceImpl> {
	private final MembersInjector<CartServiceImpl> cartServiceImplMembersInjector;
	private final Provider<Bus> busProvider;
	private final Provider<AppServerService> appServerServiceProvider;

	/**
	 * The providers are stored, not called, so no dependency is created until get() runs.
	 */
	public CartServiceImpl_Factory(MembersInjector<CartServiceImpl> cartServiceImplMembersInjector,
			Provider<Bus> busProvider, Provider<AppServerService> appServerServiceProvider) {
		assert cartServiceImplMembersInjector != null;
		this.cartServiceImplMembersInjector = cartServiceImplMembersInjector;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert appServerServiceProvider != null;
		this.appServerServiceProvider = appServerServiceProvider;
	}

	/**
	 * Construction comes first and field injection second. The cart handlers need the mapper that
	 * only the second step supplies.
	 */
	@Override public CartServiceImpl get() {
		return MembersInjectors.injectMembers(cartServiceImplMembersInjector,
				new CartServiceImpl(busProvider.get(), appServerServiceProvider.get()));
	}

	public static Factory<CartServiceImpl> create(MembersInjector<CartServiceImpl> cartServiceImplMembersInjector,
			Provider<Bus> busProvider, Provider<AppServerService> appServerServiceProvider) {
		return new CartServiceImpl_Factory(cartServiceImplMembersInjector, busProvider, appServerServiceProvider);
	}
}
