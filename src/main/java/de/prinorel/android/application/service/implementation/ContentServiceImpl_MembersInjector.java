/*
 * Fills the field-injected dependencies of an existing ContentServiceImpl: a model mapper wrapper,
 * a model mapper and an analytics service, each taken from its own provider at injection time. The
 * factory builds the instance and then passes it here, so these fields are still unset while the
 * constructor runs and can only be used after injection.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * MembersInjector implementation for the {@link ContentServiceImpl}.
 *
 */
public final class ContentServiceImpl_MembersInjector implements MembersInjector<ContentServiceImpl> {
	/**
	 * Each provider is queried once per injected instance, so whether services share one mapper
	 * depends on how the providers are scoped.
	 */
	private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
	private final Provider<ModelMapper> modelMapperProvider;
	private final Provider<AnalyticsService> analyticsServiceProvider;

	public ContentServiceImpl_MembersInjector(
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

	public static MembersInjector<ContentServiceImpl> create(
			Provider<ModelMapperWrapper> modelMapperWrapperProvider,
			Provider<ModelMapper> modelMapperProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		return new ContentServiceImpl_MembersInjector(modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
	}

	@Override
	public void injectMembers(ContentServiceImpl instance) {
		// Rejects a null target up front with a clear message instead of failing on the first
		// field assignment.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Fields are written one by one with no rollback, so if a later provider throws, the
		// earlier fields stay set.
		instance.modelMapperWrapper = modelMapperWrapperProvider.get();
		instance.modelMapper = modelMapperProvider.get();
		instance.analyticsService = analyticsServiceProvider.get();
	}
}
