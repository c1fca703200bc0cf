/*
 * Factory for the AppIndexingController binding. Each get() first pulls an
 * AppIndexingControllerImpl from the supplied provider, then passes it through the module's
 * provide method. It throws NullPointerException if the result is null. The static create and
 * proxy methods offer the same wiring, through a new factory object or a direct module call.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingControllerImpl;

import javax.inject.Provider;

public final class PresentationActivityModule_ProvideAppIndexingControllerFactory
        implements Factory<AppIndexingController> {
    private final PresentationActivityModule module;
    /**
     * Source of the implementation. Whether it yields a new or a shared instance is up to this
     * provider, not to this factory.
     */
    private final Provider<AppIndexingControllerImpl> appIndexingControllerProvider;

    public PresentationActivityModule_ProvideAppIndexingControllerFactory(
            PresentationActivityModule module,
            Provider<AppIndexingControllerImpl> appIndexingControllerProvider) {
        assert module != null;
        this.module = module;
        assert appIndexingControllerProvider != null;
        this.appIndexingControllerProvider = appIndexingControllerProvider;
    }

    @Override
    public AppIndexingController get() {
        // The provider is queried on every call, so the factory adds no caching of its own.
        return Preconditions.checkNotNull(
                module.provideAppIndexingController(appIndexingControllerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppIndexingController> create(
            PresentationActivityModule module,
            Provider<AppIndexingControllerImpl> appIndexingControllerProvider) {
        return new PresentationActivityModule_ProvideAppIndexingControllerFactory(
                module, appIndexingControllerProvider);
    }

    /** Proxies {@link PresentationActivityModule#provideAppIndexingController(AppIndexingControllerImpl)}. */
    public static AppIndexingController proxyProvideAppIndexingController(
            PresentationActivityModule instance,
            AppIndexingControllerImpl appIndexingController) {
        // Calls the module directly and, unlike get(), returns its result without the null check.
        return instance.provideAppIndexingController(appIndexingController);
    }
}
