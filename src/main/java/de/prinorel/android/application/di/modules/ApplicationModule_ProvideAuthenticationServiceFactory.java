/*
 * Supplies AuthenticationService: get pulls an AuthenticationServiceImpl from the injected
 * provider, passes it to ApplicationModule.provideAuthenticationService and rejects a null result.
 * create is the static entry point for wiring the factory, and the proxy method invokes the module
 * binding directly.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.AuthenticationServiceImpl;
import de.prinorel.android.application.service.interfaces.AuthenticationService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationServiceFactory
    implements Factory<AuthenticationService> {
  private final ApplicationModule module;
  private final Provider<AuthenticationServiceImpl> authenticationServiceProvider;

  public ApplicationModule_ProvideAuthenticationServiceFactory(
      ApplicationModule module, Provider<AuthenticationServiceImpl> authenticationServiceProvider) {
    // Checked only with assertions enabled; in a normal run a null module surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public AuthenticationService get() {
    // Resolves the provider on each call, so whatever scoping the provider has decides whether the
    // same implementation comes back.
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(authenticationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationService> create(
      ApplicationModule module,
      Provider<AuthenticationServiceImpl> authenticationServiceProvider) {
    return new ApplicationModule_ProvideAuthenticationServiceFactory(
        module, authenticationServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideAuthenticationService(AuthenticationServiceImpl)}. */
  public static AuthenticationService proxyProvideAuthenticationService(
      ApplicationModule instance, AuthenticationServiceImpl authenticationService) {
    // No null check on this path, unlike get.
    return instance.provideAuthenticationService(authenticationService);
  }
}
