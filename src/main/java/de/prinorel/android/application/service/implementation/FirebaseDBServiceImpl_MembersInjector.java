/*
 * Sets the urlProvider field of an already constructed FirebaseDBServiceImpl from a Provider, so
 * the value is present only after the constructor has returned.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class FirebaseDBServiceImpl_MembersInjector
    implements MembersInjector<FirebaseDBServiceImpl> {
  private final Provider<UrlProvider> urlProvider;

  public FirebaseDBServiceImpl_MembersInjector(Provider<UrlProvider> urlProvider) {
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<FirebaseDBServiceImpl> create(Provider<UrlProvider> urlProvider) {
    return new FirebaseDBServiceImpl_MembersInjector(urlProvider);
  }

  @Override
  public void injectMembers(FirebaseDBServiceImpl instance) {
    // A null instance is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlProvider = urlProvider.get();
  }

  public static void injectUrlProvider(
      FirebaseDBServiceImpl instance, Provider<UrlProvider> urlProvider) {
    // Sets the one field without the null check; a null instance still fails here, on the field
    // write.
    instance.urlProvider = urlProvider.get();
  }
}
