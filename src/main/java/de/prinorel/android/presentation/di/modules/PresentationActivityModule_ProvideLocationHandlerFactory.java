/*
 * Turns PresentationActivityModule's location-handler method into a Dagger Factory. On each get()
 * the injected provider supplies a LocationHandlerImpl, which module.provideLocationHandler
 * receives and returns as the LocationHandler interface. Both collaborators are set once in the
 * constructor, so the lifetime of the implementation follows the provider passed to create or the
 * constructor.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.handler.LocationHandlerImpl;

import javax.inject.Provider;

public final class PresentationActivityModule_ProvideLocationHandlerFactory implements Factory<LocationHandler> {
  private final PresentationActivityModule module;

  private final Provider<LocationHandlerImpl> locationHandlerProvider;

  public PresentationActivityModule_ProvideLocationHandlerFactory(
      PresentationActivityModule module, Provider<LocationHandlerImpl> locationHandlerProvider) {
    // Null checks here depend on assertions being enabled; without them a null module or provider
    // surfaces only when get() runs.
    assert module != null;
    this.module = module;
    assert locationHandlerProvider != null;
    this.locationHandlerProvider = locationHandlerProvider;
  }

  @Override
  public LocationHandler get() {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocationHandler(locationHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationHandler> create(
      PresentationActivityModule module, Provider<LocationHandlerImpl> locationHandlerProvider) {
    return new PresentationActivityModule_ProvideLocationHandlerFactory(
        module, locationHandlerProvider);
  }

  /** Proxies {@link PresentationActivityModule#provideLocationHandler(LocationHandlerImpl)}. */
  public static LocationHandler proxyProvideLocationHandler(
      PresentationActivityModule instance, LocationHandlerImpl locationHandler) {
    // No null check on this path; whatever the module returns is passed straight back.
    return instance.provideLocationHandler(locationHandler);
  }
}
