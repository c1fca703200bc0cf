/*
 * Supplies CheckoutProcessManagerImpl instances: each get() builds a new instance with the
 * no-argument constructor and then fills its injected fields through the members injector, so
 * every field is set before the instance is returned.
 */
package de.prinorel.android.presentation.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CheckoutProcessManagerImpl_Factory implements Factory<CheckoutProcessManagerImpl> {
  private final MembersInjector<CheckoutProcessManagerImpl> checkoutProcessManagerImplMembersInjector;

  public CheckoutProcessManagerImpl_Factory(
      MembersInjector<CheckoutProcessManagerImpl> checkoutProcessManagerImplMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert checkoutProcessManagerImplMembersInjector != null;
    this.checkoutProcessManagerImplMembersInjector = checkoutProcessManagerImplMembersInjector;
  }

  @Override
  public CheckoutProcessManagerImpl get() {
    return MembersInjectors.injectMembers(
        checkoutProcessManagerImplMembersInjector, new CheckoutProcessManagerImpl());
  }

  public static Factory<CheckoutProcessManagerImpl> create(
      MembersInjector<CheckoutProcessManagerImpl> checkoutProcessManagerImplMembersInjector) {
    return new CheckoutProcessManagerImpl_Factory(checkoutProcessManagerImplMembersInjector);
  }
}
