/*
 * Supplies CredentialStoreManagerImpl instances for dependency injection. Each get() asks the
 * activity provider for an AbstractFragmentActivity and builds a new manager from it, so this
 * factory caches nothing.
 */
package de.prinorel.android.presentation.manager;

import dagger.internal.Factory;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

import javax.inject.Provider;

public final class CredentialStoreManagerImpl_Factory implements Factory<CredentialStoreManagerImpl> {
  private final Provider<AbstractFragmentActivity> activityProvider;

  public CredentialStoreManagerImpl_Factory(Provider<AbstractFragmentActivity> activityProvider) {
    // The assert only rejects a null provider when Java assertions are enabled; otherwise a null
    // shows up later, in get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CredentialStoreManagerImpl get() {
    return new CredentialStoreManagerImpl(activityProvider.get());
  }

  public static Factory<CredentialStoreManagerImpl> create(Provider<AbstractFragmentActivity> activityProvider) {
    return new CredentialStoreManagerImpl_Factory(activityProvider);
  }
}
