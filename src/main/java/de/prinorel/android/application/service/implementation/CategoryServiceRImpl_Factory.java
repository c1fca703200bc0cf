/*
 * Dagger factory for CategoryServiceRImpl. get() constructs the service from a provided bus and
 * RemoteApiServiceFactory, then injects urlProvider through the members injector before returning
 * it. Each call gives a new instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class CategoryServiceRImpl_Factory implements Factory<CategoryServiceRImpl> {
	private final MembersInjector<CategoryServiceRImpl> categoryServiceRImplMembersInjector;
	private final Provider<Bus> busProvider;
	private final Provider<RemoteApiServiceFactory> factoryProvider;

	public CategoryServiceRImpl_Factory(MembersInjector<CategoryServiceRImpl> categoryServiceRImplMembersInjector,
			Provider<Bus> busProvider, Provider<RemoteApiServiceFactory> factoryProvider) {
		assert categoryServiceRImplMembersInjector != null;
		this.categoryServiceRImplMembersInjector = categoryServiceRImplMembersInjector;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert factoryProvider != null;
		this.factoryProvider = factoryProvider;
	}

	/**
	 * Injection must follow construction: without it, urlProvider stays null and the first
	 * category request would fail when it reads the REST path.
	 */
	@Override public CategoryServiceRImpl get() {
		return MembersInjectors.injectMembers(categoryServiceRImplMembersInjector,
				new CategoryServiceRImpl(busProvider.get(), factoryProvider.get()));
	}

	/**
	 * The static entry point only wraps the constructor; nothing is resolved until get() is
	 * called.
	 */
	public static Factory<CategoryServiceRImpl> create(MembersInjector<CategoryServiceRImpl> categoryServiceRImplMembersInjector,
			Provider<Bus> busProvider, Provider<RemoteApiServiceFactory> factoryProvider) {
		return new CategoryServiceRImpl_Factory(categoryServiceRImplMembersInjector, busProvider, factoryProvider);
	}
}
