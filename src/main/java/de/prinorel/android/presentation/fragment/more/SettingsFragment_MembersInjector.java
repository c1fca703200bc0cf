/*
 * Sets the single injected URL provider on the settings fragment, through injectMembers or the
 * static helper.
 */
package de.prinorel.android.presentation.fragment.more;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<UrlProvider> mUrlProvider;

  public SettingsFragment_MembersInjector(Provider<UrlProvider> mUrlProvider) {
    // Checked only when JVM assertions are enabled.
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<UrlProvider> mUrlProvider) {
    return new SettingsFragment_MembersInjector(mUrlProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMUrlProvider(
      SettingsFragment instance, Provider<UrlProvider> mUrlProvider) {
    // The static helper skips the null check and reads the provider on every call.
    instance.mUrlProvider = mUrlProvider.get();
  }
}
