/*
 * Fills the five dependency fields of a StoreSelectionActivity from javax.inject Providers. The
 * constructor or the create factory keeps one Provider per field. injectMembers calls get() on
 * each one and assigns the results to the activity's fields in a fixed order, including the Otto
 * Bus that the activity later registers on. The static injectM… methods set a single field from a
 * Provider the caller passes in.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.StoreManager;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class StoreSelectionActivity_MembersInjector implements MembersInjector<StoreSelectionActivity> {
	private final Provider<ModelMapper> mModelMapperProvider;

	private final Provider<ProgressController> mProgressControllerProvider;

	private final Provider<StoreService> mStoreServiceProvider;

	private final Provider<StoreManager> mStoreManagerProvider;

	private final Provider<Bus> mBusProvider;

	public StoreSelectionActivity_MembersInjector(
			Provider<ModelMapper> mModelMapperProvider,
			Provider<ProgressController> mProgressControllerProvider,
			Provider<StoreService> mStoreServiceProvider,
			Provider<StoreManager> mStoreManagerProvider,
			Provider<Bus> mBusProvider) {
		// These assertions run only when assertions are enabled. Otherwise a null Provider is kept
		// here and fails with a NullPointerException at its first get() in injectMembers.
		assert mModelMapperProvider != null;
		this.mModelMapperProvider = mModelMapperProvider;
		assert mProgressControllerProvider != null;
		this.mProgressControllerProvider = mProgressControllerProvider;
		assert mStoreServiceProvider != null;
		this.mStoreServiceProvider = mStoreServiceProvider;
		assert mStoreManagerProvider != null;
		this.mStoreManagerProvider = mStoreManagerProvider;
		assert mBusProvider != null;
		this.mBusProvider = mBusProvider;
	}

	/**
	 * Same as the constructor, with the same parameter order. Mixing up Providers of compatible
	 * types would not be caught.
	 */
	public static MembersInjector<StoreSelectionActivity> create(
			Provider<ModelMapper> mModelMapperProvider,
			Provider<ProgressController> mProgressControllerProvider,
			Provider<StoreService> mStoreServiceProvider,
			Provider<StoreManager> mStoreManagerProvider,
			Provider<Bus> mBusProvider) {
		return new StoreSelectionActivity_MembersInjector(mModelMapperProvider, mProgressControllerProvider, mStoreServiceProvider, mStoreManagerProvider, mBusProvider);
	}

	@Override
	public void injectMembers(StoreSelectionActivity instance) {
		// Rejects a null activity before any Provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each field gets a fresh get() result. If one get() throws, the fields assigned before it
		// stay set.
		instance.mModelMapper = mModelMapperProvider.get();
		instance.mProgressController = mProgressControllerProvider.get();
		instance.mStoreService = mStoreServiceProvider.get();
		instance.mStoreManager = mStoreManagerProvider.get();
		instance.mBus = mBusProvider.get();
	}

	/**
	 * These setters neither check the instance nor assert on the Provider. A null for either one
	 * fails with a NullPointerException.
	 */
	public static void injectMModelMapper(StoreSelectionActivity instance,
			Provider<ModelMapper> mModelMapperProvider) {
		instance.mModelMapper = mModelMapperProvider.get();
	}

	public static void injectMProgressController(StoreSelectionActivity instance,
			Provider<ProgressController> mProgressControllerProvider) {
		instance.mProgressController = mProgressControllerProvider.get();
	}

	public static void injectMStoreService(StoreSelectionActivity instance,
			Provider<StoreService> mStoreServiceProvider) {
		instance.mStoreService = mStoreServiceProvider.get();
	}

	public static void injectMStoreManager(StoreSelectionActivity instance,
			Provider<StoreManager> mStoreManagerProvider) {
		instance.mStoreManager = mStoreManagerProvider.get();
	}

	public static void injectMBus(StoreSelectionActivity instance, Provider<Bus> mBusProvider) {
		instance.mBus = mBusProvider.get();
	}
}
