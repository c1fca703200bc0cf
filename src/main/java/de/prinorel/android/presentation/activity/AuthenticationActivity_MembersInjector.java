/*
 * Fills the seven injected fields of an AuthenticationActivity from Dagger providers. The
 * constructor, reached through create, keeps one provider per dependency. injectMembers then calls
 * get() on each provider in declaration order and writes each result straight into the activity's
 * field, so those fields must be visible within this package. The static injectM… methods set a
 * single field from a provider the caller passes in, for when only one dependency is to be
 * injected.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  /**
   * Source for mConfigurationManager. Whether get() hands out a fresh or a shared object depends
   * on how the binding is scoped, not on this class.
   */
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<CredentialStoreManager> mCredentialStoreManagerProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<PermissionController> mPermissionControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<ShadowApplier> mShadowApplierProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  /**
   * Takes the providers in the same order as the fields. Each check is an assert, so it takes
   * effect only when assertions are enabled; otherwise a null provider shows up as a
   * NullPointerException on the first injectMembers call.
   */
  public AuthenticationActivity_MembersInjector(Provider<ConfigurationManager> mConfigurationManagerProvider, Provider<CredentialStoreManager> mCredentialStoreManagerProvider, Provider<ProgressController> mProgressControllerProvider, Provider<PermissionController> mPermissionControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ShadowApplier> mShadowApplierProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mCredentialStoreManagerProvider != null;
    this.mCredentialStoreManagerProvider = mCredentialStoreManagerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mPermissionControllerProvider != null;
    this.mPermissionControllerProvider = mPermissionControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
  }

  /**
   * Static factory that forwards to the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AuthenticationActivity> create(Provider<ConfigurationManager> mConfigurationManagerProvider, Provider<CredentialStoreManager> mCredentialStoreManagerProvider, Provider<ProgressController> mProgressControllerProvider, Provider<PermissionController> mPermissionControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ShadowApplier> mShadowApplierProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    return new AuthenticationActivity_MembersInjector(mConfigurationManagerProvider, mCredentialStoreManagerProvider, mProgressControllerProvider, mPermissionControllerProvider, mErrorControllerProvider, mShadowApplierProvider, mSharedPreferencesAuthProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is asked for a
    // value, so a bad call causes no get() side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injectMembers call, top to bottom. If one get() throws,
    // the fields assigned above it stay set and those below it stay untouched.
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mPermissionController = mPermissionControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check instance for null. Java
   * evaluates the right-hand side before failing on a null target, so get() still runs and the
   * NullPointerException comes at the field write.
   */
  public static void injectMConfigurationManager(AuthenticationActivity instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMCredentialStoreManager(AuthenticationActivity instance, Provider<CredentialStoreManager> mCredentialStoreManagerProvider) {
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
  }

  public static void injectMProgressController(AuthenticationActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMPermissionController(AuthenticationActivity instance, Provider<PermissionController> mPermissionControllerProvider) {
    instance.mPermissionController = mPermissionControllerProvider.get();
  }

  public static void injectMErrorController(AuthenticationActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMShadowApplier(AuthenticationActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMSharedPreferencesAuth(AuthenticationActivity instance, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }
}
