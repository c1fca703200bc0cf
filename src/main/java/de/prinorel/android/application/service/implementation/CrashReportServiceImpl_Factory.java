/*
 * Creates CrashReportServiceImpl instances by constructor injection alone: each get asks the
 * provider for an AppServerService and passes it to the constructor. Unlike the other factories,
 * it holds no members injector, because the class has no field-injected members.
 */
package de.prinorel.android.application.service.implementation;

import dagger.internal.Factory;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

/**
 * Factory implementation for the {@link CrashReportServiceImpl}.
 *
 */
public final class CrashReportServiceImpl_Factory implements Factory<CrashReportServiceImpl> {
	private final Provider<AppServerService> appServerServiceProvider;

	public CrashReportServiceImpl_Factory(
			Provider<AppServerService> appServerServiceProvider) {
		assert appServerServiceProvider != null;
		this.appServerServiceProvider = appServerServiceProvider;
	}

	@Override
	public CrashReportServiceImpl get() {
		// A new service is built on every call and nothing is cached here.
		return new CrashReportServiceImpl(appServerServiceProvider.get());
	}

	public static Factory<CrashReportServiceImpl> create(
			Provider<AppServerService> appServerServiceProvider) {
		return new CrashReportServiceImpl_Factory(appServerServiceProvider);
	}
}
