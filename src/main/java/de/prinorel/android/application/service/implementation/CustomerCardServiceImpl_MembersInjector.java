/*
 * Sets the field-injected dependencies of a CustomerCardServiceImpl that has already been
 * constructed: the model mapper wrapper, the model mapper and the analytics service. Each one is
 * taken from its own provider. The factory calls this right after the constructor, so these fields
 * are not available inside the constructor.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * MembersInjector implementation for the {@link CustomerCardServiceImpl}.
 *
 */
public final class CustomerCardServiceImpl_MembersInjector implements MembersInjector<CustomerCardServiceImpl> {
	/**
	 * Kept as a provider rather than a value, so a new lookup happens for each injected instance.
	 */
	private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
	private final Provider<ModelMapper> modelMapperProvider;
	private final Provider<AnalyticsService> analyticsServiceProvider;

	public CustomerCardServiceImpl_MembersInjector(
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

	public static MembersInjector<CustomerCardServiceImpl> create(
			Provider<ModelMapperWrapper> modelMapperWrapperProvider,
			Provider<ModelMapper> modelMapperProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		return new CustomerCardServiceImpl_MembersInjector(modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
	}

	@Override
	public void injectMembers(CustomerCardServiceImpl instance) {
		// Fails fast with a named cause instead of an anonymous error on the first assignment.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The wrapper set here is the one the card data handler uses for its asynchronous mapping,
		// so it must be injected before any data event arrives.
		instance.modelMapperWrapper = modelMapperWrapperProvider.get();
		instance.modelMapper = modelMapperProvider.get();
		instance.analyticsService = analyticsServiceProvider.get();
	}
}
