/*
 * Dagger members injector that fills CartOrderView's three @Inject fields from providers. The
 * constructor asserts that each provider is non-null. injectMembers rejects a null view with a
 * NullPointerException and calls get() on each provider for every view it injects. The static
 * inject methods each set one field from the provider they are given.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

public final class CartOrderView_MembersInjector implements MembersInjector<CartOrderView> {
    private final Provider<ConfigurationManager> mConfigurationManagerProvider;
    private final Provider<CartServiceManager> mCartServiceManagerProvider;
    private final Provider<TextProvider> mTextProvider;

    public CartOrderView_MembersInjector(Provider<ConfigurationManager> mConfigurationManagerProvider, Provider<CartServiceManager> mCartServiceManagerProvider, Provider<TextProvider> mTextProvider) {
        // Java assert statements run only when assertions are enabled; without them, a null
        // provider is stored here and fails only when injection runs.
        assert mConfigurationManagerProvider != null;
        this.mConfigurationManagerProvider = mConfigurationManagerProvider;
        assert mCartServiceManagerProvider != null;
        this.mCartServiceManagerProvider = mCartServiceManagerProvider;
        assert mTextProvider != null;
        this.mTextProvider = mTextProvider;
    }

    public static MembersInjector<CartOrderView> create(Provider<ConfigurationManager> mConfigurationManagerProvider, Provider<CartServiceManager> mCartServiceManagerProvider, Provider<TextProvider> mTextProvider) {
        return new CartOrderView_MembersInjector(mConfigurationManagerProvider, mCartServiceManagerProvider, mTextProvider);
    }

    @Override
    public void injectMembers(CartOrderView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called anew for each injected view, so whether views share a manager depends on
        // how the provider is bound.
        instance.mConfigurationManager = mConfigurationManagerProvider.get();
        instance.mCartServiceManager = mCartServiceManagerProvider.get();
        instance.mTextProvider = mTextProvider.get();
    }

    public static void injectMConfigurationManager(CartOrderView instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
        instance.mConfigurationManager = mConfigurationManagerProvider.get();
    }

    public static void injectMCartServiceManager(CartOrderView instance, Provider<CartServiceManager> mCartServiceManagerProvider) {
        instance.mCartServiceManager = mCartServiceManagerProvider.get();
    }

    public static void injectMTextProvider(CartOrderView instance, Provider<TextProvider> mTextProvider) {
        instance.mTextProvider = mTextProvider.get();
    }
}
