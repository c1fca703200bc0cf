/*
 * Fills the eight dependency fields of an AuthenticationFragment from Provider instances. The
 * constructor or create stores one provider per field, and injectMembers later calls get() on each
 * provider and assigns the result to the matching field of the fragment. The providers are kept
 * for the life of the injector, so every injectMembers call asks each provider again; whether it
 * gets a new or a shared object depends on how that provider is bound. The static injectM methods
 * set a single field from a provider the caller passes in, with no injector instance needed. The
 * assignments write the fragment's fields directly, so those fields must be accessible from this
 * package.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  /**
   * Each field holds a provider rather than a value, so the object is fetched when injection
   * happens, not when the injector is built.
   */
  private final Provider<Bus> mBusProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<CredentialStoreManager> mCredentialStoreManagerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<FingerprintSensorManager> mFingerprintSensorManagerProvider;

  private final Provider<ModelMapper> mModelMapperProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  public AuthenticationFragment_MembersInjector(Provider<Bus> mBusProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<FingerprintSensorManager> mFingerprintSensorManagerProvider,
      Provider<ModelMapper> mModelMapperProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the NullPointerException appears at the first injectMembers call instead.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mCredentialStoreManagerProvider != null;
    this.mCredentialStoreManagerProvider = mCredentialStoreManagerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mFingerprintSensorManagerProvider != null;
    this.mFingerprintSensorManagerProvider = mFingerprintSensorManagerProvider;
    assert mModelMapperProvider != null;
    this.mModelMapperProvider = mModelMapperProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<AuthenticationFragment> create(Provider<Bus> mBusProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<FingerprintSensorManager> mFingerprintSensorManagerProvider,
      Provider<ModelMapper> mModelMapperProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    return new AuthenticationFragment_MembersInjector(mBusProvider, mContentServiceProvider, mConfigurationManagerProvider, mCredentialStoreManagerProvider, mErrorControllerProvider, mFingerprintSensorManagerProvider, mModelMapperProvider, mSharedPreferencesAuthProvider);
  }

  @Override
  public void injectMembers(AuthenticationFragment instance) {
    // The explicit check gives a clear message, where the first field write would otherwise throw
    // a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If a provider's get() throws, the fields after it
    // stay unset.
    instance.mBus = mBusProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mFingerprintSensorManager = mFingerprintSensorManagerProvider.get();
    instance.mModelMapper = mModelMapperProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  /**
   * Sets only mBus. Unlike injectMembers, it does not check instance for null, so a null fragment
   * throws from the field write.
   */
  public static void injectMBus(AuthenticationFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMContentService(AuthenticationFragment instance,
      Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMConfigurationManager(AuthenticationFragment instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMCredentialStoreManager(AuthenticationFragment instance,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider) {
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
  }

  public static void injectMErrorController(AuthenticationFragment instance,
      Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMFingerprintSensorManager(AuthenticationFragment instance,
      Provider<FingerprintSensorManager> mFingerprintSensorManagerProvider) {
    instance.mFingerprintSensorManager = mFingerprintSensorManagerProvider.get();
  }

  public static void injectMModelMapper(AuthenticationFragment instance,
      Provider<ModelMapper> mModelMapperProvider) {
    instance.mModelMapper = mModelMapperProvider.get();
  }

  /**
   * Each single-field setter repeats one assignment from injectMembers, so both paths fill a field
   * from its provider in the same way.
   */
  public static void injectMSharedPreferencesAuth(AuthenticationFragment instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }
}
