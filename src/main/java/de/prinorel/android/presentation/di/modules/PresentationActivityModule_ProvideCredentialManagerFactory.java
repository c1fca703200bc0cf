/*
 * Factory for CredentialStoreManager. Each get() takes a CredentialStoreManagerImpl from the
 * provider, passes it unchanged through the module method, and throws NullPointerException if the
 * result is null.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.CredentialStoreManagerImpl;

import javax.inject.Provider;

public final class PresentationActivityModule_ProvideCredentialManagerFactory
        implements Factory<CredentialStoreManager> {
    private final PresentationActivityModule module;
    /**
     * Queried on every get(). Neither the factory nor the module method caches, so whether callers
     * share one instance is decided by this provider.
     */
    private final Provider<CredentialStoreManagerImpl> credentialManagerProvider;

    public PresentationActivityModule_ProvideCredentialManagerFactory(
            PresentationActivityModule module,
            Provider<CredentialStoreManagerImpl> credentialManagerProvider) {
        assert module != null;
        this.module = module;
        // Both asserts are skipped unless assertions are enabled, so null arguments are not
        // reliably caught at construction.
        assert credentialManagerProvider != null;
        this.credentialManagerProvider = credentialManagerProvider;
    }

    @Override
    public CredentialStoreManager get() {
        return Preconditions.checkNotNull(
                module.provideCredentialManager(credentialManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CredentialStoreManager> create(
            PresentationActivityModule module,
            Provider<CredentialStoreManagerImpl> credentialManagerProvider) {
        return new PresentationActivityModule_ProvideCredentialManagerFactory(
                module, credentialManagerProvider);
    }

    /** Proxies {@link PresentationActivityModule#provideCredentialManager(CredentialStoreManagerImpl)}. */
    public static CredentialStoreManager proxyProvideCredentialManager(
            PresentationActivityModule instance, CredentialStoreManagerImpl credentialManager) {
        // Returns the module's result directly, without get()'s null check.
        return instance.provideCredentialManager(credentialManager);
    }
}
