/*
 * Sets the field-injected members of a CustomerServiceImpl that has already been constructed: the
 * model mapper wrapper, the model mapper and the analytics service, each taken from its own
 * provider. The factory calls it right after the constructor, so the request methods, which map
 * customers through modelMapper, can only be used after this has run.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * MembersInjector implementation for the {@link CustomerServiceImpl}.
 *
 */
public final class CustomerServiceImpl_MembersInjector implements MembersInjector<CustomerServiceImpl> {
	/**
	 * Providers are stored instead of values, so each injection asks them again for the object to
	 * use.
	 */
	private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
	private final Provider<ModelMapper> modelMapperProvider;
	private final Provider<AnalyticsService> analyticsServiceProvider;

	public CustomerServiceImpl_MembersInjector(
			Provider<ModelMapperWrapper> modelMapperWrapperProvider,
			Provider<ModelMapper> modelMapperProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		assert modelMapperWrapperProvider != null;
		this.modelMapperWrapperProvider = modelMapperWrapperProvider;
		assert modelMapperProvider != null;
		this.modelMapperProvider = modelMapperProvider;
		assert analyticsServiceProvider != null;
		this.analyticsServiceProvider = analyticsServiceProvider;
	}

	public static MembersInjector<CustomerServiceImpl> create(
			Provider<ModelMapperWrapper> modelMapperWrapperProvider,
			Provider<ModelMapper> modelMapperProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		return new CustomerServiceImpl_MembersInjector(modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
	}

	@Override
	public void injectMembers(CustomerServiceImpl instance) {
		// A null target is rejected at once with a message instead of failing on the first
		// assignment below.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Assignment order does not matter to the service, but it is not atomic: if a later
		// provider throws, the fields already set stay set.
		instance.modelMapperWrapper = modelMapperWrapperProvider.get();
		instance.modelMapper = modelMapperProvider.get();
		instance.analyticsService = analyticsServiceProvider.get();
	}
}
