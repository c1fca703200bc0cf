/*
 * Fills the eight dependency fields of a SplashScreenActivity from javax.inject Providers. The
 * constructor or the static create factory takes one Provider per field and keeps it.
 * injectMembers then calls get() on each Provider in a fixed order and writes each result straight
 * into the matching field of the activity. The static injectM… methods set a single field from a
 * Provider the caller passes in. Because get() runs on every injection, whether two activities
 * receive the same object depends only on how each Provider is bound.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
	private final Provider<AppIndexingController> mAppIndexingControllerProvider;

	/**
	 * Supplies the UrlProvider stored in the activity's field of the same name, mUrlProvider.
	 */
	private final Provider<UrlProvider> mUrlProvider;

	private final Provider<PermissionController> mPermissionControllerProvider;

	private final Provider<CredentialStoreManager> mCredentialStoreManagerProvider;

	private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

	private final Provider<ErrorController> mErrorControllerProvider;

	/**
	 * Yields a RemoteApiServiceFactory, which injectMembers stores in the activity's
	 * mRemoteApiService field.
	 */
	private final Provider<RemoteApiServiceFactory> mRemoteApiServiceProvider;

	private final Provider<StoreManager> mStoreManagerProvider;

	public SplashScreenActivity_MembersInjector(
			Provider<AppIndexingController> mAppIndexingControllerProvider,
			Provider<UrlProvider> mUrlProvider,
			Provider<PermissionController> mPermissionControllerProvider,
			Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
			Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
			Provider<ErrorController> mErrorControllerProvider,
			Provider<RemoteApiServiceFactory> mRemoteApiServiceProvider,
			Provider<StoreManager> mStoreManagerProvider) {
		// Java assertions are skipped unless they are enabled at run time. By default a null
		// Provider is therefore kept here and only fails with a NullPointerException at its first
		// get() inside injectMembers.
		assert mAppIndexingControllerProvider != null;
		this.mAppIndexingControllerProvider = mAppIndexingControllerProvider;
		assert mUrlProvider != null;
		this.mUrlProvider = mUrlProvider;
		assert mPermissionControllerProvider != null;
		this.mPermissionControllerProvider = mPermissionControllerProvider;
		assert mCredentialStoreManagerProvider != null;
		this.mCredentialStoreManagerProvider = mCredentialStoreManagerProvider;
		assert mSharedPreferencesAuthProvider != null;
		this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
		assert mErrorControllerProvider != null;
		this.mErrorControllerProvider = mErrorControllerProvider;
		assert mRemoteApiServiceProvider != null;
		this.mRemoteApiServiceProvider = mRemoteApiServiceProvider;
		assert mStoreManagerProvider != null;
		this.mStoreManagerProvider = mStoreManagerProvider;
	}

	/**
	 * Same as the constructor. The parameter order must match the field order that callers expect,
	 * since all eight parameters are Providers and a swap of two with compatible types would not
	 * be caught.
	 */
	public static MembersInjector<SplashScreenActivity> create(
			Provider<AppIndexingController> mAppIndexingControllerProvider,
			Provider<UrlProvider> mUrlProvider,
			Provider<PermissionController> mPermissionControllerProvider,
			Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
			Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
			Provider<ErrorController> mErrorControllerProvider,
			Provider<RemoteApiServiceFactory> mRemoteApiServiceProvider,
			Provider<StoreManager> mStoreManagerProvider) {
		return new SplashScreenActivity_MembersInjector(mAppIndexingControllerProvider, mUrlProvider, mPermissionControllerProvider, mCredentialStoreManagerProvider, mSharedPreferencesAuthProvider, mErrorControllerProvider, mRemoteApiServiceProvider, mStoreManagerProvider);
	}

	@Override
	public void injectMembers(SplashScreenActivity instance) {
		// Rejects a null activity up front with a clear message, before any Provider is asked for
		// a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each field gets a fresh get() result. If one get() throws, the fields assigned before it
		// stay set and the later ones stay untouched.
		instance.mAppIndexingController = mAppIndexingControllerProvider.get();
		instance.mUrlProvider = mUrlProvider.get();
		instance.mPermissionController = mPermissionControllerProvider.get();
		instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
		instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
		instance.mErrorController = mErrorControllerProvider.get();
		instance.mRemoteApiService = mRemoteApiServiceProvider.get();
		instance.mStoreManager = mStoreManagerProvider.get();
	}

	/**
	 * These single-field setters neither check the instance nor assert on the Provider. A null for
	 * either one fails with a NullPointerException.
	 */
	public static void injectMAppIndexingController(SplashScreenActivity instance,
			Provider<AppIndexingController> mAppIndexingControllerProvider) {
		instance.mAppIndexingController = mAppIndexingControllerProvider.get();
	}

	public static void injectMUrlProvider(SplashScreenActivity instance,
			Provider<UrlProvider> mUrlProvider) {
		instance.mUrlProvider = mUrlProvider.get();
	}

	public static void injectMPermissionController(SplashScreenActivity instance,
			Provider<PermissionController> mPermissionControllerProvider) {
		instance.mPermissionController = mPermissionControllerProvider.get();
	}

	public static void injectMCredentialStoreManager(SplashScreenActivity instance,
			Provider<CredentialStoreManager> mCredentialStoreManagerProvider) {
		instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
	}

	public static void injectMSharedPreferencesAuth(SplashScreenActivity instance,
			Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
		instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
	}

	public static void injectMErrorController(SplashScreenActivity instance,
			Provider<ErrorController> mErrorControllerProvider) {
		instance.mErrorController = mErrorControllerProvider.get();
	}

	public static void injectMRemoteApiService(SplashScreenActivity instance,
			Provider<RemoteApiServiceFactory> mRemoteApiServiceProvider) {
		instance.mRemoteApiService = mRemoteApiServiceProvider.get();
	}

	public static void injectMStoreManager(SplashScreenActivity instance,
			Provider<StoreManager> mStoreManagerProvider) {
		instance.mStoreManager = mStoreManagerProvider.get();
	}
}
