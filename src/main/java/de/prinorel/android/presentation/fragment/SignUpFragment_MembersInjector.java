/*
 * Dagger MembersInjector for SignUpFragment. It holds one Provider for each of six dependencies,
 * and injectMembers takes a value from each and assigns it directly to the matching fragment
 * field. Because the fields are assigned from outside the class, they must be non-private and
 * visible in this package. The static per-field methods set a single dependency from whatever
 * provider is passed in, without needing an injector instance.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.ConfigurationManager;

import javax.inject.Provider;

/**
 * Immutable once built; every field is a Provider rather than a value, so nothing is resolved
 * until injectMembers or a static inject method runs.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<FormService> mFormServiceProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  /**
   * Stores the six providers for later get() calls. The asserts only run when the runtime has
   * assertions enabled; otherwise a null provider shows up later as a NullPointerException inside
   * injectMembers.
   */
  public SignUpFragment_MembersInjector(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ProgressController> mProgressControllerProvider) {
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
  }

  /**
   * Static factory that only forwards its six arguments, in the same order, to the constructor.
   */
  public static MembersInjector<SignUpFragment> create(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ProgressController> mProgressControllerProvider) {
    return new SignUpFragment_MembersInjector(
        mConfigurationManagerProvider,
        mContentServiceProvider,
        mFormServiceProvider,
        mBusProvider,
        mErrorControllerProvider,
        mProgressControllerProvider);
  }

  /**
   * Each call asks every provider for a value again, so whether the fragment gets a shared or a
   * fresh instance depends on each provider's own scoping. A null fragment is rejected before any
   * provider is touched.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a provider throws, the fields before it stay set
    // and the ones after it are left untouched.
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
  }

  /**
   * Each per-field injector reads exactly one value from the given provider and assigns it, with
   * no null check, so a null fragment raises a NullPointerException at the assignment.
   */
  public static void injectMConfigurationManager(
      SignUpFragment instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMContentService(
      SignUpFragment instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMFormService(
      SignUpFragment instance, Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  public static void injectMBus(SignUpFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMErrorController(
      SignUpFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMProgressController(
      SignUpFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }
}
