/*
 * Exposes CustomerService to injection sites: get() obtains a CustomerServiceImpl, passes it
 * through ApplicationModule.provideCustomerService and returns the result only if it is not null.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.CustomerServiceImpl;
import de.prinorel.android.application.service.interfaces.CustomerService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomerServiceFactory implements Factory<CustomerService> {
  private final ApplicationModule module;

  /**
   * Consulted each time get() runs; reuse of one CustomerServiceImpl is up to this provider.
   */
  private final javax.inject.Provider<CustomerServiceImpl> customerServiceProvider;

  public ApplicationModule_ProvideCustomerServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<CustomerServiceImpl> customerServiceProvider) {
    assert module != null;
    this.module = module;
    assert customerServiceProvider != null;
    this.customerServiceProvider = customerServiceProvider;
  }

  @Override
  public CustomerService get() {  
    // For example, a module method returning null here makes get() throw NullPointerException with
    // the message below rather than return null.
    return Preconditions.checkNotNull(
        module.provideCustomerService(customerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerService> create(
      ApplicationModule module, 
      javax.inject.Provider<CustomerServiceImpl> customerServiceProvider) {
    // Same as calling the constructor; no other setup is done.
    return new ApplicationModule_ProvideCustomerServiceFactory(module, customerServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideCustomerService(CustomerServiceImpl)}. */
  public static CustomerService proxyProvideCustomerService(
      ApplicationModule instance, CustomerServiceImpl customerService) {
    return instance.provideCustomerService(customerService);
  }
}
