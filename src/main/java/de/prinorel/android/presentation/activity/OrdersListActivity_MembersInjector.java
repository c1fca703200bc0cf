/*
 * Fills the dependency fields of OrdersListActivity and of its superclasses from one Provider per
 * dependency. create() and the constructor take the providers in a fixed order, and injectMembers
 * asks each provider for a value and assigns it. Two providers are each read twice, because their
 * field names are declared at two levels of the hierarchy. The static inject methods set one field
 * from a provider passed in by the caller.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class OrdersListActivity_MembersInjector
    implements MembersInjector<OrdersListActivity>
{

    /**
     * Each provider is stored as given and queried only when injection happens, so what it returns
     * is decided at that time.
     */
    private final Provider<SearchViewController> mSearchViewControllerProvider;
    private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;
    private final Provider<SearchTracker> mSearchTrackerProvider;
    private final Provider<SearchSuggestionService> mSearchSuggestionServiceProvider;
    private final Provider<CategoryService> mCategoryServiceProvider;
    private final Provider<ContentService> mContentServiceProvider;
    private final Provider<FormService> mFormServiceProvider;
    private final Provider<AccountService> mAccountServiceProvider;
    private final Provider<ConfigurationManager> mConfigurationManagerProvider;
    private final Provider<ProductService> mProductServiceProvider;
    private final Provider<Bus> mBusProvider;
    private final Provider<ShadowApplier> mShadowApplierProvider;
    private final Provider<ProgressController> mProgressControllerProvider;
    private final Provider<ErrorController> mErrorControllerProvider;
    private final Provider<OrdersManager> mOrdersManagerProvider;

    public OrdersListActivity_MembersInjector(
        Provider<SearchViewController> mSearchViewControllerProvider,
        Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
        Provider<SearchTracker> mSearchTrackerProvider,
        Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
        Provider<CategoryService> mCategoryServiceProvider,
        Provider<ContentService> mContentServiceProvider,
        Provider<FormService> mFormServiceProvider,
        Provider<AccountService> mAccountServiceProvider,
        Provider<ConfigurationManager> mConfigurationManagerProvider,
        Provider<ProductService> mProductServiceProvider,
        Provider<Bus> mBusProvider,
        Provider<ShadowApplier> mShadowApplierProvider,
        Provider<ProgressController> mProgressControllerProvider,
        Provider<ErrorController> mErrorControllerProvider,
        Provider<OrdersManager> mOrdersManagerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider shows up
        // later as a NullPointerException inside injectMembers.
        assert mSearchViewControllerProvider != null;
        this.mSearchViewControllerProvider = mSearchViewControllerProvider;
        assert mSharedPreferencesAuthProvider != null;
        this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
        assert mSearchTrackerProvider != null;
        this.mSearchTrackerProvider = mSearchTrackerProvider;
        assert mSearchSuggestionServiceProvider != null;
        this.mSearchSuggestionServiceProvider = mSearchSuggestionServiceProvider;
        assert mCategoryServiceProvider != null;
        this.mCategoryServiceProvider = mCategoryServiceProvider;
        assert mContentServiceProvider != null;
        this.mContentServiceProvider = mContentServiceProvider;
        assert mFormServiceProvider != null;
        this.mFormServiceProvider = mFormServiceProvider;
        assert mAccountServiceProvider != null;
        this.mAccountServiceProvider = mAccountServiceProvider;
        assert mConfigurationManagerProvider != null;
        this.mConfigurationManagerProvider = mConfigurationManagerProvider;
        assert mProductServiceProvider != null;
        this.mProductServiceProvider = mProductServiceProvider;
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert mShadowApplierProvider != null;
        this.mShadowApplierProvider = mShadowApplierProvider;
        assert mProgressControllerProvider != null;
        this.mProgressControllerProvider = mProgressControllerProvider;
        assert mErrorControllerProvider != null;
        this.mErrorControllerProvider = mErrorControllerProvider;
        assert mOrdersManagerProvider != null;
        this.mOrdersManagerProvider = mOrdersManagerProvider;
    }

    /**
     * The argument order is the same as the constructor's, and callers must pass the providers in
     * exactly this order.
     */
    public static MembersInjector<OrdersListActivity> create(
        Provider<SearchViewController> mSearchViewControllerProvider,
        Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
        Provider<SearchTracker> mSearchTrackerProvider,
        Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
        Provider<CategoryService> mCategoryServiceProvider,
        Provider<ContentService> mContentServiceProvider,
        Provider<FormService> mFormServiceProvider,
        Provider<AccountService> mAccountServiceProvider,
        Provider<ConfigurationManager> mConfigurationManagerProvider,
        Provider<ProductService> mProductServiceProvider,
        Provider<Bus> mBusProvider,
        Provider<ShadowApplier> mShadowApplierProvider,
        Provider<ProgressController> mProgressControllerProvider,
        Provider<ErrorController> mErrorControllerProvider,
        Provider<OrdersManager> mOrdersManagerProvider)
    {
        return new OrdersListActivity_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider, mSearchSuggestionServiceProvider, mCategoryServiceProvider, mContentServiceProvider, mFormServiceProvider, mAccountServiceProvider, mConfigurationManagerProvider, mProductServiceProvider, mBusProvider, mShadowApplierProvider, mProgressControllerProvider, mErrorControllerProvider, mOrdersManagerProvider);
    }

    @Override
    public void injectMembers(OrdersListActivity instance) {
        // A null instance fails at once with a message, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mSearchViewController = mSearchViewControllerProvider.get();
        ((AbstractSearchableFragmentActivityWithToolbar) instance).mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
        instance.mSearchTracker = mSearchTrackerProvider.get();
        instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
        instance.mCategoryService = mCategoryServiceProvider.get();
        instance.mContentService = mContentServiceProvider.get();
        instance.mFormService = mFormServiceProvider.get();
        instance.mAccountService = mAccountServiceProvider.get();
        instance.mConfigurationManager = mConfigurationManagerProvider.get();
        instance.mProductService = mProductServiceProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mShadowApplier = mShadowApplierProvider.get();
        ((SimpleContentActivity) instance).mProgressController = mProgressControllerProvider.get();
        instance.mErrorController = mErrorControllerProvider.get();
        // mSharedPreferencesAuth was already set through the superclass cast above. This
        // assignment targets the field of the same name visible from OrdersListActivity, so two
        // separate fields exist, each filled by its own get() call.
        instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
        instance.mOrdersManager = mOrdersManagerProvider.get();
        // mProgressController likewise has a SimpleContentActivity field and a second field seen
        // from OrdersListActivity. The two hold the same object only if the provider returns the
        // same instance on both calls.
        instance.mProgressController = mProgressControllerProvider.get();
    }

    /**
     * Sets only mOrdersManager from the given provider, leaving every other field as it is.
     */
    public static void injectMOrdersManager(
        OrdersListActivity instance, Provider<OrdersManager> mOrdersManagerProvider) {
        instance.mOrdersManager = mOrdersManagerProvider.get();
    }

    /**
     * Sets only the mProgressController visible from OrdersListActivity, not the
     * SimpleContentActivity field that injectMembers also fills.
     */
    public static void injectMProgressController(
        OrdersListActivity instance, Provider<ProgressController> mProgressControllerProvider) {
        instance.mProgressController = mProgressControllerProvider.get();
    }

}
