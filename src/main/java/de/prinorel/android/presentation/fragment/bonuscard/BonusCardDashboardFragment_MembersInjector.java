/*
 * Dagger members injector that sets the fragment's single injected field, mUrlProvider, from a
 * provider held since construction, through injectMembers or the static single-field helper.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class BonusCardDashboardFragment_MembersInjector
    implements MembersInjector<BonusCardDashboardFragment> {
  private final Provider<UrlProvider> mUrlProvider;

  public BonusCardDashboardFragment_MembersInjector(Provider<UrlProvider> mUrlProvider) {  
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
  }

  public static MembersInjector<BonusCardDashboardFragment> create(
      Provider<UrlProvider> mUrlProvider) {
    return new BonusCardDashboardFragment_MembersInjector(mUrlProvider);
  }

  @Override
  public void injectMembers(BonusCardDashboardFragment instance) {
    // A null fragment is rejected with a named error before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMUrlProvider(
      BonusCardDashboardFragment instance, Provider<UrlProvider> mUrlProvider) {
    // Unlike injectMembers, this helper does not check instance for null.
    instance.mUrlProvider = mUrlProvider.get();
  }
}
