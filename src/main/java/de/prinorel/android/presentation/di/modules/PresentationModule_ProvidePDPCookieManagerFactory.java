/*
 * Supplies a PDPCookieManager for dependency injection by calling
 * PresentationModule.providePDPCookieManager, which takes no arguments. Nothing is cached, so each
 * get() call invokes the module method again.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.PDPCookieManager;

public final class PresentationModule_ProvidePDPCookieManagerFactory
    implements Factory<PDPCookieManager> {
  private final PresentationModule module;

  public PresentationModule_ProvidePDPCookieManagerFactory(PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PDPCookieManager get() {
    // A null from the module raises a NullPointerException carrying this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providePDPCookieManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PDPCookieManager> create(PresentationModule module) {
    return new PresentationModule_ProvidePDPCookieManagerFactory(module);
  }

  /** Proxies {@link PresentationModule#providePDPCookieManager()}. */
  public static PDPCookieManager proxyProvidePDPCookieManager(PresentationModule instance) {
    // Unlike get(), this path returns the module's result without any null check.
    return instance.providePDPCookieManager();
  }
}
