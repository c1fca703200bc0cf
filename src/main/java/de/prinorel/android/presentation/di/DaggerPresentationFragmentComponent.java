/*
 * Builds the fragment-level dependency graph for the presentation layer on top of a parent
 * PresentationActivityComponent and a PresentationFragmentModule, using Dagger's runtime types.
 * Nearly every binding is a small Factory that forwards get() to the matching parent getter and
 * turns a null result into a NullPointerException. The one exception is the ProgressController
 * returned by getProgressController(), which comes from the module. The constructor fills these
 * provider fields first and then builds one MembersInjector per injectable type, and the inject
 * overloads run those injectors on activities, fragments, AuthenticationManagerImpl and the
 * application. Views are handled by a separate inner subcomponent that is built anew on each
 * request and reads this object's providers, so a component must come from builder() with both
 * inputs set before build().
 */
package de.prinorel.android.presentation.di;

import android.app.Application;
import android.app.NotificationManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.AddressSuggestionService;
import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.AvailabilityTranslationService;
import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.CheckoutService;
import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.application.service.interfaces.ConradPayPalService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.CrashReportService;
import de.prinorel.android.application.service.interfaces.CustomerCardService;
import de.prinorel.android.application.service.interfaces.CustomerService;
import de.prinorel.android.application.service.interfaces.FirebaseDBService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.I18nService;
import de.prinorel.android.application.service.interfaces.LocaleAwarenessService;
import de.prinorel.android.application.service.interfaces.LoggingService;
import de.prinorel.android.application.service.interfaces.PAAService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.RegistrationService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.application.service.interfaces.UrlMappingService;
import de.prinorel.android.application.service.interfaces.WarmupService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.ConradApplication_MembersInjector;
import de.prinorel.android.presentation.FormViewFactory;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.ViewFactory_MembersInjector;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.AccountActivity;
import de.prinorel.android.presentation.activity.AccountActivity_MembersInjector;
import de.prinorel.android.presentation.activity.AccountManageActivity;
import de.prinorel.android.presentation.activity.AccountManageActivity_MembersInjector;
import de.prinorel.android.presentation.activity.AllReviewsActivity;
import de.prinorel.android.presentation.activity.AllReviewsActivity_MembersInjector;
import de.prinorel.android.presentation.activity.AppShutdownScreenActivity;
import de.prinorel.android.presentation.activity.AuthenticationActivity;
import de.prinorel.android.presentation.activity.AuthenticationActivity_MembersInjector;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity_MembersInjector;
import de.prinorel.android.presentation.activity.BonusCardEditActivity;
import de.prinorel.android.presentation.activity.BonusCardOrderActivity;
import de.prinorel.android.presentation.activity.BonusCardOrderActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CategoryProductSearchResultActivity;
import de.prinorel.android.presentation.activity.CategoryProductSearchResultActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CheckoutActivity;
import de.prinorel.android.presentation.activity.CheckoutActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CreateReviewActivity;
import de.prinorel.android.presentation.activity.ErrorActivity;
import de.prinorel.android.presentation.activity.ErrorActivity_MembersInjector;
import de.prinorel.android.presentation.activity.MainActivity;
import de.prinorel.android.presentation.activity.MainActivity_MembersInjector;
import de.prinorel.android.presentation.activity.OrderActivity;
import de.prinorel.android.presentation.activity.OrderActivity_MembersInjector;
import de.prinorel.android.presentation.activity.OrdersListActivity;
import de.prinorel.android.presentation.activity.OrdersListActivity_MembersInjector;
import de.prinorel.android.presentation.activity.PasswordForgottenActivity;
import de.prinorel.android.presentation.activity.PasswordForgottenActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductDescriptionActivity;
import de.prinorel.android.presentation.activity.ProductDescriptionActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductDetailActivity;
import de.prinorel.android.presentation.activity.ProductDetailActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductListActivity;
import de.prinorel.android.presentation.activity.ProductListActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductSearchResultActivity;
import de.prinorel.android.presentation.activity.ProductSearchResultActivity_MembersInjector;
import de.prinorel.android.presentation.activity.RecommendationsListActivity;
import de.prinorel.android.presentation.activity.RecommendationsListActivity_MembersInjector;
import de.prinorel.android.presentation.activity.RegistrationActivity;
import de.prinorel.android.presentation.activity.RegistrationActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ServerOfflineScreenActivity;
import de.prinorel.android.presentation.activity.SettingsActivity;
import de.prinorel.android.presentation.activity.SettingsActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SignUpActivity;
import de.prinorel.android.presentation.activity.SignUpActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SimpleContentActivity;
import de.prinorel.android.presentation.activity.SimpleContentActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SingleReviewActivity;
import de.prinorel.android.presentation.activity.SingleReviewActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SplashScreenActivity;
import de.prinorel.android.presentation.activity.SplashScreenActivity_MembersInjector;
import de.prinorel.android.presentation.activity.StoreSelectionActivity;
import de.prinorel.android.presentation.activity.StoreSelectionActivity_MembersInjector;
import de.prinorel.android.presentation.activity.WebActivity;
import de.prinorel.android.presentation.activity.WishListActivity;
import de.prinorel.android.presentation.activity.WishListActivity_MembersInjector;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter_MembersInjector;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.di.modules.PresentationFragmentModule;
import de.prinorel.android.presentation.di.modules.PresentationFragmentModule_ProvideProgressControllerFactory;
import de.prinorel.android.presentation.fragment.AuthenticationFragment;
import de.prinorel.android.presentation.fragment.AuthenticationFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.CreateReviewFragment;
import de.prinorel.android.presentation.fragment.CreateReviewFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.OrdersListFragment;
import de.prinorel.android.presentation.fragment.OrdersListFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.PreviewReviewFragment;
import de.prinorel.android.presentation.fragment.PreviewReviewFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.RegistrationFragment;
import de.prinorel.android.presentation.fragment.RegistrationFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.ServerOfflineScreenFragment;
import de.prinorel.android.presentation.fragment.ServerOfflineScreenFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.SignUpFragment;
import de.prinorel.android.presentation.fragment.SignUpFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.SingleReviewFragment;
import de.prinorel.android.presentation.fragment.SplashScreenFragment;
import de.prinorel.android.presentation.fragment.SplashScreenFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.WebFragment;
import de.prinorel.android.presentation.fragment.WebFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.WishListFragment;
import de.prinorel.android.presentation.fragment.WishListFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.account.AccountFragment;
import de.prinorel.android.presentation.fragment.account.AccountFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.account.AccountManageFragment;
import de.prinorel.android.presentation.fragment.account.AccountManageFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDashboardFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDashboardFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDetailFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDetailFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardEditFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardEditFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderSuccessFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderSuccessFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.checkout.CheckoutFormFragment;
import de.prinorel.android.presentation.fragment.checkout.CheckoutFormFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.main.BonusCardMainFragment;
import de.prinorel.android.presentation.fragment.main.BonusCardMainFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.main.CartFragment;
import de.prinorel.android.presentation.fragment.main.CartFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.main.CatalogFragment;
import de.prinorel.android.presentation.fragment.main.CatalogFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.main.MoreFragment;
import de.prinorel.android.presentation.fragment.main.MoreFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.main.MyAccountFragment;
import de.prinorel.android.presentation.fragment.main.MyAccountFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.main.ShopLandingPageFragment;
import de.prinorel.android.presentation.fragment.main.ShopLandingPageFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.main.StoresMainFragment;
import de.prinorel.android.presentation.fragment.main.StoresMainFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.more.SettingsFragment;
import de.prinorel.android.presentation.fragment.more.SettingsFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.productdetail.ImageFragment;
import de.prinorel.android.presentation.fragment.productdetail.ImageFullScreenFragment;
import de.prinorel.android.presentation.fragment.productdetail.ProductDetailFragment;
import de.prinorel.android.presentation.fragment.productdetail.ProductDetailFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.productdetail.StoreSelectionFragment;
import de.prinorel.android.presentation.fragment.productdetail.StoreSelectionFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.stores.ConradStoreFragment;
import de.prinorel.android.presentation.fragment.stores.ConradStoreFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.stores.StoreListFragment;
import de.prinorel.android.presentation.fragment.stores.StoreListFragment_MembersInjector;
import de.prinorel.android.presentation.fragment.stores.StoresMapFragment;
import de.prinorel.android.presentation.fragment.stores.StoresMapFragment_MembersInjector;
import de.prinorel.android.presentation.handler.ExceptionHandler;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.AuthenticationManagerImpl;
import de.prinorel.android.presentation.manager.AuthenticationManagerImpl_MembersInjector;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.CheckoutProcessManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.DownloadsManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.PDPCookieManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.preferences.SharedPreferencesStore;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.view.CartOrderView;
import de.prinorel.android.presentation.view.CartOrderView_MembersInjector;
import de.prinorel.android.presentation.view.CartSummaryView;
import de.prinorel.android.presentation.view.CartSummaryView_MembersInjector;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.presentation.view.CartView_MembersInjector;
import de.prinorel.android.presentation.view.CheckoutDetailsView;
import de.prinorel.android.presentation.view.DirectPayPalView;
import de.prinorel.android.presentation.view.DirectPayPalView_MembersInjector;
import de.prinorel.android.presentation.view.ExpandableLinearLayout;
import de.prinorel.android.presentation.view.OrderDetailsView;
import de.prinorel.android.presentation.view.OrderDetailsView_MembersInjector;
import de.prinorel.android.presentation.view.ProductInfoView;
import de.prinorel.android.presentation.view.ProductInfoView_MembersInjector;
import de.prinorel.android.presentation.view.ProductPriceView;
import de.prinorel.android.presentation.view.ProductPriceView_MembersInjector;
import de.prinorel.android.presentation.view.ProductView;
import de.prinorel.android.presentation.view.ProductView_MembersInjector;
import de.prinorel.android.presentation.view.RecommendationsBundle;
import de.prinorel.android.presentation.view.RecommendationsBundle_MembersInjector;
import de.prinorel.android.presentation.view.webview.ConradWebView;
import de.prinorel.android.presentation.view.webview.ConradWebView_MembersInjector;
import de.prinorel.android.process.service.location.LocationService;
import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.modelmapper.ModelMapper;

/**
 * Each getter here either forwards to the parent component or, for getProgressController(), to the
 * module. After construction this object holds only provider and injector references and never
 * reassigns them.
 */
public final class DaggerPresentationFragmentComponent implements PresentationFragmentComponent {
  /**
   * Field names are the parent getter each Factory calls with Provider appended.
   * getBasicAuthProvider, getUserAgentProvider, getUrlProvider and getTextProvider have no extra
   * suffix because the parent getter name already ends in Provider. Keep that in mind when
   * searching for a binding by name.
   */
  private Provider<Bus> getBusProvider;

  private Provider<ModelMapperWrapper> getModelMapperWrapperProvider;

  private Provider<ModelMapper> getModelMapperProvider;

  private Provider<ObjectMapper> getObjectMapperProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<HttpBasicAuthProvider> getBasicAuthProvider;

  private Provider<HttpUserAgentProvider> getUserAgentProvider;

  private Provider<UrlProvider> getUrlProvider;

  private Provider<ProductService> getProductServiceProvider;

  private Provider<CategoryService> getCategoryServiceProvider;

  private Provider<ContentService> getContentServiceProvider;

  private Provider<CustomerService> getCustomerServiceProvider;

  private Provider<LoggingService> getLoggingServiceProvider;

  private Provider<ReviewService> getReviewServiceProvider;

  private Provider<StoreService> getStoreServiceProvider;

  private Provider<CrashReportService> getCrashReportServiceProvider;

  private Provider<CartService> getCartServiceProvider;

  private Provider<AnalyticsService> getAnalyticsServiceProvider;

  private Provider<BonusCardService> getBonusCardServiceProvider;

  private Provider<CustomerCardService> getCustomerCardServiceProvider;

  private Provider<ConfigurationService> getConfigurationServiceProvider;

  private Provider<AddressSuggestionService> getAddressSuggestionServiceProvider;

  private Provider<SearchSuggestionService> getSearchSuggestionServiceProvider;

  private Provider<CheckoutService> getCheckoutServiceProvider;

  private Provider<FormService> getFormServiceProvider;

  private Provider<ConradPayPalService> getConradPayPalServiceProvider;

  private Provider<UrlMappingService> getUrlMappingServiceProvider;

  private Provider<AuthenticationService> getAuthenticationServiceProvider;

  private Provider<WarmupService> getWarmupServiceProvider;

  private Provider<AccountService> getAccountServiceProvider;

  private Provider<SearchService> getSearchServiceProvider;

  private Provider<FirebaseDBService> getFirebaseDBServiceProvider;

  private Provider<RemoteApiServiceFactory> getRemoteApiServiceProvider;

  private Provider<RegistrationService> getRegistrationServiceProvider;

  private Provider<LocaleAwarenessService> getLocaleAwarenessServiceProvider;

  private Provider<PAAService> getPriceAndAvailabilityServiceProvider;

  private Provider<AvailabilityTranslationService> getAvailabilityTranslationServiceProvider;

  private Provider<I18nService> getI18nServiceProvider;

  private Provider<NotificationManager> getNotificationManagerProvider;

  private Provider<LocationService> getLocationServiceProvider;

  /**
   * ConradApplication and the plain Application further down come from two separate parent
   * getters. This class does not relate the two values, so code that needs the concrete
   * application type must use this binding.
   */
  private Provider<ConradApplication> getConradApplicationProvider;

  /**
   * It is the only injector assigned inside initialize rather than initialize2, because all six of
   * its providers are already set by the time its turn comes.
   */
  private MembersInjector<ConradApplication> conradApplicationMembersInjector;

  private Provider<Application> getApplicationProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<RequestQueue> getRequestQueueProvider;

  private Provider<RefWatcher> getRefWatcherProvider;

  private Provider<ConfigurationManager> getConfigurationManagerProvider;

  private Provider<DownloadsManager> getDownloadsManagerProvider;

  private Provider<AuthenticationManager> getAuthenticationManagerProvider;

  private Provider<SharedPreferencesAuth> getSharedPreferencesAuthListenerProvider;

  private Provider<CartServiceManager> getCartServiceManagerProvider;

  private Provider<UrlMappingManager> getUrlMappingManagerProvider;

  private Provider<WishListManager> getWishListManagerProvider;

  private Provider<OrdersManager> getOrdersManagerProvider;

  private Provider<StoreManager> getStoreManagerProvider;

  private Provider<FingerprintSensorManager> getFingerprintSensorManagerProvider;

  private Provider<SearchTracker> getSearchTrackerProvider;

  private Provider<I18nManager> getI18nManagerProvider;

  private Provider<BonusCardManager> getBonusCardManagerProvider;

  private Provider<PDPCookieManager> getPDPCookieManagerProvider;

  private Provider<LastSeenItemsManager> getLastSeenItemsManagerProvider;

  private Provider<SharedPreferencesStore> getSharedPreferencesStoreListenerProvider;

  /**
   * The parent exposes the hosting activity typed as AbstractFragmentActivity. No injector in this
   * class takes it; it leaves only through getActivity().
   */
  private Provider<AbstractFragmentActivity> getActivityProvider;

  private Provider<PermissionController> getPermissionControllerProvider;

  private Provider<StateHandler> getStateHandlerProvider;

  /**
   * This is one of three ProgressController bindings here, next to getProgressControllerProvider
   * and provideProgressControllerProvider. They are told apart only by field, since their type is
   * the same.
   */
  private Provider<ProgressController> getProgressControllerMiddleBottomProvider;

  /**
   * The toast, dialog and snackbar error controllers share the type ErrorController, so the
   * compiler cannot catch one passed in place of another. Each injector below takes the toast
   * variant.
   */
  private Provider<ErrorController> getToastErrorControllerProvider;

  private Provider<ErrorController> getDialogErrorControllerProvider;

  private Provider<ErrorController> getSnackBarErrorControllerProvider;

  private Provider<ExceptionHandler> getExceptionHandlerProvider;

  private Provider<AppIndexingController> getAppIndexingControllerProvider;

  private Provider<LocationHandler> getLocationHandlerProvider;

  private Provider<TextProvider> getTextProvider;

  private Provider<CheckoutProcessManager> getCheckoutProcessManagerProvider;

  private Provider<CredentialStoreManager> getCredentialManagerProvider;

  private Provider<BarcodeScannerController> getBarcodeScannerControllerProvider;

  private Provider<ShadowApplier> getShadowApplierProvider;

  private Provider<SearchViewController> getSearchViewControllerProvider;

  /**
   * It forwards the parent's getProgressController(). Despite the name, this component's own
   * getProgressController() does not use it; that method returns
   * provideProgressControllerProvider. Most activity, fragment and view injectors take this
   * parent-backed one.
   */
  private Provider<ProgressController> getProgressControllerProvider;

  private MembersInjector<AuthenticationManagerImpl> authenticationManagerImplMembersInjector;

  private MembersInjector<ProductDetailActivity> productDetailActivityMembersInjector;

  private MembersInjector<ProductDescriptionActivity> productDescriptionActivityMembersInjector;

  private MembersInjector<StoreSelectionActivity> storeSelectionActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SimpleContentActivity> simpleContentActivityMembersInjector;

  private MembersInjector<WishListActivity> wishListActivityMembersInjector;

  private MembersInjector<OrdersListActivity> ordersListActivityMembersInjector;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private MembersInjector<PasswordForgottenActivity> passwordForgottenActivityMembersInjector;

  private MembersInjector<BonusCardOrderActivity> bonusCardOrderActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<ProductListActivity> productListActivityMembersInjector;

  private MembersInjector<RecommendationsListActivity> recommendationsListActivityMembersInjector;

  private MembersInjector<ErrorActivity> errorActivityMembersInjector;

  private MembersInjector<BarcodeScannerActivity> barcodeScannerActivityMembersInjector;

  private MembersInjector<ProductSearchResultActivity> productSearchResultActivityMembersInjector;

  private MembersInjector<CategoryProductSearchResultActivity> categoryProductSearchResultActivityMembersInjector;

  private MembersInjector<CategoryBrowsingActivity> categoryBrowsingActivityMembersInjector;

  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;

  private MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private MembersInjector<AccountManageActivity> accountManageActivityMembersInjector;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private MembersInjector<RegistrationActivity> registrationActivityMembersInjector;

  private MembersInjector<SingleReviewActivity> singleReviewActivityMembersInjector;

  private MembersInjector<AllReviewsActivity> allReviewsActivityMembersInjector;

  /**
   * It is the only binding sourced from PresentationFragmentModule rather than the parent. It
   * backs getProgressController() and the BonusCardMainFragment, BonusCardDetailFragment and
   * WebFragment injectors.
   */
  private Provider<ProgressController> provideProgressControllerProvider;

  /**
   * The fragment injectors start here. Several fragments take a different ProgressController than
   * the activities do, so check which progress provider an injector receives before changing
   * either binding.
   */
  private MembersInjector<ShopLandingPageFragment> shopLandingPageFragmentMembersInjector;

  private MembersInjector<StoreListFragment> storeListFragmentMembersInjector;

  private MembersInjector<MoreFragment> moreFragmentMembersInjector;

  private MembersInjector<SplashScreenFragment> splashScreenFragmentMembersInjector;

  private MembersInjector<ServerOfflineScreenFragment> serverOfflineScreenFragmentMembersInjector;

  private MembersInjector<BonusCardMainFragment> bonusCardMainFragmentMembersInjector;

  private MembersInjector<BonusCardDashboardFragment> bonusCardDashboardFragmentMembersInjector;

  private MembersInjector<BarcodeScannerFragment> barcodeScannerFragmentMembersInjector;

  private MembersInjector<BonusCardOrderFragment> bonusCardOrderFragmentMembersInjector;

  private MembersInjector<BonusCardOrderSuccessFragment> bonusCardOrderSuccessFragmentMembersInjector;

  private MembersInjector<BonusCardEditFragment> bonusCardEditFragmentMembersInjector;

  private MembersInjector<BonusCardDetailFragment> bonusCardDetailFragmentMembersInjector;

  private MembersInjector<WebFragment> webFragmentMembersInjector;

  private MembersInjector<ConradStoreFragment> conradStoreFragmentMembersInjector;

  private MembersInjector<StoresMapFragment> storesMapFragmentMembersInjector;

  private MembersInjector<CatalogFragment> catalogFragmentMembersInjector;

  private MembersInjector<ProductDetailFragment> productDetailFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<StoresMainFragment> storesMainFragmentMembersInjector;

  private MembersInjector<CartFragment> cartFragmentMembersInjector;

  private MembersInjector<CheckoutFormFragment> checkoutFormFragmentMembersInjector;

  private MembersInjector<AuthenticationFragment> authenticationFragmentMembersInjector;

  private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

  private MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;

  private MembersInjector<AccountManageFragment> accountManageFragmentMembersInjector;

  private MembersInjector<WishListFragment> wishListFragmentMembersInjector;

  private MembersInjector<OrdersListFragment> ordersListFragmentMembersInjector;

  private MembersInjector<StoreSelectionFragment> storeSelectionFragmentMembersInjector;

  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;

  private MembersInjector<CreateReviewFragment> createReviewFragmentMembersInjector;

  private MembersInjector<PreviewReviewFragment> previewReviewFragmentMembersInjector;

  /**
   * The constructor is private; a component exists only through Builder.build(), which has already
   * rejected a missing module or parent. The assert below runs only when Java assertions are
   * enabled, so the real guard is in build().
   */
  private DaggerPresentationFragmentComponent(Builder builder) {
    assert builder != null;
    // The order is required. initialize2 passes provider fields such as getBusProvider, assigned
    // in initialize, into injector factories. Those arguments are read at call time, so running
    // initialize2 first would hand the factories null field values.
    initialize(builder);
    initialize2(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the provider and injector assignments. Splitting the setup
   * into two methods only divides the work; together they assign every field declared above.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each Factory in initialize and initialize2 follows this shape: get() calls one parent getter
    // and stores nothing, so every call asks the parent again, and whether the same instance comes
    // back is decided there. Bus is the most widely shared binding in this class; most activity
    // and fragment injectors and the ViewFactory injector take it.
    this.getBusProvider =
        new Factory<Bus>() {
          // The parent component is copied from the builder once, when the Factory is created.
          // Calling a Builder setter again after build() therefore does not redirect providers
          // already built into this component.
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public Bus get() {
            // If the parent returns null, checkNotNull throws a NullPointerException with this
            // message instead of passing null on to a caller or an injector. The check runs on
            // every get(), not just the first.
            return Preconditions.checkNotNull(
                presentationActivityComponent.getBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // No injector in this class takes ModelMapperWrapper; it reaches callers only through
    // getModelMapperWrapper().
    this.getModelMapperWrapperProvider =
        new Factory<ModelMapperWrapper>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ModelMapperWrapper get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getModelMapperWrapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ModelMapper is taken by the ConradApplication, StoreSelectionActivity,
    // PasswordForgottenActivity, CheckoutActivity and AuthenticationFragment injectors, besides
    // getModelMapper().
    this.getModelMapperProvider =
        new Factory<ModelMapper>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ModelMapper get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getModelMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ObjectMapper feeds no injector here and is reachable only through getObjectMapper().
    this.getObjectMapperProvider =
        new Factory<ObjectMapper>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ObjectMapper get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getObjectMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // OkHttpClient is not passed to any injector in this class; getOkHttpClient() is its only way
    // out.
    this.getOkHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getOkHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The parent getter and this field share the name getBasicAuthProvider. The component method
    // of that name reads this field, so its result also goes through the null check. No injector
    // takes it.
    this.getBasicAuthProvider =
        new Factory<HttpBasicAuthProvider>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public HttpBasicAuthProvider get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getBasicAuthProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Like the basic-auth binding, the user-agent provider is only re-exposed through
    // getUserAgentProvider() and reaches no injector.
    this.getUserAgentProvider =
        new Factory<HttpUserAgentProvider>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public HttpUserAgentProvider get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getUserAgentProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // UrlProvider is the sole dependency of the BonusCardDashboardFragment and SettingsFragment
    // injectors. It is also taken by AuthenticationManagerImpl, the four list and search-result
    // activities, the splash, checkout and registration screens, the shop landing page and More
    // fragments, and the ViewFactory and ConradWebView injectors.
    this.getUrlProvider =
        new Factory<UrlProvider>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public UrlProvider get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getUrlProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ProductService goes to ProductDetailActivity, MainActivity, the six content activities that
    // share the search bar group, the four list and search-result activities, and ViewFactory.
    this.getProductServiceProvider =
        new Factory<ProductService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ProductService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getProductService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // CategoryService is taken by MainActivity, the six content activities, the four list and
    // search-result activities, and CategoryBrowsingActivity, which receives it as its first
    // argument.
    this.getCategoryServiceProvider =
        new Factory<CategoryService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CategoryService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCategoryService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ContentService is taken by AuthenticationManagerImpl, MainActivity, the six content
    // activities, the shop landing page, store, catalog, product detail, authentication and
    // sign-up fragments, and ViewFactory.
    this.getContentServiceProvider =
        new Factory<ContentService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ContentService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getContentService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // No injector here takes CustomerService; it leaves only through getCustomerService().
    this.getCustomerServiceProvider =
        new Factory<CustomerService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CustomerService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCustomerService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // LoggingService is forwarded only through getLoggingService().
    this.getLoggingServiceProvider =
        new Factory<LoggingService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public LoggingService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getLoggingService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ReviewService is taken by the SingleReviewActivity, AllReviewsActivity,
    // ProductDetailFragment and PreviewReviewFragment injectors.
    this.getReviewServiceProvider =
        new Factory<ReviewService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ReviewService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getReviewService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // StoreService goes to ProductDetailActivity, StoreSelectionActivity and ViewFactory. The view
    // subcomponent's getStoreService() also returns it through this same Factory.
    this.getStoreServiceProvider =
        new Factory<StoreService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public StoreService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getStoreService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // CrashReportService is only re-exposed through its getter.
    this.getCrashReportServiceProvider =
        new Factory<CrashReportService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CrashReportService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCrashReportService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // CartService reaches only ViewFactory, inside the view subcomponent. The cart screens and
    // views here take CartServiceManager instead, so changing one does not change the other.
    this.getCartServiceProvider =
        new Factory<CartService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CartService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCartService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AnalyticsService is taken by the ProductDetailActivity, CheckoutActivity,
    // SplashScreenFragment, BonusCardMainFragment, BonusCardEditFragment and
    // BonusCardDetailFragment injectors.
    this.getAnalyticsServiceProvider =
        new Factory<AnalyticsService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AnalyticsService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getAnalyticsService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // BonusCardService goes to BonusCardOrderActivity and to the bonus card main, order and detail
    // fragments.
    this.getBonusCardServiceProvider =
        new Factory<BonusCardService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public BonusCardService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getBonusCardService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // CustomerCardService is taken only by BonusCardMainFragment and BonusCardDetailFragment, in
    // the fourth position of both.
    this.getCustomerCardServiceProvider =
        new Factory<CustomerCardService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CustomerCardService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCustomerCardService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ConfigurationService is distinct from ConfigurationManager further down. It is taken by
    // SettingsActivity, SplashScreenFragment and ServerOfflineScreenFragment, and the manager by
    // many other screens and views.
    this.getConfigurationServiceProvider =
        new Factory<ConfigurationService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ConfigurationService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getConfigurationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AddressSuggestionService is taken by CheckoutActivity and AccountManageActivity.
    this.getAddressSuggestionServiceProvider =
        new Factory<AddressSuggestionService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AddressSuggestionService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getAddressSuggestionService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // SearchSuggestionService reaches MainActivity, the six content activities and the four list
    // and search-result activities, which are the same screens that take SearchViewController.
    this.getSearchSuggestionServiceProvider =
        new Factory<SearchSuggestionService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public SearchSuggestionService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getSearchSuggestionService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // No injector takes CheckoutService; CheckoutActivity receives CheckoutProcessManager instead,
    // so this binding is only re-exposed through getCheckoutService().
    this.getCheckoutServiceProvider =
        new Factory<CheckoutService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CheckoutService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCheckoutService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // FormService is taken by the six content activities, BonusCardOrderActivity,
    // CheckoutActivity, the sign-up, account management and registration fragments, and
    // ConradWebView.
    this.getFormServiceProvider =
        new Factory<FormService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public FormService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getFormService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ConradPayPalService is taken by CheckoutActivity and by DirectPayPalView in the view
    // subcomponent.
    this.getConradPayPalServiceProvider =
        new Factory<ConradPayPalService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ConradPayPalService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getConradPayPalService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // UrlMappingService feeds no injector. ViewFactory and OrderDetailsView take UrlMappingManager
    // instead.
    this.getUrlMappingServiceProvider =
        new Factory<UrlMappingService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public UrlMappingService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getUrlMappingService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AuthenticationService is taken by AuthenticationManagerImpl, MainActivity and
    // CheckoutActivity.
    this.getAuthenticationServiceProvider =
        new Factory<AuthenticationService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AuthenticationService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getAuthenticationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // WarmupService is only re-exposed through getWarmupService().
    this.getWarmupServiceProvider =
        new Factory<WarmupService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public WarmupService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getWarmupService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AccountService is taken by the six content activities, AccountManageActivity,
    // AccountManageFragment and RegistrationFragment.
    this.getAccountServiceProvider =
        new Factory<AccountService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AccountService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // SearchService reaches MainActivity, the four list and search-result activities, and
    // CategoryBrowsingActivity.
    this.getSearchServiceProvider =
        new Factory<SearchService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public SearchService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getSearchService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // FirebaseDBService is taken by the ConradApplication and CheckoutActivity injectors.
    this.getFirebaseDBServiceProvider =
        new Factory<FirebaseDBService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public FirebaseDBService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getFirebaseDBService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The type is RemoteApiServiceFactory, while the parent getter is getRemoteApiService().
    // SplashScreenActivity is its only injector consumer.
    this.getRemoteApiServiceProvider =
        new Factory<RemoteApiServiceFactory>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public RemoteApiServiceFactory get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getRemoteApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // RegistrationService is taken by RegistrationActivity and RegistrationFragment.
    this.getRegistrationServiceProvider =
        new Factory<RegistrationService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public RegistrationService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getRegistrationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // LocaleAwarenessService is only re-exposed through its getter.
    this.getLocaleAwarenessServiceProvider =
        new Factory<LocaleAwarenessService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public LocaleAwarenessService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getLocaleAwarenessService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The type is PAAService, fetched through getPriceAndAvailabilityService(). It and the
    // availability translation service below go to exactly the four list and search-result
    // activities.
    this.getPriceAndAvailabilityServiceProvider =
        new Factory<PAAService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public PAAService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getPriceAndAvailabilityService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AvailabilityTranslationService goes to the same four list and search-result activities as
    // the PAAService binding, right after it in each argument list.
    this.getAvailabilityTranslationServiceProvider =
        new Factory<AvailabilityTranslationService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AvailabilityTranslationService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getAvailabilityTranslationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // I18nService feeds no injector; the screens here take I18nManager instead.
    this.getI18nServiceProvider =
        new Factory<I18nService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public I18nService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getI18nService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // NotificationManager is the Android system type, forwarded from the parent and only
    // re-exposed through getNotificationManager().
    this.getNotificationManagerProvider =
        new Factory<NotificationManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public NotificationManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // LocationService is taken only by StoresMainFragment. StoreListFragment and
    // ConradStoreFragment take LocationHandler instead.
    this.getLocationServiceProvider =
        new Factory<LocationService>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public LocationService get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getLocationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ConradApplication is passed only to AuthenticationManagerImpl, as its first argument.
    this.getConradApplicationProvider =
        new Factory<ConradApplication>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ConradApplication get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getConradApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This plain Application binding is only re-exposed through getApplication().
    this.getApplicationProvider =
        new Factory<Application>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The Volley ImageLoader is only re-exposed through getImageLoader().
    this.getImageLoaderProvider =
        new Factory<ImageLoader>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Picasso is only re-exposed through getPicasso().
    this.getPicassoProvider =
        new Factory<Picasso>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getPicasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The Volley RequestQueue is only re-exposed through getRequestQueue().
    this.getRequestQueueProvider =
        new Factory<RequestQueue>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public RequestQueue get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getRequestQueue(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The LeakCanary RefWatcher is only re-exposed through getRefWatcher().
    this.getRefWatcherProvider =
        new Factory<RefWatcher>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getRefWatcher(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ConfigurationManager is the most common dependency of the view subcomponent, where seven
    // view injectors take it. It also goes to ConradApplication, MainActivity, the six content
    // activities, AuthenticationActivity, and the shop landing page, More, product detail, cart,
    // checkout form, authentication and sign-up fragments.
    this.getConfigurationManagerProvider =
        new Factory<ConfigurationManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ConfigurationManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getConfigurationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DownloadsManager is only re-exposed through getDownloadsManager().
    this.getDownloadsManagerProvider =
        new Factory<DownloadsManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public DownloadsManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getDownloadsManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This AuthenticationManager comes from the parent. Injecting an AuthenticationManagerImpl
    // through inject() below uses a separate injector and does not replace it. Consumers are
    // ConradApplication, MoreFragment, SplashScreenFragment, MyAccountFragment and
    // RegistrationFragment.
    this.getAuthenticationManagerProvider =
        new Factory<AuthenticationManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AuthenticationManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getAuthenticationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The parent getter is named ...Listener but returns SharedPreferencesAuth. Many activities,
    // fragments, AuthenticationManagerImpl, ConradApplication and ProductView take it.
    this.getSharedPreferencesAuthListenerProvider =
        new Factory<SharedPreferencesAuth>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public SharedPreferencesAuth get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getSharedPreferencesAuthListener(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // CartServiceManager goes to the product detail, cart, wish list, orders list and account
    // fragments, and to the RecommendationsBundle, CartView and CartOrderView injectors.
    this.getCartServiceManagerProvider =
        new Factory<CartServiceManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CartServiceManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCartServiceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // UrlMappingManager is used only inside the view subcomponent, by ViewFactory and
    // OrderDetailsView.
    this.getUrlMappingManagerProvider =
        new Factory<UrlMappingManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public UrlMappingManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getUrlMappingManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // WishListManager is taken by ConradApplication, WishListActivity, MyAccountFragment,
    // WishListFragment and ProductView.
    this.getWishListManagerProvider =
        new Factory<WishListManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public WishListManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getWishListManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // OrdersManager is taken by OrdersListActivity, CheckoutActivity, MyAccountFragment and
    // OrdersListFragment.
    this.getOrdersManagerProvider =
        new Factory<OrdersManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public OrdersManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getOrdersManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // StoreManager goes to StoreSelectionActivity, the four list and search-result activities,
    // SplashScreenActivity, and the store list, splash, stores map and store selection fragments.
    this.getStoreManagerProvider =
        new Factory<StoreManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public StoreManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getStoreManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // FingerprintSensorManager is taken only by AuthenticationFragment.
    this.getFingerprintSensorManagerProvider =
        new Factory<FingerprintSensorManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public FingerprintSensorManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getFingerprintSensorManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // SearchTracker is taken by eleven activities: MainActivity, the six content activities and
    // the four list and search-result activities. Each has it as the third argument.
    this.getSearchTrackerProvider =
        new Factory<SearchTracker>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public SearchTracker get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getSearchTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // I18nManager reaches the four list and search-result activities and SplashScreenFragment.
    this.getI18nManagerProvider =
        new Factory<I18nManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public I18nManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getI18nManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // BonusCardManager is taken by MainActivity, BonusCardMainFragment and
    // BonusCardDetailFragment, last in each list.
    this.getBonusCardManagerProvider =
        new Factory<BonusCardManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public BonusCardManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getBonusCardManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // PDPCookieManager is taken only by ProductDetailActivity.
    this.getPDPCookieManagerProvider =
        new Factory<PDPCookieManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public PDPCookieManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getPDPCookieManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // LastSeenItemsManager is taken by ProductDetailActivity, ShopLandingPageFragment and
    // ViewFactory.
    this.getLastSeenItemsManagerProvider =
        new Factory<LastSeenItemsManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public LastSeenItemsManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getLastSeenItemsManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // It must stay below the six factories it reads. Moving it above any of them would pass that
    // field's null value into create, because the argument is read at this moment rather than
    // later.
    this.conradApplicationMembersInjector =
        ConradApplication_MembersInjector.create(
            getAuthenticationManagerProvider,
            getConfigurationManagerProvider,
            getModelMapperProvider,
            getSharedPreferencesAuthListenerProvider,
            getWishListManagerProvider,
            getFirebaseDBServiceProvider);
    // SharedPreferencesStore is only re-exposed through getSharedPreferencesStoreListener().
    this.getSharedPreferencesStoreListenerProvider =
        new Factory<SharedPreferencesStore>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public SharedPreferencesStore get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getSharedPreferencesStoreListener(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getActivityProvider =
        new Factory<AbstractFragmentActivity>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AbstractFragmentActivity get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getActivity(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // PermissionController is the only dependency of BarcodeScannerActivity. It also goes to
    // SplashScreenActivity, AuthenticationActivity, SplashScreenFragment, StoresMapFragment and
    // StoresMainFragment.
    this.getPermissionControllerProvider =
        new Factory<PermissionController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public PermissionController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getPermissionController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // StateHandler is only re-exposed through getStateHandler().
    this.getStateHandlerProvider =
        new Factory<StateHandler>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public StateHandler get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getStateHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The middle-bottom ProgressController reaches no injector; it leaves only through
    // getProgressControllerMiddleBottom().
    this.getProgressControllerMiddleBottomProvider =
        new Factory<ProgressController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ProgressController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getProgressControllerMiddleBottom(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  /**
   * It runs after initialize, because the injector factories at its end take providers from both
   * methods, for example getBusProvider from the first and getToastErrorControllerProvider from
   * this one.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // The toast ErrorController is the one every injector in this class takes, including those in
    // the view subcomponent. Redirecting error display for a screen therefore means changing its
    // injector arguments, not this binding.
    this.getToastErrorControllerProvider =
        new Factory<ErrorController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ErrorController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getToastErrorController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The dialog ErrorController feeds no injector; only getDialogErrorController() returns it.
    this.getDialogErrorControllerProvider =
        new Factory<ErrorController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ErrorController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getDialogErrorController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The snackbar ErrorController is likewise only reachable through
    // getSnackBarErrorController().
    this.getSnackBarErrorControllerProvider =
        new Factory<ErrorController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ErrorController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getSnackBarErrorController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ExceptionHandler is only re-exposed through getExceptionHandler().
    this.getExceptionHandlerProvider =
        new Factory<ExceptionHandler>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ExceptionHandler get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getExceptionHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AppIndexingController is taken by ProductDetailActivity and SplashScreenActivity, first in
    // both lists.
    this.getAppIndexingControllerProvider =
        new Factory<AppIndexingController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public AppIndexingController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getAppIndexingController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // LocationHandler is taken by StoreListFragment and ConradStoreFragment, last in both lists.
    this.getLocationHandlerProvider =
        new Factory<LocationHandler>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public LocationHandler get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getLocationHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The field lacks the Provider suffix, which makes its name clash with the parent getter.
    // TextProvider goes to the wish list and orders list fragments and to the ViewFactory,
    // ProductPriceView, CartSummaryView, RecommendationsBundle, CartView and CartOrderView
    // injectors.
    this.getTextProvider =
        new Factory<TextProvider>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public TextProvider get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getTextProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // CheckoutProcessManager is taken only by CheckoutActivity.
    this.getCheckoutProcessManagerProvider =
        new Factory<CheckoutProcessManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CheckoutProcessManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCheckoutProcessManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The type is CredentialStoreManager, fetched through getCredentialManager(). It is taken by
    // AuthenticationManagerImpl, the splash and authentication activities, MoreFragment and
    // AuthenticationFragment.
    this.getCredentialManagerProvider =
        new Factory<CredentialStoreManager>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public CredentialStoreManager get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getCredentialManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // BarcodeScannerController goes only to BarcodeScannerFragment. BarcodeScannerActivity itself
    // receives just the PermissionController.
    this.getBarcodeScannerControllerProvider =
        new Factory<BarcodeScannerController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public BarcodeScannerController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getBarcodeScannerController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ShadowApplier is the sole dependency of the ProductDescription, Error and SignUp activities
    // and of BonusCardOrderSuccessFragment. ProductSearchResultActivity and
    // CategoryProductSearchResultActivity do not take it, although their sibling list activities
    // do.
    this.getShadowApplierProvider =
        new Factory<ShadowApplier>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ShadowApplier get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getShadowApplier(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // SearchViewController is the first argument for MainActivity, the six content activities and
    // the four list and search-result activities.
    this.getSearchViewControllerProvider =
        new Factory<SearchViewController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public SearchViewController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getSearchViewController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This forwards the parent's getProgressController(), not this component's method of the same
    // name. It is the progress controller most injectors in this class and in the view
    // subcomponent receive.
    this.getProgressControllerProvider =
        new Factory<ProgressController>() {
          private final PresentationActivityComponent presentationActivityComponent =
              builder.presentationActivityComponent;

          @Override
          public ProgressController get() {
            return Preconditions.checkNotNull(
                presentationActivityComponent.getProgressController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Arguments to each create call are positional. Swapping two providers of the same type, such
    // as two ProgressController or ErrorController providers, still compiles, so the order must
    // follow the create signature. AuthenticationManagerImpl takes seven providers.
    this.authenticationManagerImplMembersInjector =
        AuthenticationManagerImpl_MembersInjector.create(
            getConradApplicationProvider,
            getBusProvider,
            getContentServiceProvider,
            getAuthenticationServiceProvider,
            getCredentialManagerProvider,
            getSharedPreferencesAuthListenerProvider,
            getUrlProvider);
    // ProductDetailActivity takes nine providers, with the parent-backed ProgressController second
    // and the toast error controller sixth.
    this.productDetailActivityMembersInjector =
        ProductDetailActivity_MembersInjector.create(
            getAppIndexingControllerProvider,
            getProgressControllerProvider,
            getProductServiceProvider,
            getStoreServiceProvider,
            getBusProvider,
            getToastErrorControllerProvider,
            getPDPCookieManagerProvider,
            getAnalyticsServiceProvider,
            getLastSeenItemsManagerProvider);
    // ProductDescriptionActivity depends only on ShadowApplier.
    this.productDescriptionActivityMembersInjector =
        ProductDescriptionActivity_MembersInjector.create(getShadowApplierProvider);
    // StoreSelectionActivity takes ModelMapper, the parent-backed progress controller,
    // StoreService, StoreManager and Bus.
    this.storeSelectionActivityMembersInjector =
        StoreSelectionActivity_MembersInjector.create(
            getModelMapperProvider,
            getProgressControllerProvider,
            getStoreServiceProvider,
            getStoreManagerProvider,
            getBusProvider);
    // MainActivity's fifteen providers begin with the same three as the content activities below
    // (search view controller, auth preferences, search tracker). After that the order differs:
    // ProductService and Bus come early, and BonusCardManager comes last.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getProductServiceProvider,
            getBusProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getShadowApplierProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getContentServiceProvider,
            getAuthenticationServiceProvider,
            getConfigurationManagerProvider,
            getSearchServiceProvider,
            getBonusCardManagerProvider);
    // These fourteen providers, in exactly this order, are also the full list for OrderActivity
    // and AccountActivity. WishListActivity, OrdersListActivity and PasswordForgottenActivity
    // append one more provider each.
    this.simpleContentActivityMembersInjector =
        SimpleContentActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getContentServiceProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getConfigurationManagerProvider,
            getProductServiceProvider,
            getBusProvider,
            getShadowApplierProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider);
    // The first fourteen match SimpleContentActivity; WishListManager is appended as the
    // fifteenth.
    this.wishListActivityMembersInjector =
        WishListActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getContentServiceProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getConfigurationManagerProvider,
            getProductServiceProvider,
            getBusProvider,
            getShadowApplierProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getWishListManagerProvider);
    // This is the same fourteen-provider prefix, with OrdersManager appended.
    this.ordersListActivityMembersInjector =
        OrdersListActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getContentServiceProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getConfigurationManagerProvider,
            getProductServiceProvider,
            getBusProvider,
            getShadowApplierProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getOrdersManagerProvider);
    // OrderActivity takes the identical fourteen-provider list used for SimpleContentActivity.
    this.orderActivityMembersInjector =
        OrderActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getContentServiceProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getConfigurationManagerProvider,
            getProductServiceProvider,
            getBusProvider,
            getShadowApplierProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider);
    // This is the same prefix, with ModelMapper appended as the fifteenth argument.
    this.passwordForgottenActivityMembersInjector =
        PasswordForgottenActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getContentServiceProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getConfigurationManagerProvider,
            getProductServiceProvider,
            getBusProvider,
            getShadowApplierProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getModelMapperProvider);
    // BonusCardOrderActivity takes no Bus: ShadowApplier, toast errors, parent progress,
    // FormService and BonusCardService.
    this.bonusCardOrderActivityMembersInjector =
        BonusCardOrderActivity_MembersInjector.create(
            getShadowApplierProvider,
            getToastErrorControllerProvider,
            getProgressControllerProvider,
            getFormServiceProvider,
            getBonusCardServiceProvider);
    // SettingsActivity takes ConfigurationService, not ConfigurationManager, plus ShadowApplier,
    // toast errors and Bus.
    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(
            getShadowApplierProvider,
            getToastErrorControllerProvider,
            getConfigurationServiceProvider,
            getBusProvider);
    // ProductListActivity takes sixteen providers; RecommendationsListActivity takes the same list
    // in the same order. ShadowApplier is the sixteenth, after the price and availability pair.
    this.productListActivityMembersInjector =
        ProductListActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getBusProvider,
            getUrlProvider,
            getI18nManagerProvider,
            getProductServiceProvider,
            getSearchServiceProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getStoreManagerProvider,
            getPriceAndAvailabilityServiceProvider,
            getAvailabilityTranslationServiceProvider,
            getShadowApplierProvider);
    // This list is identical to ProductListActivity's, including the trailing ShadowApplier.
    this.recommendationsListActivityMembersInjector =
        RecommendationsListActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getBusProvider,
            getUrlProvider,
            getI18nManagerProvider,
            getProductServiceProvider,
            getSearchServiceProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getStoreManagerProvider,
            getPriceAndAvailabilityServiceProvider,
            getAvailabilityTranslationServiceProvider,
            getShadowApplierProvider);
    // ErrorActivity depends only on ShadowApplier.
    this.errorActivityMembersInjector =
        ErrorActivity_MembersInjector.create(getShadowApplierProvider);
    // BarcodeScannerActivity depends only on PermissionController.
    this.barcodeScannerActivityMembersInjector =
        BarcodeScannerActivity_MembersInjector.create(getPermissionControllerProvider);
    // This is ProductListActivity's list minus the final ShadowApplier, so fifteen providers;
    // CategoryProductSearchResultActivity uses the same fifteen.
    this.productSearchResultActivityMembersInjector =
        ProductSearchResultActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getBusProvider,
            getUrlProvider,
            getI18nManagerProvider,
            getProductServiceProvider,
            getSearchServiceProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getStoreManagerProvider,
            getPriceAndAvailabilityServiceProvider,
            getAvailabilityTranslationServiceProvider);
    // This is the same fifteen providers as ProductSearchResultActivity.
    this.categoryProductSearchResultActivityMembersInjector =
        CategoryProductSearchResultActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getBusProvider,
            getUrlProvider,
            getI18nManagerProvider,
            getProductServiceProvider,
            getSearchServiceProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getStoreManagerProvider,
            getPriceAndAvailabilityServiceProvider,
            getAvailabilityTranslationServiceProvider);
    // CategoryBrowsingActivity takes five providers and none of the search bar group.
    this.categoryBrowsingActivityMembersInjector =
        CategoryBrowsingActivity_MembersInjector.create(
            getCategoryServiceProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getBusProvider,
            getSearchServiceProvider);
    // SplashScreenActivity is the only consumer of the remote API service factory, seventh of its
    // eight providers.
    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(
            getAppIndexingControllerProvider,
            getUrlProvider,
            getPermissionControllerProvider,
            getCredentialManagerProvider,
            getSharedPreferencesAuthListenerProvider,
            getToastErrorControllerProvider,
            getRemoteApiServiceProvider,
            getStoreManagerProvider);
    // CheckoutActivity takes fourteen providers, none from the search bar group.
    // FirebaseDBService, OrdersManager, CheckoutProcessManager and the payment service appear here
    // together.
    this.checkoutActivityMembersInjector =
        CheckoutActivity_MembersInjector.create(
            getBusProvider,
            getAnalyticsServiceProvider,
            getFirebaseDBServiceProvider,
            getOrdersManagerProvider,
            getCheckoutProcessManagerProvider,
            getAuthenticationServiceProvider,
            getFormServiceProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getShadowApplierProvider,
            getModelMapperProvider,
            getUrlProvider,
            getAddressSuggestionServiceProvider,
            getConradPayPalServiceProvider);
    // AuthenticationActivity takes seven providers, with ConfigurationManager first and the auth
    // preferences last.
    this.authenticationActivityMembersInjector =
        AuthenticationActivity_MembersInjector.create(
            getConfigurationManagerProvider,
            getCredentialManagerProvider,
            getProgressControllerProvider,
            getPermissionControllerProvider,
            getToastErrorControllerProvider,
            getShadowApplierProvider,
            getSharedPreferencesAuthListenerProvider);
    // SignUpActivity depends only on ShadowApplier; the sign-up fragment carries the form
    // dependencies.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(getShadowApplierProvider);
    // AccountManageActivity takes six providers, starting with AddressSuggestionService.
    this.accountManageActivityMembersInjector =
        AccountManageActivity_MembersInjector.create(
            getAddressSuggestionServiceProvider,
            getShadowApplierProvider,
            getAccountServiceProvider,
            getToastErrorControllerProvider,
            getBusProvider,
            getProgressControllerProvider);
    // AccountActivity takes the same fourteen-provider list as SimpleContentActivity and
    // OrderActivity.
    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(
            getSearchViewControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getSearchTrackerProvider,
            getSearchSuggestionServiceProvider,
            getCategoryServiceProvider,
            getContentServiceProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getConfigurationManagerProvider,
            getProductServiceProvider,
            getBusProvider,
            getShadowApplierProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider);
    // RegistrationActivity takes ShadowApplier, toast errors and RegistrationService.
    this.registrationActivityMembersInjector =
        RegistrationActivity_MembersInjector.create(
            getShadowApplierProvider,
            getToastErrorControllerProvider,
            getRegistrationServiceProvider);
    // SingleReviewActivity and AllReviewsActivity take the same four providers in different
    // orders. Here Bus is first; in AllReviewsActivity the progress controller is first. This
    // shows why the lists cannot be copied between screens.
    this.singleReviewActivityMembersInjector =
        SingleReviewActivity_MembersInjector.create(
            getBusProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getReviewServiceProvider);
    // AllReviewsActivity's order is progress, toast errors, Bus, ReviewService.
    this.allReviewsActivityMembersInjector =
        AllReviewsActivity_MembersInjector.create(
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getBusProvider,
            getReviewServiceProvider);
    // The module's progress controller factory is built here, before BonusCardMainFragment, the
    // first injector that needs it. build() has already ensured presentationFragmentModule is not
    // null.
    this.provideProgressControllerProvider =
        PresentationFragmentModule_ProvideProgressControllerFactory.create(
            builder.presentationFragmentModule);
    // ShopLandingPageFragment takes six providers, beginning with ContentService.
    this.shopLandingPageFragmentMembersInjector =
        ShopLandingPageFragment_MembersInjector.create(
            getContentServiceProvider,
            getUrlProvider,
            getToastErrorControllerProvider,
            getLastSeenItemsManagerProvider,
            getConfigurationManagerProvider,
            getBusProvider);
    // StoreListFragment takes Bus, StoreManager, toast errors and LocationHandler.
    this.storeListFragmentMembersInjector =
        StoreListFragment_MembersInjector.create(
            getBusProvider,
            getStoreManagerProvider,
            getToastErrorControllerProvider,
            getLocationHandlerProvider);
    // MoreFragment takes seven providers, including both the credential store manager and the
    // parent's AuthenticationManager.
    this.moreFragmentMembersInjector =
        MoreFragment_MembersInjector.create(
            getBusProvider,
            getUrlProvider,
            getCredentialManagerProvider,
            getAuthenticationManagerProvider,
            getProgressControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getConfigurationManagerProvider);
    // SplashScreenFragment takes seven providers, starting with ConfigurationService and ending
    // with Bus.
    this.splashScreenFragmentMembersInjector =
        SplashScreenFragment_MembersInjector.create(
            getConfigurationServiceProvider,
            getPermissionControllerProvider,
            getAuthenticationManagerProvider,
            getAnalyticsServiceProvider,
            getStoreManagerProvider,
            getI18nManagerProvider,
            getBusProvider);
    // ServerOfflineScreenFragment takes only ConfigurationService and Bus.
    this.serverOfflineScreenFragmentMembersInjector =
        ServerOfflineScreenFragment_MembersInjector.create(
            getConfigurationServiceProvider, getBusProvider);
    // BonusCardMainFragment takes the module's progress controller as its first argument, whereas
    // BonusCardOrderFragment below takes the parent-backed one.
    this.bonusCardMainFragmentMembersInjector =
        BonusCardMainFragment_MembersInjector.create(
            provideProgressControllerProvider,
            getBusProvider,
            getBonusCardServiceProvider,
            getCustomerCardServiceProvider,
            getToastErrorControllerProvider,
            getAnalyticsServiceProvider,
            getBonusCardManagerProvider);
    // BonusCardDashboardFragment depends only on UrlProvider.
    this.bonusCardDashboardFragmentMembersInjector =
        BonusCardDashboardFragment_MembersInjector.create(getUrlProvider);
    // BarcodeScannerFragment takes ShadowApplier and BarcodeScannerController.
    this.barcodeScannerFragmentMembersInjector =
        BarcodeScannerFragment_MembersInjector.create(
            getShadowApplierProvider, getBarcodeScannerControllerProvider);
    // BonusCardOrderFragment takes the parent-backed progress controller, third of four providers.
    this.bonusCardOrderFragmentMembersInjector =
        BonusCardOrderFragment_MembersInjector.create(
            getBusProvider,
            getToastErrorControllerProvider,
            getProgressControllerProvider,
            getBonusCardServiceProvider);
    // BonusCardOrderSuccessFragment depends only on ShadowApplier.
    this.bonusCardOrderSuccessFragmentMembersInjector =
        BonusCardOrderSuccessFragment_MembersInjector.create(getShadowApplierProvider);
    // BonusCardEditFragment takes ShadowApplier and AnalyticsService. BonusCardEditActivity itself
    // gets a no-op injector.
    this.bonusCardEditFragmentMembersInjector =
        BonusCardEditFragment_MembersInjector.create(
            getShadowApplierProvider, getAnalyticsServiceProvider);
    // BonusCardDetailFragment takes the same seven providers as BonusCardMainFragment, but
    // AnalyticsService and the toast error controller are in swapped positions: fifth and sixth
    // here, sixth and fifth there.
    this.bonusCardDetailFragmentMembersInjector =
        BonusCardDetailFragment_MembersInjector.create(
            provideProgressControllerProvider,
            getBusProvider,
            getBonusCardServiceProvider,
            getCustomerCardServiceProvider,
            getAnalyticsServiceProvider,
            getToastErrorControllerProvider,
            getBonusCardManagerProvider);
    // WebFragment's only dependency is the module's progress controller. WebActivity gets a no-op
    // injector.
    this.webFragmentMembersInjector =
        WebFragment_MembersInjector.create(provideProgressControllerProvider);
    // ConradStoreFragment takes five providers, ending with LocationHandler.
    this.conradStoreFragmentMembersInjector =
        ConradStoreFragment_MembersInjector.create(
            getShadowApplierProvider,
            getContentServiceProvider,
            getToastErrorControllerProvider,
            getBusProvider,
            getLocationHandlerProvider);
    // StoresMapFragment takes StoreManager, PermissionController, toast errors and Bus.
    this.storesMapFragmentMembersInjector =
        StoresMapFragment_MembersInjector.create(
            getStoreManagerProvider,
            getPermissionControllerProvider,
            getToastErrorControllerProvider,
            getBusProvider);
    // CatalogFragment takes ContentService, Bus and toast errors.
    this.catalogFragmentMembersInjector =
        CatalogFragment_MembersInjector.create(
            getContentServiceProvider, getBusProvider, getToastErrorControllerProvider);
    // ProductDetailFragment takes seven providers, including the parent-backed progress
    // controller, CartServiceManager and ReviewService.
    this.productDetailFragmentMembersInjector =
        ProductDetailFragment_MembersInjector.create(
            getBusProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getContentServiceProvider,
            getCartServiceManagerProvider,
            getConfigurationManagerProvider,
            getReviewServiceProvider);
    // SettingsFragment depends only on UrlProvider.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(getUrlProvider);
    // StoresMainFragment is the only consumer of LocationService.
    this.storesMainFragmentMembersInjector =
        StoresMainFragment_MembersInjector.create(
            getBusProvider,
            getToastErrorControllerProvider,
            getLocationServiceProvider,
            getPermissionControllerProvider);
    // CartFragment takes toast errors, CartServiceManager and ConfigurationManager.
    this.cartFragmentMembersInjector =
        CartFragment_MembersInjector.create(
            getToastErrorControllerProvider,
            getCartServiceManagerProvider,
            getConfigurationManagerProvider);
    // CheckoutFormFragment takes ConfigurationManager and toast errors.
    this.checkoutFormFragmentMembersInjector =
        CheckoutFormFragment_MembersInjector.create(
            getConfigurationManagerProvider, getToastErrorControllerProvider);
    // AuthenticationFragment takes eight providers and is the only consumer of
    // FingerprintSensorManager.
    this.authenticationFragmentMembersInjector =
        AuthenticationFragment_MembersInjector.create(
            getBusProvider,
            getContentServiceProvider,
            getConfigurationManagerProvider,
            getCredentialManagerProvider,
            getToastErrorControllerProvider,
            getFingerprintSensorManagerProvider,
            getModelMapperProvider,
            getSharedPreferencesAuthListenerProvider);
    // SignUpFragment takes six providers, starting with ConfigurationManager.
    this.signUpFragmentMembersInjector =
        SignUpFragment_MembersInjector.create(
            getConfigurationManagerProvider,
            getContentServiceProvider,
            getFormServiceProvider,
            getBusProvider,
            getToastErrorControllerProvider,
            getProgressControllerProvider);
    // MyAccountFragment takes seven providers, combining the parent AuthenticationManager with the
    // orders and wish list managers.
    this.myAccountFragmentMembersInjector =
        MyAccountFragment_MembersInjector.create(
            getAuthenticationManagerProvider,
            getBusProvider,
            getToastErrorControllerProvider,
            getOrdersManagerProvider,
            getProgressControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getWishListManagerProvider);
    // AccountManageFragment takes six providers, ending with the auth preferences.
    this.accountManageFragmentMembersInjector =
        AccountManageFragment_MembersInjector.create(
            getBusProvider,
            getToastErrorControllerProvider,
            getProgressControllerProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getSharedPreferencesAuthListenerProvider);
    // WishListFragment and OrdersListFragment take six providers of matching roles. Here
    // CartServiceManager comes before Bus; in OrdersListFragment the two are reversed.
    this.wishListFragmentMembersInjector =
        WishListFragment_MembersInjector.create(
            getTextProvider,
            getWishListManagerProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getCartServiceManagerProvider,
            getBusProvider);
    // OrdersManager fills the second slot that WishListManager takes in WishListFragment; Bus
    // comes fifth and CartServiceManager sixth.
    this.ordersListFragmentMembersInjector =
        OrdersListFragment_MembersInjector.create(
            getTextProvider,
            getOrdersManagerProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getBusProvider,
            getCartServiceManagerProvider);
    // StoreSelectionFragment depends only on StoreManager.
    this.storeSelectionFragmentMembersInjector =
        StoreSelectionFragment_MembersInjector.create(getStoreManagerProvider);
    // AccountFragment takes only the auth preferences and CartServiceManager.
    this.accountFragmentMembersInjector =
        AccountFragment_MembersInjector.create(
            getSharedPreferencesAuthListenerProvider, getCartServiceManagerProvider);
    // RegistrationFragment takes nine providers, with UrlProvider last.
    this.registrationFragmentMembersInjector =
        RegistrationFragment_MembersInjector.create(
            getBusProvider,
            getFormServiceProvider,
            getAccountServiceProvider,
            getRegistrationServiceProvider,
            getProgressControllerProvider,
            getToastErrorControllerProvider,
            getSharedPreferencesAuthListenerProvider,
            getAuthenticationManagerProvider,
            getUrlProvider);
    // CreateReviewFragment depends only on toast errors, while CreateReviewActivity gets a no-op
    // injector.
    this.createReviewFragmentMembersInjector =
        CreateReviewFragment_MembersInjector.create(getToastErrorControllerProvider);
    // PreviewReviewFragment takes ReviewService, toast errors and Bus.
    this.previewReviewFragmentMembersInjector =
        PreviewReviewFragment_MembersInjector.create(
            getReviewServiceProvider, getToastErrorControllerProvider, getBusProvider);
  }

  /**
   * Each getter from here on returns its provider's get(), which calls the parent again each time
   * and applies the null check. Repeated calls yield the same object only if the parent returns
   * it.
   */
  @Override
  public Bus getBus() {
    return getBusProvider.get();
  }

  @Override
  public ModelMapperWrapper getModelMapperWrapper() {
    return getModelMapperWrapperProvider.get();
  }

  @Override
  public ModelMapper getModelMapper() {
    return getModelMapperProvider.get();
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return getObjectMapperProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return getOkHttpClientProvider.get();
  }

  /**
   * This reads this class's Factory field of the same name, not the parent directly, so a null
   * from the parent becomes a NullPointerException here.
   */
  @Override
  public HttpBasicAuthProvider getBasicAuthProvider() {
    return getBasicAuthProvider.get();
  }

  @Override
  public HttpUserAgentProvider getUserAgentProvider() {
    return getUserAgentProvider.get();
  }

  @Override
  public UrlProvider getUrlProvider() {
    return getUrlProvider.get();
  }

  @Override
  public ProductService getProductService() {
    return getProductServiceProvider.get();
  }

  @Override
  public CategoryService getCategoryService() {
    return getCategoryServiceProvider.get();
  }

  @Override
  public ContentService getContentService() {
    return getContentServiceProvider.get();
  }

  @Override
  public CustomerService getCustomerService() {
    return getCustomerServiceProvider.get();
  }

  @Override
  public LoggingService getLoggingService() {
    return getLoggingServiceProvider.get();
  }

  @Override
  public ReviewService getReviewService() {
    return getReviewServiceProvider.get();
  }

  @Override
  public StoreService getStoreService() {
    return getStoreServiceProvider.get();
  }

  @Override
  public CrashReportService getCrashReportService() {
    return getCrashReportServiceProvider.get();
  }

  @Override
  public CartService getCartService() {
    return getCartServiceProvider.get();
  }

  @Override
  public AnalyticsService getAnalyticsService() {
    return getAnalyticsServiceProvider.get();
  }

  @Override
  public BonusCardService getBonusCardService() {
    return getBonusCardServiceProvider.get();
  }

  @Override
  public CustomerCardService getCustomerCardService() {
    return getCustomerCardServiceProvider.get();
  }

  @Override
  public ConfigurationService getConfigurationService() {
    return getConfigurationServiceProvider.get();
  }

  @Override
  public AddressSuggestionService getAddressSuggestionService() {
    return getAddressSuggestionServiceProvider.get();
  }

  @Override
  public SearchSuggestionService getSearchSuggestionService() {
    return getSearchSuggestionServiceProvider.get();
  }

  @Override
  public CheckoutService getCheckoutService() {
    return getCheckoutServiceProvider.get();
  }

  @Override
  public FormService getFormService() {
    return getFormServiceProvider.get();
  }

  @Override
  public ConradPayPalService getConradPayPalService() {
    return getConradPayPalServiceProvider.get();
  }

  @Override
  public UrlMappingService getUrlMappingService() {
    return getUrlMappingServiceProvider.get();
  }

  @Override
  public AuthenticationService getAuthenticationService() {
    return getAuthenticationServiceProvider.get();
  }

  @Override
  public WarmupService getWarmupService() {
    return getWarmupServiceProvider.get();
  }

  @Override
  public AccountService getAccountService() {
    return getAccountServiceProvider.get();
  }

  @Override
  public SearchService getSearchService() {
    return getSearchServiceProvider.get();
  }

  @Override
  public FirebaseDBService getFirebaseDBService() {
    return getFirebaseDBServiceProvider.get();
  }

  /**
   * The method name omits Factory, but the returned type is RemoteApiServiceFactory.
   */
  @Override
  public RemoteApiServiceFactory getRemoteApiService() {
    return getRemoteApiServiceProvider.get();
  }

  @Override
  public RegistrationService getRegistrationService() {
    return getRegistrationServiceProvider.get();
  }

  @Override
  public LocaleAwarenessService getLocaleAwarenessService() {
    return getLocaleAwarenessServiceProvider.get();
  }

  @Override
  public PAAService getPriceAndAvailabilityService() {
    return getPriceAndAvailabilityServiceProvider.get();
  }

  @Override
  public AvailabilityTranslationService getAvailabilityTranslationService() {
    return getAvailabilityTranslationServiceProvider.get();
  }

  @Override
  public I18nService getI18nService() {
    return getI18nServiceProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return getNotificationManagerProvider.get();
  }

  @Override
  public LocationService getLocationService() {
    return getLocationServiceProvider.get();
  }

  /**
   * The concrete application type comes from its own parent getter, separate from getApplication()
   * below.
   */
  @Override
  public ConradApplication getConradApplication() {
    return getConradApplicationProvider.get();
  }

  @Override
  public Application getApplication() {
    return getApplicationProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return getImageLoaderProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return getPicassoProvider.get();
  }

  @Override
  public RequestQueue getRequestQueue() {
    return getRequestQueueProvider.get();
  }

  @Override
  public RefWatcher getRefWatcher() {
    return getRefWatcherProvider.get();
  }

  @Override
  public ConfigurationManager getConfigurationManager() {
    return getConfigurationManagerProvider.get();
  }

  @Override
  public DownloadsManager getDownloadsManager() {
    return getDownloadsManagerProvider.get();
  }

  @Override
  public AuthenticationManager getAuthenticationManager() {
    return getAuthenticationManagerProvider.get();
  }

  @Override
  public SharedPreferencesAuth getSharedPreferencesAuthListener() {
    return getSharedPreferencesAuthListenerProvider.get();
  }

  @Override
  public CartServiceManager getCartServiceManager() {
    return getCartServiceManagerProvider.get();
  }

  @Override
  public UrlMappingManager getUrlMappingManager() {
    return getUrlMappingManagerProvider.get();
  }

  @Override
  public WishListManager getWishListManager() {
    return getWishListManagerProvider.get();
  }

  @Override
  public OrdersManager getOrdersManager() {
    return getOrdersManagerProvider.get();
  }

  @Override
  public StoreManager getStoreManager() {
    return getStoreManagerProvider.get();
  }

  @Override
  public FingerprintSensorManager getFingerprintSensorManager() {
    return getFingerprintSensorManagerProvider.get();
  }

  @Override
  public SearchTracker getSearchTracker() {
    return getSearchTrackerProvider.get();
  }

  @Override
  public I18nManager getI18nManager() {
    return getI18nManagerProvider.get();
  }

  @Override
  public BonusCardManager getBonusCardManager() {
    return getBonusCardManagerProvider.get();
  }

  @Override
  public PDPCookieManager getPDPCookieManager() {
    return getPDPCookieManagerProvider.get();
  }

  @Override
  public LastSeenItemsManager getLastSeenItemsManager() {
    return getLastSeenItemsManagerProvider.get();
  }

  /**
   * Injecting the application uses the injector built in initialize, with the six providers listed
   * there.
   */
  @Override
  public void inject(ConradApplication conradApplication) {
    conradApplicationMembersInjector.injectMembers(conradApplication);
  }

  @Override
  public SharedPreferencesStore getSharedPreferencesStoreListener() {
    return getSharedPreferencesStoreListenerProvider.get();
  }

  /**
   * The returned activity is whatever the parent's getActivity() gives at call time, typed as
   * AbstractFragmentActivity.
   */
  @Override
  public AbstractFragmentActivity getActivity() {
    return getActivityProvider.get();
  }

  @Override
  public PermissionController getPermissionController() {
    return getPermissionControllerProvider.get();
  }

  @Override
  public StateHandler getStateHandler() {
    return getStateHandlerProvider.get();
  }

  /**
   * This is the only path out for the middle-bottom progress controller.
   */
  @Override
  public ProgressController getProgressControllerMiddleBottom() {
    return getProgressControllerMiddleBottomProvider.get();
  }

  /**
   * Of the three error controllers, this toast one is also the one handed to every injector.
   */
  @Override
  public ErrorController getToastErrorController() {
    return getToastErrorControllerProvider.get();
  }

  @Override
  public ErrorController getDialogErrorController() {
    return getDialogErrorControllerProvider.get();
  }

  @Override
  public ErrorController getSnackBarErrorController() {
    return getSnackBarErrorControllerProvider.get();
  }

  @Override
  public ExceptionHandler getExceptionHandler() {
    return getExceptionHandlerProvider.get();
  }

  @Override
  public AppIndexingController getAppIndexingController() {
    return getAppIndexingControllerProvider.get();
  }

  @Override
  public LocationHandler getLocationHandler() {
    return getLocationHandlerProvider.get();
  }

  /**
   * The method and the field share the name getTextProvider; the field is the Factory, and this
   * returns its product.
   */
  @Override
  public TextProvider getTextProvider() {
    return getTextProvider.get();
  }

  @Override
  public CheckoutProcessManager getCheckoutProcessManager() {
    return getCheckoutProcessManagerProvider.get();
  }

  /**
   * The method name says CredentialManager, while the type is CredentialStoreManager.
   */
  @Override
  public CredentialStoreManager getCredentialManager() {
    return getCredentialManagerProvider.get();
  }

  @Override
  public BarcodeScannerController getBarcodeScannerController() {
    return getBarcodeScannerControllerProvider.get();
  }

  @Override
  public ShadowApplier getShadowApplier() {
    return getShadowApplierProvider.get();
  }

  @Override
  public SearchViewController getSearchViewController() {
    return getSearchViewControllerProvider.get();
  }

  /**
   * This injects an AuthenticationManagerImpl instance with the seven providers given in
   * initialize2. It does not touch the AuthenticationManager binding taken from the parent.
   */
  @Override
  public void inject(AuthenticationManagerImpl authenticationManager) {
    authenticationManagerImplMembersInjector.injectMembers(authenticationManager);
  }

  /**
   * The inject overloads that follow each run the injector prepared for that type. Overload
   * resolution picks the method by the argument's static type, so a subclass passed as its parent
   * type gets the parent type's injector.
   */
  @Override
  public void inject(ProductDetailActivity activity) {
    productDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductDescriptionActivity activity) {
    productDescriptionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreSelectionActivity activity) {
    storeSelectionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CreateReviewActivity has no injector field. noOp() returns an injector that does nothing, so
   * this call leaves the activity unchanged.
   */
  @Override
  public void inject(CreateReviewActivity activity) {
    MembersInjectors.<CreateReviewActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SimpleContentActivity activity) {
    simpleContentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WishListActivity activity) {
    wishListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrdersListActivity activity) {
    ordersListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderActivity activity) {
    orderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PasswordForgottenActivity activity) {
    passwordForgottenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BonusCardOrderActivity activity) {
    bonusCardOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * BonusCardEditActivity receives nothing through this call; BonusCardEditFragment has its own
   * injector.
   */
  @Override
  public void inject(BonusCardEditActivity activity) {
    MembersInjectors.<BonusCardEditActivity>noOp().injectMembers(activity);
  }

  /**
   * WebActivity also gets a no-op; WebFragment receives the module's progress controller through
   * its own injector.
   */
  @Override
  public void inject(WebActivity activity) {
    MembersInjectors.<WebActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductListActivity activity) {
    productListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecommendationsListActivity activity) {
    recommendationsListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ErrorActivity activity) {
    errorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BarcodeScannerActivity activity) {
    barcodeScannerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * AppShutdownScreenActivity has no injected members, so nothing is set.
   */
  @Override
  public void inject(AppShutdownScreenActivity activity) {
    MembersInjectors.<AppShutdownScreenActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ProductSearchResultActivity activity) {
    productSearchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CategoryProductSearchResultActivity activity) {
    categoryProductSearchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CategoryBrowsingActivity activity) {
    categoryBrowsingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    splashScreenActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ServerOfflineScreenActivity gets a no-op, while ServerOfflineScreenFragment receives
   * ConfigurationService and Bus.
   */
  @Override
  public void inject(ServerOfflineScreenActivity activity) {
    MembersInjectors.<ServerOfflineScreenActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(CheckoutActivity activity) {
    checkoutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    authenticationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountManageActivity activity) {
    accountManageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountActivity activity) {
    accountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegistrationActivity activity) {
    registrationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SingleReviewActivity activity) {
    singleReviewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AllReviewsActivity activity) {
    allReviewsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * This is the one getter served by the module rather than the parent. It returns
   * provideProgressControllerProvider, not the parent-backed getProgressControllerProvider that
   * most injectors receive, so callers of this method may see a different controller than those
   * injected screens.
   */
  @Override
  public ProgressController getProgressController() {
    return provideProgressControllerProvider.get();
  }

  @Override
  public void inject(ShopLandingPageFragment fragment) {
    shopLandingPageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StoreListFragment fragment) {
    storeListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ImageFragment has no injector field, so this call changes nothing on the fragment.
   */
  @Override
  public void inject(ImageFragment fragment) {
    MembersInjectors.<ImageFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MoreFragment fragment) {
    moreFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SplashScreenFragment fragment) {
    splashScreenFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ServerOfflineScreenFragment fragment) {
    serverOfflineScreenFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusCardMainFragment fragment) {
    bonusCardMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusCardDashboardFragment fragment) {
    bonusCardDashboardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BarcodeScannerFragment fragment) {
    barcodeScannerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusCardOrderFragment fragment) {
    bonusCardOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusCardOrderSuccessFragment fragment) {
    bonusCardOrderSuccessFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusCardEditFragment fragment) {
    bonusCardEditFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusCardDetailFragment fragment) {
    bonusCardDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebFragment fragment) {
    webFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConradStoreFragment fragment) {
    conradStoreFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StoresMapFragment fragment) {
    storesMapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CatalogFragment fragment) {
    catalogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProductDetailFragment fragment) {
    productDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ImageFullScreenFragment likewise gets a no-op injector.
   */
  @Override
  public void inject(ImageFullScreenFragment fragment) {
    MembersInjectors.<ImageFullScreenFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(StoresMainFragment fragment) {
    storesMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CartFragment fragment) {
    cartFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CheckoutFormFragment fragment) {
    checkoutFormFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AuthenticationFragment fragment) {
    authenticationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignUpFragment fragment) {
    signUpFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyAccountFragment fragment) {
    myAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AccountManageFragment fragment) {
    accountManageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WishListFragment fragment) {
    wishListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrdersListFragment fragment) {
    ordersListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StoreSelectionFragment fragment) {
    storeSelectionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AccountFragment fragment) {
    accountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegistrationFragment fragment) {
    registrationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SingleReviewFragment gets a no-op, while SingleReviewActivity receives four providers.
   */
  @Override
  public void inject(SingleReviewFragment fragment) {
    MembersInjectors.<SingleReviewFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(CreateReviewFragment fragment) {
    createReviewFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PreviewReviewFragment fragment) {
    previewReviewFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each call creates a new view subcomponent and rebuilds its twelve injectors. The instances are
   * not cached here, so callers that inject many views may want to hold on to one.
   */
  @Override
  public PresentationViewSubComponent getPresentationViewSubComponent() {
    return new PresentationViewSubComponentImpl();
  }

  /**
   * Both inputs are required. The setters reject null right away, and build() rejects an input
   * that was never set, so a component never starts with a missing parent or module.
   */
  public static final class Builder {
    private PresentationFragmentModule presentationFragmentModule;

    private PresentationActivityComponent presentationActivityComponent;

    /**
     * The private constructor means a Builder can only be obtained through
     * DaggerPresentationFragmentComponent.builder().
     */
    private Builder() {}

    /**
     * The module is checked before the parent. With neither set, the message names
     * PresentationFragmentModule, built as the canonical class name followed by " must be set".
     * Calling build() twice on one Builder yields two separate components sharing the same inputs.
     */
    public PresentationFragmentComponent build() {
      // The module is needed for provideProgressControllerProvider in initialize2; without this
      // check the module factory would be created from null.
      if (presentationFragmentModule == null) {
        throw new IllegalStateException(
            PresentationFragmentModule.class.getCanonicalName() + " must be set");
      }
      // Every Factory created in initialize and initialize2 copies this reference, so it must be
      // present before construction starts.
      if (presentationActivityComponent == null) {
        throw new IllegalStateException(
            PresentationActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPresentationFragmentComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException for a null module here, before build() is
     * reached. A later call replaces the earlier value.
     */
    public Builder presentationFragmentModule(PresentationFragmentModule presentationFragmentModule) {
      this.presentationFragmentModule = Preconditions.checkNotNull(presentationFragmentModule);
      return this;
    }

    /**
     * A null parent is rejected here the same way. Components already built keep the parent they
     * copied, so resetting it only affects later build() calls.
     */
    public Builder presentationActivityComponent(
        PresentationActivityComponent presentationActivityComponent) {
      this.presentationActivityComponent = Preconditions.checkNotNull(presentationActivityComponent);
      return this;
    }
  }

  /**
   * Being a non-static inner class, it reads the outer component's provider fields directly. It
   * can only be created through getPresentationViewSubComponent(), after the outer constructor has
   * assigned them.
   */
  private final class PresentationViewSubComponentImpl
      implements PresentationViewSubComponent {
    /**
     * Every injector field here is set once in initialize() and read only by the matching inject
     * overload. FormViewFactory, ExpandableLinearLayout and CheckoutDetailsView have no field and
     * get no-op injectors.
     */
    private MembersInjector<ViewFactory> viewFactoryMembersInjector;

    private MembersInjector<ProductPriceView> productPriceViewMembersInjector;

    private MembersInjector<CartSummaryView> cartSummaryViewMembersInjector;

    private MembersInjector<ProductInfoView> productInfoViewMembersInjector;

    private MembersInjector<ProductView> productViewMembersInjector;

    private MembersInjector<RecommendationsBundle> recommendationsBundleMembersInjector;

    private MembersInjector<ConradWebView> conradWebViewMembersInjector;

    private MembersInjector<CartView> cartViewMembersInjector;

    private MembersInjector<DirectPayPalView> directPayPalViewMembersInjector;

    private MembersInjector<CartOrderView> cartOrderViewMembersInjector;

    private MembersInjector<OrderDetailsView> orderDetailsViewMembersInjector;

    private MembersInjector<StoreAdapter> storeAdapterMembersInjector;

    /**
     * The injectors are built during construction, so each new instance pays the setup cost for
     * all twelve, even if only one view is injected.
     */
    private PresentationViewSubComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // ViewFactory takes twelve providers, more than any other view. It is the only view consumer
      // of CartService, LastSeenItemsManager and StoreService, and it takes the parent-backed
      // progress controller first.
      this.viewFactoryMembersInjector =
          ViewFactory_MembersInjector.create(
              getProgressControllerProvider,
              getUrlProvider,
              getStoreServiceProvider,
              getProductServiceProvider,
              getConfigurationManagerProvider,
              getTextProvider,
              getContentServiceProvider,
              getCartServiceProvider,
              getToastErrorControllerProvider,
              getLastSeenItemsManagerProvider,
              getUrlMappingManagerProvider,
              getBusProvider);
      // ProductPriceView takes ConfigurationManager and TextProvider.
      this.productPriceViewMembersInjector =
          ProductPriceView_MembersInjector.create(
              getConfigurationManagerProvider, getTextProvider);
      // CartSummaryView depends only on TextProvider.
      this.cartSummaryViewMembersInjector =
          CartSummaryView_MembersInjector.create(getTextProvider);
      // ProductInfoView depends only on ConfigurationManager.
      this.productInfoViewMembersInjector =
          ProductInfoView_MembersInjector.create(getConfigurationManagerProvider);
      // ProductView takes toast errors, the auth preferences, WishListManager and the
      // parent-backed progress controller.
      this.productViewMembersInjector =
          ProductView_MembersInjector.create(
              getToastErrorControllerProvider,
              getSharedPreferencesAuthListenerProvider,
              getWishListManagerProvider,
              getProgressControllerProvider);
      // RecommendationsBundle takes five providers, including CartServiceManager, which it shares
      // with CartView and CartOrderView.
      this.recommendationsBundleMembersInjector =
          RecommendationsBundle_MembersInjector.create(
              getProgressControllerProvider,
              getConfigurationManagerProvider,
              getToastErrorControllerProvider,
              getCartServiceManagerProvider,
              getTextProvider);
      // ConradWebView takes FormService, UrlProvider, the parent-backed progress controller and
      // toast errors.
      this.conradWebViewMembersInjector =
          ConradWebView_MembersInjector.create(
              getFormServiceProvider,
              getUrlProvider,
              getProgressControllerProvider,
              getToastErrorControllerProvider);
      // CartView and CartOrderView take the same three providers in the same order.
      this.cartViewMembersInjector =
          CartView_MembersInjector.create(
              getConfigurationManagerProvider, getCartServiceManagerProvider, getTextProvider);
      // DirectPayPalView takes the parent-backed progress controller and the payment service also
      // used by CheckoutActivity.
      this.directPayPalViewMembersInjector =
          DirectPayPalView_MembersInjector.create(
              getProgressControllerProvider, getConradPayPalServiceProvider);
      // This list is identical to CartView's.
      this.cartOrderViewMembersInjector =
          CartOrderView_MembersInjector.create(
              getConfigurationManagerProvider, getCartServiceManagerProvider, getTextProvider);
      // OrderDetailsView depends only on UrlMappingManager.
      this.orderDetailsViewMembersInjector =
          OrderDetailsView_MembersInjector.create(getUrlMappingManagerProvider);
      // StoreAdapter is not a view, but it is injected here with ConfigurationManager only.
      this.storeAdapterMembersInjector =
          StoreAdapter_MembersInjector.create(getConfigurationManagerProvider);
    }

    /**
     * This goes through the outer StoreService Factory, so it applies the same null check and asks
     * the parent on each call.
     */
    @Override
    public StoreService getStoreService() {
      return getStoreServiceProvider.get();
    }

    @Override
    public void inject(ViewFactory viewFactory) {
      viewFactoryMembersInjector.injectMembers(viewFactory);
    }

    /**
     * FormViewFactory has no injected members, unlike ViewFactory, so nothing is set.
     */
    @Override
    public void inject(FormViewFactory formViewFactory) {
      MembersInjectors.<FormViewFactory>noOp().injectMembers(formViewFactory);
    }

    @Override
    public void inject(ProductPriceView view) {
      productPriceViewMembersInjector.injectMembers(view);
    }

    /**
     * ExpandableLinearLayout receives nothing from this call.
     */
    @Override
    public void inject(ExpandableLinearLayout view) {
      MembersInjectors.<ExpandableLinearLayout>noOp().injectMembers(view);
    }

    @Override
    public void inject(CartSummaryView view) {
      cartSummaryViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(ProductInfoView view) {
      productInfoViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(ProductView view) {
      productViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(RecommendationsBundle view) {
      recommendationsBundleMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(ConradWebView view) {
      conradWebViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(CartView view) {
      cartViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(DirectPayPalView view) {
      directPayPalViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(CartOrderView view) {
      cartOrderViewMembersInjector.injectMembers(view);
    }

    /**
     * CheckoutDetailsView gets a no-op injector, while the other checkout-related views do receive
     * dependencies.
     */
    @Override
    public void inject(CheckoutDetailsView view) {
      MembersInjectors.<CheckoutDetailsView>noOp().injectMembers(view);
    }

    @Override
    public void inject(OrderDetailsView view) {
      orderDetailsViewMembersInjector.injectMembers(view);
    }

    /**
     * The adapter is injected with ConfigurationManager only; a new subcomponent gives it the same
     * parent-backed value, because both read the outer provider.
     */
    @Override
    public void inject(StoreAdapter adapter) {
      storeAdapterMembersInjector.injectMembers(adapter);
    }
  }
}
