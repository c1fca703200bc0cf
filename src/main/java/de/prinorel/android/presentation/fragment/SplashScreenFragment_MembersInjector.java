/*
 * Fills the seven injected fields of a SplashScreenFragment from providers handed over at
 * construction. A caller builds the injector with create or the constructor, one provider per
 * dependency, then calls injectMembers on each fragment instance. Every call asks each provider
 * for a value at that moment, so whether a fragment gets a shared or a fresh object depends on the
 * provider. The static inject helpers set a single field from a given provider without needing an
 * injector instance.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.StoreManager;

import javax.inject.Provider;

public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  /**
   * Providers are stored rather than their values, so every injectMembers call resolves the
   * dependencies again.
   */
  private final Provider<ConfigurationService> mConfigurationServiceProvider;

  private final Provider<PermissionController> mPermissionControllerProvider;

  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<StoreManager> mStoreManagerProvider;

  private final Provider<I18nManager> mI18nManagerProvider;

  private final Provider<Bus> mBusProvider;

  public SplashScreenFragment_MembersInjector(
      Provider<ConfigurationService> mConfigurationServiceProvider,
      Provider<PermissionController> mPermissionControllerProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<StoreManager> mStoreManagerProvider,
      Provider<I18nManager> mI18nManagerProvider,
      Provider<Bus> mBusProvider) {  
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later with a NullPointerException when injectMembers calls get
    // on it.
    assert mConfigurationServiceProvider != null;
    this.mConfigurationServiceProvider = mConfigurationServiceProvider;  
    assert mPermissionControllerProvider != null;
    this.mPermissionControllerProvider = mPermissionControllerProvider;  
    assert mAuthenticationManagerProvider != null;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;  
    assert mAnalyticsServiceProvider != null;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;  
    assert mStoreManagerProvider != null;
    this.mStoreManagerProvider = mStoreManagerProvider;  
    assert mI18nManagerProvider != null;
    this.mI18nManagerProvider = mI18nManagerProvider;  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Does the same as the constructor. Each provider has a distinct type parameter, so passing the
   * arguments in the wrong order fails to compile.
   */
  public static MembersInjector<SplashScreenFragment> create(
      Provider<ConfigurationService> mConfigurationServiceProvider,
      Provider<PermissionController> mPermissionControllerProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<StoreManager> mStoreManagerProvider,
      Provider<I18nManager> mI18nManagerProvider,
      Provider<Bus> mBusProvider) {  
    return new SplashScreenFragment_MembersInjector(mConfigurationServiceProvider, mPermissionControllerProvider, mAuthenticationManagerProvider, mAnalyticsServiceProvider, mStoreManagerProvider, mI18nManagerProvider, mBusProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, with an explicit
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order with one get call per provider. If a provider
    // throws, the fields before it are already set and those after it keep their previous values.
    instance.mConfigurationService = mConfigurationServiceProvider.get();
    instance.mPermissionController = mPermissionControllerProvider.get();
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
    instance.mStoreManager = mStoreManagerProvider.get();
    instance.mI18nManager = mI18nManagerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  /**
   * Sets only mConfigurationService. Unlike injectMembers it does not check instance for null, so
   * a null fragment throws a NullPointerException on the assignment.
   */
  public static void injectMConfigurationService(SplashScreenFragment instance,
      Provider<ConfigurationService> mConfigurationServiceProvider) {
    instance.mConfigurationService = mConfigurationServiceProvider.get();
  }

  public static void injectMPermissionController(SplashScreenFragment instance,
      Provider<PermissionController> mPermissionControllerProvider) {
    instance.mPermissionController = mPermissionControllerProvider.get();
  }

  public static void injectMAuthenticationManager(SplashScreenFragment instance,
      Provider<AuthenticationManager> mAuthenticationManagerProvider) {
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
  }

  public static void injectMAnalyticsService(SplashScreenFragment instance,
      Provider<AnalyticsService> mAnalyticsServiceProvider) {
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
  }

  public static void injectMStoreManager(SplashScreenFragment instance,
      Provider<StoreManager> mStoreManagerProvider) {
    instance.mStoreManager = mStoreManagerProvider.get();
  }

  public static void injectMI18nManager(SplashScreenFragment instance,
      Provider<I18nManager> mI18nManagerProvider) {
    instance.mI18nManager = mI18nManagerProvider.get();
  }

  /**
   * Like the other single-field helpers, it calls get once and overwrites any value the field
   * already holds.
   */
  public static void injectMBus(SplashScreenFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
