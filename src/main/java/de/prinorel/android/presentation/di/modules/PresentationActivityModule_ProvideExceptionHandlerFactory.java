/*
 * Turns PresentationActivityModule's exception-handler method into a Dagger Factory. Each get()
 * call first pulls an ExceptionHandlerImpl from the injected provider, then passes it to
 * module.provideExceptionHandler and returns the result as the ExceptionHandler interface. The
 * module and provider are fixed at construction, so whether a fresh implementation is built per
 * call depends on that provider's own scoping.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.handler.ExceptionHandler;
import de.prinorel.android.presentation.handler.ExceptionHandlerImpl;

import javax.inject.Provider;

public final class PresentationActivityModule_ProvideExceptionHandlerFactory implements Factory<ExceptionHandler> {
  private final PresentationActivityModule module;

  private final Provider<ExceptionHandlerImpl> exceptionHandlerProvider;

  public PresentationActivityModule_ProvideExceptionHandlerFactory(
      PresentationActivityModule module, Provider<ExceptionHandlerImpl> exceptionHandlerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert exceptionHandlerProvider != null;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public ExceptionHandler get() {
    // The provider is asked first, on every call; if the module then returns null, a
    // NullPointerException carrying this message is thrown.
    return Preconditions.checkNotNull(
        module.provideExceptionHandler(exceptionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExceptionHandler> create(
      PresentationActivityModule module, Provider<ExceptionHandlerImpl> exceptionHandlerProvider) {
    return new PresentationActivityModule_ProvideExceptionHandlerFactory(
        module, exceptionHandlerProvider);
  }

  /** Proxies {@link PresentationActivityModule#provideExceptionHandler(ExceptionHandlerImpl)}. */
  public static ExceptionHandler proxyProvideExceptionHandler(
      PresentationActivityModule instance, ExceptionHandlerImpl exceptionHandler) {
    // Unlike get(), this path has no null check.
    return instance.provideExceptionHandler(exceptionHandler);
  }
}
