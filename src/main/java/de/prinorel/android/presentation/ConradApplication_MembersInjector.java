/*
 * Fills the dependency fields of a ConradApplication instance from six javax.inject Providers,
 * implementing Dagger's MembersInjector interface. The constructor, or the static create factory,
 * stores the providers. Later, injectMembers calls get() on each provider and assigns the result
 * to the matching package-visible field of the instance, in a fixed order. The static inject*
 * methods set one field from a provider passed in, without needing an injector object.
 */
package de.prinorel.android.presentation;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.FirebaseDBService;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class ConradApplication_MembersInjector
    implements MembersInjector<ConradApplication> {
  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<ModelMapper> mModelMapperProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<WishListManager> mWishListManagerProvider;

  private final Provider<FirebaseDBService> mFirebaseDBServiceProvider;

  public ConradApplication_MembersInjector(
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ModelMapper> mModelMapperProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<WishListManager> mWishListManagerProvider,
      Provider<FirebaseDBService> mFirebaseDBServiceProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider is stored and fails with a NullPointerException at its first get()
    // call.
    assert mAuthenticationManagerProvider != null;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mModelMapperProvider != null;
    this.mModelMapperProvider = mModelMapperProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mWishListManagerProvider != null;
    this.mWishListManagerProvider = mWishListManagerProvider;
    assert mFirebaseDBServiceProvider != null;
    this.mFirebaseDBServiceProvider = mFirebaseDBServiceProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor and returns the result as
   * the MembersInjector interface type.
   */
  public static MembersInjector<ConradApplication> create(
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ModelMapper> mModelMapperProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<WishListManager> mWishListManagerProvider,
      Provider<FirebaseDBService> mFirebaseDBServiceProvider) {
    return new ConradApplication_MembersInjector(
        mAuthenticationManagerProvider,
        mConfigurationManagerProvider,
        mModelMapperProvider,
        mSharedPreferencesAuthProvider,
        mWishListManagerProvider,
        mFirebaseDBServiceProvider);
  }

  @Override
  public void injectMembers(ConradApplication instance) {
    // Rejecting null up front gives a clear message instead of a bare NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers again on the same instance calls every get() again and overwrites all
    // six fields; whether each call returns a new or a shared object depends on the provider.
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mModelMapper = mModelMapperProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mWishListManager = mWishListManagerProvider.get();
    instance.mFirebaseDBService = mFirebaseDBServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check instance for null, so a null
   * instance throws NullPointerException on assignment.
   */
  public static void injectMAuthenticationManager(
      ConradApplication instance, Provider<AuthenticationManager> mAuthenticationManagerProvider) {
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
  }

  public static void injectMConfigurationManager(
      ConradApplication instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMModelMapper(
      ConradApplication instance, Provider<ModelMapper> mModelMapperProvider) {
    instance.mModelMapper = mModelMapperProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      ConradApplication instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMWishListManager(
      ConradApplication instance, Provider<WishListManager> mWishListManagerProvider) {
    instance.mWishListManager = mWishListManagerProvider.get();
  }

  public static void injectMFirebaseDBService(
      ConradApplication instance, Provider<FirebaseDBService> mFirebaseDBServiceProvider) {
    instance.mFirebaseDBService = mFirebaseDBServiceProvider.get();
  }
}
