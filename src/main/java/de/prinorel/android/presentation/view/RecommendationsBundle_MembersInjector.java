/*
 * Dagger members injector for RecommendationsBundle: it holds one Provider per @Inject field and
 * writes a value from each into the view's package-private fields. injectMembers sets all five
 * fields at once, and the static inject methods set one field each. Four of these fields are also
 * assigned by the view's own init from the activity component, so whichever assignment runs later
 * decides the value a field holds.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

public final class RecommendationsBundle_MembersInjector
  implements MembersInjector<RecommendationsBundle> {
  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<CartServiceManager> mCartServiceProvider;

  private final Provider<TextProvider> mTextProvider;

  public RecommendationsBundle_MembersInjector(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<CartServiceManager> mCartServiceProvider,
      Provider<TextProvider> mTextProvider) {
    // Java assertions run only when enabled, so without them a null provider is stored without any
    // error.
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mCartServiceProvider != null;
    this.mCartServiceProvider = mCartServiceProvider;
    assert mTextProvider != null;
    this.mTextProvider = mTextProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build.
   */
  public static MembersInjector<RecommendationsBundle> create(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<CartServiceManager> mCartServiceProvider,
      Provider<TextProvider> mTextProvider) {
    return new RecommendationsBundle_MembersInjector(
        mProgressControllerProvider,
        mConfigurationManagerProvider,
        mErrorControllerProvider,
        mCartServiceProvider,
        mTextProvider);
  }

  @Override
  public void injectMembers(RecommendationsBundle instance) {
    // A null view is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each provider for every injection; whether this yields a shared or a new
    // instance depends on how the binding is scoped.
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mCartService = mCartServiceProvider.get();
    instance.mTextProvider = mTextProvider.get();
  }

  /**
   * Sets only the progress controller, with no null check on the instance.
   */
  public static void injectMProgressController(
      RecommendationsBundle instance,
      Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMConfigurationManager(
      RecommendationsBundle instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMErrorController(
      RecommendationsBundle instance,
      Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMCartService(
      RecommendationsBundle instance,
      Provider<CartServiceManager> mCartServiceProvider) {
    instance.mCartService = mCartServiceProvider.get();
  }

  public static void injectMTextProvider(
      RecommendationsBundle instance,
      Provider<TextProvider> mTextProvider) {
    instance.mTextProvider = mTextProvider.get();
  }
}
