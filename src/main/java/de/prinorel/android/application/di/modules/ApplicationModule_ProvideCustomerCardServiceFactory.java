/*
 * Turns a CustomerCardServiceImpl from the held provider into the CustomerCardService that
 * ApplicationModule exposes; get() does this per call and guards the result against null, and the
 * static proxy performs the same module call directly on a given instance.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.CustomerCardServiceImpl;
import de.prinorel.android.application.service.interfaces.CustomerCardService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomerCardServiceFactory implements Factory<CustomerCardService> {
  private final ApplicationModule module;

  private final javax.inject.Provider<CustomerCardServiceImpl> customerCardServiceProvider;

  public ApplicationModule_ProvideCustomerCardServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<CustomerCardServiceImpl> customerCardServiceProvider) {
    // Asserts are skipped unless assertions are enabled, so a null argument would only surface as
    // a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert customerCardServiceProvider != null;
    this.customerCardServiceProvider = customerCardServiceProvider;
  }

  @Override
  public CustomerCardService get() {  
    // The implementation is fetched first, as the module method's argument; a null result ends in
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCustomerCardService(customerCardServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerCardService> create(
      ApplicationModule module, 
      javax.inject.Provider<CustomerCardServiceImpl> customerCardServiceProvider) {
    return new ApplicationModule_ProvideCustomerCardServiceFactory(module, customerCardServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideCustomerCardService(CustomerCardServiceImpl)}. */
  public static CustomerCardService proxyProvideCustomerCardService(
      ApplicationModule instance, CustomerCardServiceImpl customerCardService) {
    return instance.provideCustomerCardService(customerCardService);
  }
}
