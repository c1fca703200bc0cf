/*
 * Fills the fields of a CartServiceImpl that its constructor does not set. injectMembers takes one
 * value each from the ModelMapperWrapper, ModelMapper and AnalyticsService providers and writes
 * them straight into the instance. The factory calls it right after construction; until then the
 * modelMapperWrapper used by the handlers is unset.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class CartServiceImpl_MembersInjector implements MembersInjector<CartServiceImpl> {
	private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
	private final Provider<ModelMapper> modelMapperProvider;
	private final Provider<AnalyticsService> analyticsServiceProvider;

	public CartServiceImpl_MembersInjector(Provider<ModelMapperWrapper> modelMapperWrapperProvider,
			Provider<ModelMapper> modelMapperProvider, Provider<AnalyticsService> analyticsServiceProvider) {
		assert modelMapperWrapperProvider != null;
		this.modelMapperWrapperProvider = modelMapperWrapperProvider;
		assert modelMapperProvider != null;
		this.modelMapperProvider = modelMapperProvider;
		assert analyticsServiceProvider != null;
		this.analyticsServiceProvider = analyticsServiceProvider;
	}

	public static MembersInjector<CartServiceImpl> create(Provider<ModelMapperWrapper> modelMapperWrapperProvider,
			Provider<ModelMapper> modelMapperProvider, Provider<AnalyticsService> analyticsServiceProvider) {
		return new CartServiceImpl_MembersInjector(modelMapperWrapperProvider, modelMapperProvider,
				analyticsServiceProvider);
	}

	@Override public void injectMembers(CartServiceImpl instance) {
		// A null instance fails fast with a NullPointerException before any provider is asked.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The providers are queried on every injection, so whether instances are shared depends on
		// the providers' scopes, not on this class.
		instance.modelMapperWrapper = modelMapperWrapperProvider.get();
		instance.modelMapper = modelMapperProvider.get();
		instance.analyticsService = analyticsServiceProvider.get();
	}
}
