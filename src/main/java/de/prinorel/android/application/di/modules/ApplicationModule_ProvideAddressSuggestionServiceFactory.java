/*
 * Supplies AddressSuggestionService by taking an AddressSuggestionServiceRImpl from its provider
 * and routing it through ApplicationModule.provideAddressSuggestionService. The module and
 * provider are fixed at construction, get resolves the value on demand, and the static proxy
 * bypasses the factory.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.AddressSuggestionServiceRImpl;
import de.prinorel.android.application.service.interfaces.AddressSuggestionService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAddressSuggestionServiceFactory
    implements Factory<AddressSuggestionService> {
  private final ApplicationModule module;
  /**
   * A Provider rather than an instance, so the implementation is obtained only when get runs, not
   * when the factory is built.
   */
  private final Provider<AddressSuggestionServiceRImpl> serviceProvider;

  public ApplicationModule_ProvideAddressSuggestionServiceFactory(
      ApplicationModule module, Provider<AddressSuggestionServiceRImpl> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AddressSuggestionService get() {
    // A null from the module method throws NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(
        module.provideAddressSuggestionService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressSuggestionService> create(
      ApplicationModule module, Provider<AddressSuggestionServiceRImpl> serviceProvider) {
    return new ApplicationModule_ProvideAddressSuggestionServiceFactory(module, serviceProvider);
  }

  /** Proxies {@link ApplicationModule#provideAddressSuggestionService(AddressSuggestionServiceRImpl)}. */
  public static AddressSuggestionService proxyProvideAddressSuggestionService(
      ApplicationModule instance, AddressSuggestionServiceRImpl service) {
    // Skips the null check that get applies and returns whatever the module method returns.
    return instance.provideAddressSuggestionService(service);
  }
}
