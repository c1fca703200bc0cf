/*
 * Fills OrderDetailsView's package-visible mUrlMappingManager from a Provider. create and the
 * constructor keep the provider, and each injectMembers call takes a value from it and assigns it
 * to the given instance.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.UrlMappingManager;

import javax.inject.Provider;

public final class OrderDetailsView_MembersInjector implements MembersInjector<OrderDetailsView> {
  private final Provider<UrlMappingManager> mUrlMappingManagerProvider;

  public OrderDetailsView_MembersInjector(Provider<UrlMappingManager> mUrlMappingManagerProvider) {
    assert mUrlMappingManagerProvider != null;
    this.mUrlMappingManagerProvider = mUrlMappingManagerProvider;
  }

  public static MembersInjector<OrderDetailsView> create(
      Provider<UrlMappingManager> mUrlMappingManagerProvider) {
    return new OrderDetailsView_MembersInjector(mUrlMappingManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailsView instance) {
    // A null instance throws NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUrlMappingManager = mUrlMappingManagerProvider.get();
  }

  /**
   * Static variant for one field: it takes a provider per call and has no null check on the
   * instance.
   */
  public static void injectMUrlMappingManager(
      OrderDetailsView instance, Provider<UrlMappingManager> mUrlMappingManagerProvider) {
    instance.mUrlMappingManager = mUrlMappingManagerProvider.get();
  }
}
