/*
 * Builds ContentServiceImpl instances for dependency injection. get asks the two providers for a
 * Bus and an AppServerService, passes them to the constructor, and then hands the new object to
 * the members injector so its fields are filled before it is returned. Construction has to come
 * first because field injection needs an existing instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

/**
 * Factory implementation for the {@link ContentServiceImpl}.
 *
 */
public final class ContentServiceImpl_Factory implements Factory<ContentServiceImpl> {
	/**
	 * Fills the fields that are not set by the constructor; it runs after the constructor inside
	 * get.
	 */
	private final MembersInjector<ContentServiceImpl> contentServiceImplMembersInjector;
	private final Provider<Bus> busProvider;
	private final Provider<AppServerService> appServerServiceProvider;

	public ContentServiceImpl_Factory(
			MembersInjector<ContentServiceImpl> contentServiceImplMembersInjector,
			Provider<Bus> busProvider,
			Provider<AppServerService> appServerServiceProvider) {
		// These asserts only run when the JVM has assertions enabled; without them a null provider
		// is stored and only fails once get is called.
		assert contentServiceImplMembersInjector != null;
		this.contentServiceImplMembersInjector = contentServiceImplMembersInjector;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert appServerServiceProvider != null;
		this.appServerServiceProvider = appServerServiceProvider;
	}

	@Override
	public ContentServiceImpl get() {
		return MembersInjectors.injectMembers(
				contentServiceImplMembersInjector,
				new ContentServiceImpl(busProvider.get(), appServerServiceProvider.get()));
	}

	/**
	 * Static entry point that only wraps the three providers; no service exists until get is
	 * called, and each call to get builds a new one.
	 */
	public static Factory<ContentServiceImpl> create(
			MembersInjector<ContentServiceImpl> contentServiceImplMembersInjector,
			Provider<Bus> busProvider,
			Provider<AppServerService> appServerServiceProvider) {
		return new ContentServiceImpl_Factory(
				contentServiceImplMembersInjector, busProvider, appServerServiceProvider);
	}
}
