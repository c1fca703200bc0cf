/*
 * Fills the three injected fields of AbstractSearchableFragmentActivityWithToolbar from providers
 * given at construction: the SearchViewController, the SharedPreferencesAuth and the
 * SearchTracker. injectMembers checks the activity for null, then calls each provider's get()
 * once. The static helpers set the controller or the preferences on their own, while
 * mSearchTracker is set only by injectMembers.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;

import javax.inject.Provider;

public final class AbstractSearchableFragmentActivityWithToolbar_MembersInjector implements MembersInjector<AbstractSearchableFragmentActivityWithToolbar> {
  private final Provider<SearchViewController> mSearchViewControllerProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<SearchTracker> mSearchTrackerProvider;

  public AbstractSearchableFragmentActivityWithToolbar_MembersInjector(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails at its first get().
    assert mSearchViewControllerProvider != null;
    this.mSearchViewControllerProvider = mSearchViewControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mSearchTrackerProvider != null;
    this.mSearchTrackerProvider = mSearchTrackerProvider;
  }

  public static MembersInjector<AbstractSearchableFragmentActivityWithToolbar> create(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider) {
      return new AbstractSearchableFragmentActivityWithToolbar_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider);
  }

  /**
   * A null target throws before any provider runs. Otherwise the fields are filled in the order
   * controller, preferences, tracker.
   */
  @Override
  public void injectMembers(AbstractSearchableFragmentActivityWithToolbar instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
  }

  /**
   * Sets only mSearchViewController. The instance is not checked, so a null activity throws a
   * NullPointerException after get() has already run.
   */
  public static void injectMSearchViewController(
      AbstractSearchableFragmentActivityWithToolbar instance,
      Provider<SearchViewController> mSearchViewControllerProvider) {
    instance.mSearchViewController = mSearchViewControllerProvider.get();
  }

  /**
   * Replaces only mSharedPreferencesAuth, with a value fetched from the given provider on this
   * call.
   */
  public static void injectMSharedPreferencesAuth(
      AbstractSearchableFragmentActivityWithToolbar instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }
}
