/*
 * Dagger module that supplies activity-level objects, all built from or around the single
 * AbstractFragmentActivity given to its constructor. Methods marked @ActivityScope are cached once
 * per component instance. The rest run on every injection, so for example each injected
 * ErrorController is a fresh ToastErrorControllerImpl. Several interfaces are bound to
 * implementations that Dagger constructs itself; the module passes them through, and for checkout
 * it also wires in the activity as callback. Three qualifier annotations let the
 * ProgressController and ErrorController types carry alternative bindings.
 */
package de.prinorel.android.presentation.di.modules;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.checkout.CheckoutProcessCallback;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingControllerImpl;
import de.prinorel.android.presentation.controller.errorcontroller.DialogErrorControllerImpl;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.errorcontroller.SnackBarErrorControllerImpl;
import de.prinorel.android.presentation.controller.errorcontroller.ToastErrorControllerImpl;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.permission.PermissionControllerImpl;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.progresscontroller.ScreenProgressControllerImpl;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.di.identifiers.DialogErrorController;
import de.prinorel.android.presentation.di.identifiers.ProgressMiddleBottom;
import de.prinorel.android.presentation.di.identifiers.SnackBarErrorController;
import de.prinorel.android.presentation.di.scopes.ActivityScope;
import de.prinorel.android.presentation.handler.ExceptionHandler;
import de.prinorel.android.presentation.handler.ExceptionHandlerImpl;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.handler.LocationHandlerImpl;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.handler.StateHandlerImpl;
import de.prinorel.android.presentation.manager.CheckoutProcessManager;
import de.prinorel.android.presentation.manager.CheckoutProcessManagerImpl;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.CredentialStoreManagerImpl;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.preferences.SharedPreferencesStore;
import de.prinorel.android.presentation.provider.AtTextProvider;
import de.prinorel.android.presentation.provider.DeTextProvider;
import de.prinorel.android.presentation.provider.DefaultTextProvider;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.process.type.FlavorType;

@Module
public class PresentationActivityModule {

    /**
     * The activity used by every provider here. It is returned directly as Context and as
     * AbstractFragmentActivity, and it is passed into controllers and preferences.
     */
    private final AbstractFragmentActivity mActivity;

    public PresentationActivityModule(AbstractFragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Context and AbstractFragmentActivity both resolve to this same activity object, so anything
     * injected with a Context in this graph receives the activity, not the application context.
     */
    @Provides
    @ActivityScope
    protected Context provideContext() {
        return mActivity;
    }

    @Provides
    @ActivityScope
    protected AbstractFragmentActivity provideAbstractFragmentActivity() {
        return mActivity;
    }

    @Provides
    protected StateHandler provideStateHandler() {
        return new StateHandlerImpl();
    }

    @Provides
    protected PermissionController providePermissionController() {
        return new PermissionControllerImpl(mActivity);
    }

    @Provides
    protected ProgressController provideProgressController() {
        return new ScreenProgressControllerImpl(R.layout.view_progress_screen, mActivity);
    }

    @Provides
    @ProgressMiddleBottom
    protected ProgressController provideProgressControllerMiddleBottom() {
        return new ScreenProgressControllerImpl(R.layout.view_progress_screen_middle_bottom, mActivity);
    }

    /**
     * The unqualified ErrorController is the toast variant, so an injection point without a
     * qualifier shows toasts. Dialogs and snackbars must be requested by qualifier.
     */
    @Provides
    protected ErrorController provideToastErrorController() {
        return new ToastErrorControllerImpl();
    }

    @Provides
    @DialogErrorController
    protected ErrorController provideDialogErrorController() {
        return new DialogErrorControllerImpl();
    }

    @Provides
    @SnackBarErrorController
    protected ErrorController provideSnackBarErrorController() {
        return new SnackBarErrorControllerImpl();
    }

    @Provides
    protected ShadowApplier provideShadowApplier() {
        return new ShadowApplier(R.drawable.view_bottom_shadow);
    }

    @Provides
    protected BarcodeScannerController provideBarcodeScannerController() {
        return new BarcodeScannerController(mActivity);
    }

    /**
     * Unlike the other pass-through bindings, this one is activity-scoped. Within one component
     * every ExceptionHandler injection gets the same instance, even if ExceptionHandlerImpl itself
     * is unscoped.
     */
    @Provides
    @ActivityScope
    protected ExceptionHandler provideExceptionHandler(final ExceptionHandlerImpl exceptionHandler) {
        return exceptionHandler;
    }

    /**
     * Dagger builds AppIndexingControllerImpl from its own binding, and the module only exposes it
     * as the interface type. LocationHandler and CredentialStoreManager follow the same pattern.
     */
    @Provides
    protected AppIndexingController provideAppIndexingController(final AppIndexingControllerImpl appIndexingController) {
        return appIndexingController;
    }

    @Provides
    protected LocationHandler provideLocationHandler(final LocationHandlerImpl locationHandler) {
        return locationHandler;
    }

    @Provides
    protected SharedPreferencesStore provideSharedPreferencesStoreListener() {
        // Each call wraps a new PresentationPreferences_ on the activity. All three methods go
        // through its defaultStore entry, so a value written with putStore is what getStore later
        // reads, until removeStore clears it.
        final PresentationPreferences_ preferences = new PresentationPreferences_(mActivity);
        return new SharedPreferencesStore() {

            @Override
            public void putStore(final String storeId) {
                preferences.defaultStore().put(storeId);
            }

            @Override
            public void removeStore() {
                preferences.defaultStore().remove();
            }

            @Override
            public String getStore() {
                return preferences.defaultStore().get();
            }
        };
    }

    @Provides
    protected SearchViewController provideSearchViewController() {
        return new SearchViewController();
    }

    /**
     * Austria is checked before Germany. If the build flavor is neither of them,
     * DefaultTextProvider is used. clientType is passed unchanged to whichever provider is built.
     */
    @Provides
    protected TextProvider provideTextProvider() {
        // Build type and flavor values are fixed at build time
        String clientType = "b2c";
        if ("b2c".equals("b2b")) {
            clientType = "b2b";
        }
        // Matching is an exact, case-sensitive equals between each enum constant's toString and
        // the build flavor name. Any mismatch, including a difference in case, falls through to
        // DefaultTextProvider.
        if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            return new AtTextProvider(mActivity, clientType);
        } else if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            return new DeTextProvider(mActivity, clientType);
        }
        return new DefaultTextProvider(mActivity, clientType);
    }

    @Provides
    protected CheckoutProcessManager provideCheckoutProcessManager(@NonNull final CheckoutProcessManagerImpl checkoutProcessManager) {
        // The activity is cast to CheckoutProcessCallback, so this provision throws
        // ClassCastException in any activity that does not implement that interface. Because the
        // method is unscoped, the callback is set again on each injection.
        checkoutProcessManager.setCheckoutProcessCallback((CheckoutProcessCallback) mActivity);
        return checkoutProcessManager;
    }

    @Provides
    protected CredentialStoreManager provideCredentialManager(@NonNull final CredentialStoreManagerImpl credentialManager) {
        return credentialManager;
    }
}
