/*
 * Factory for CheckoutProcessManager. Each get() takes a CheckoutProcessManagerImpl from its
 * provider and hands it to the module, which attaches the activity as checkout callback before
 * returning it. A null result is rejected with NullPointerException.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.CheckoutProcessManager;
import de.prinorel.android.presentation.manager.CheckoutProcessManagerImpl;

import javax.inject.Provider;

public final class PresentationActivityModule_ProvideCheckoutProcessManagerFactory
        implements Factory<CheckoutProcessManager> {
    private final PresentationActivityModule module;
    /**
     * Supplies the implementation that the module configures. Since get() asks it every time, the
     * callback is set on each instance it yields.
     */
    private final Provider<CheckoutProcessManagerImpl> checkoutProcessManagerProvider;

    public PresentationActivityModule_ProvideCheckoutProcessManagerFactory(
            PresentationActivityModule module,
            Provider<CheckoutProcessManagerImpl> checkoutProcessManagerProvider) {
        assert module != null;
        this.module = module;
        assert checkoutProcessManagerProvider != null;
        this.checkoutProcessManagerProvider = checkoutProcessManagerProvider;
    }

    @Override
    public CheckoutProcessManager get() {
        // When the module's activity does not implement CheckoutProcessCallback, this fails with
        // ClassCastException before the null check is reached.
        return Preconditions.checkNotNull(
                module.provideCheckoutProcessManager(checkoutProcessManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckoutProcessManager> create(
            PresentationActivityModule module,
            Provider<CheckoutProcessManagerImpl> checkoutProcessManagerProvider) {
        return new PresentationActivityModule_ProvideCheckoutProcessManagerFactory(
                module, checkoutProcessManagerProvider);
    }

    /** Proxies {@link PresentationActivityModule#provideCheckoutProcessManager(CheckoutProcessManagerImpl)}. */
    public static CheckoutProcessManager proxyProvideCheckoutProcessManager(
            PresentationActivityModule instance, CheckoutProcessManagerImpl checkoutProcessManager) {
        // The proxy path still sets the callback, because that happens inside the module method,
        // but it skips the null check.
        return instance.provideCheckoutProcessManager(checkoutProcessManager);
    }
}
