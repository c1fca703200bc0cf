/*
 * Declares the activity-level Dagger graph: it builds on the application-wide
 * PresentationComponent, adds the bindings of PresentationActivityModule, and exposes per-activity
 * controllers, handlers and managers through getter methods. Because it extends
 * PresentationComponent, every application-wide getter is also callable on it. The inject
 * overloads fill the injected fields of each listed activity type and of
 * AuthenticationManagerImpl, and objects bound with ActivityScope are shared within one built
 * instance of this component.
 */
package de.prinorel.android.presentation.di;

import dagger.Component;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.AccountActivity;
import de.prinorel.android.presentation.activity.AccountManageActivity;
import de.prinorel.android.presentation.activity.AllReviewsActivity;
import de.prinorel.android.presentation.activity.AppShutdownScreenActivity;
import de.prinorel.android.presentation.activity.AuthenticationActivity;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity;
import de.prinorel.android.presentation.activity.BonusCardEditActivity;
import de.prinorel.android.presentation.activity.BonusCardOrderActivity;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity;
import de.prinorel.android.presentation.activity.CategoryProductSearchResultActivity;
import de.prinorel.android.presentation.activity.CheckoutActivity;
import de.prinorel.android.presentation.activity.CreateReviewActivity;
import de.prinorel.android.presentation.activity.ErrorActivity;
import de.prinorel.android.presentation.activity.MainActivity;
import de.prinorel.android.presentation.activity.OrderActivity;
import de.prinorel.android.presentation.activity.OrdersListActivity;
import de.prinorel.android.presentation.activity.PasswordForgottenActivity;
import de.prinorel.android.presentation.activity.ProductDescriptionActivity;
import de.prinorel.android.presentation.activity.ProductDetailActivity;
import de.prinorel.android.presentation.activity.ProductListActivity;
import de.prinorel.android.presentation.activity.ProductSearchResultActivity;
import de.prinorel.android.presentation.activity.RecommendationsListActivity;
import de.prinorel.android.presentation.activity.RegistrationActivity;
import de.prinorel.android.presentation.activity.ServerOfflineScreenActivity;
import de.prinorel.android.presentation.activity.SettingsActivity;
import de.prinorel.android.presentation.activity.SignUpActivity;
import de.prinorel.android.presentation.activity.SimpleContentActivity;
import de.prinorel.android.presentation.activity.SingleReviewActivity;
import de.prinorel.android.presentation.activity.SplashScreenActivity;
import de.prinorel.android.presentation.activity.StoreSelectionActivity;
import de.prinorel.android.presentation.activity.WebActivity;
import de.prinorel.android.presentation.activity.WishListActivity;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.di.identifiers.DialogErrorController;
import de.prinorel.android.presentation.di.identifiers.ProgressMiddleBottom;
import de.prinorel.android.presentation.di.identifiers.SnackBarErrorController;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule;
import de.prinorel.android.presentation.di.scopes.ActivityScope;
import de.prinorel.android.presentation.handler.ExceptionHandler;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.manager.AuthenticationManagerImpl;
import de.prinorel.android.presentation.manager.CheckoutProcessManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesStore;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

/**
 * Listing PresentationComponent under dependencies means only the objects it exposes through
 * provision methods are visible here, and a built instance of it must be handed to this
 * component's builder; the ActivityScope annotation lets bindings with that scope live as single
 * instances per built component.
 */
@Component(
    dependencies = PresentationComponent.class,
    modules= PresentationActivityModule.class
)
@ActivityScope
public interface PresentationActivityComponent extends PresentationComponent {
  // provides one presentation sub component
  PresentationViewSubComponent getPresentationViewSubComponent();

  /**
   * Exposes the activity under its base type, so code holding this component can reach the current
   * activity without depending on its concrete class.
   */
  AbstractFragmentActivity getActivity();

  TextProvider getTextProvider();

  /**
   * Three ErrorController getters share one type and are told apart only by qualifier: this one,
   * the DialogErrorController one below and the unqualified getter further down each resolve to a
   * different binding, and an injection site must carry the same qualifier to receive the matching
   * controller.
   */
  @SnackBarErrorController
  ErrorController getSnackBarErrorController();

  @DialogErrorController
  ErrorController getDialogErrorController();

  ProgressController getProgressController();

  /**
   * The ProgressMiddleBottom qualifier selects a second ProgressController binding, separate from
   * the unqualified one above; dropping the qualifier would make both getters ask for the same
   * binding.
   */
  @ProgressMiddleBottom
  ProgressController getProgressControllerMiddleBottom();

  BarcodeScannerController getBarcodeScannerController();

  /**
   * Unqualified, so it resolves to the plain ErrorController binding, not to either qualified
   * controller above.
   */
  ErrorController getToastErrorController();

  LocationHandler getLocationHandler();

  StateHandler getStateHandler();

  ExceptionHandler getExceptionHandler();

  SearchViewController getSearchViewController();

  AppIndexingController getAppIndexingController();

  ShadowApplier getShadowApplier();

  PermissionController getPermissionController();

  SharedPreferencesStore getSharedPreferencesStoreListener();

  CheckoutProcessManager getCheckoutProcessManager();

  CredentialStoreManager getCredentialManager();

  /**
   * Each inject overload fills the injected fields of exactly the declared parameter type and its
   * supertypes; Dagger chooses the overload by the static type, so an activity passed through a
   * broader type would miss its own fields, and every concrete activity needs its own overload.
   */
  void inject(SplashScreenActivity mActivity);

  void inject(AccountActivity mActivity);

  void inject(AccountManageActivity mActivity);

  void inject(AllReviewsActivity mActivity);

  void inject(AppShutdownScreenActivity mActivity);

  void inject(AuthenticationActivity mActivity);

  void inject(BarcodeScannerActivity mActivity);

  void inject(BonusCardEditActivity mActivity);

  void inject(BonusCardOrderActivity mActivity);

  void inject(CategoryBrowsingActivity mActivity);

  void inject(CategoryProductSearchResultActivity mActivity);

  void inject(CheckoutActivity mActivity);

  void inject(CreateReviewActivity mActivity);

  void inject(ErrorActivity mActivity);

  void inject(MainActivity mActivity);

  void inject(OrderActivity mActivity);

  void inject(OrdersListActivity mActivity);

  void inject(PasswordForgottenActivity mActivity);

  void inject(ProductDescriptionActivity mActivity);

  void inject(ProductDetailActivity mActivity);

  void inject(ProductListActivity mActivity);

  void inject(ProductSearchResultActivity mActivity);

  void inject(RecommendationsListActivity mActivity);

  void inject(RegistrationActivity mActivity);

  void inject(ServerOfflineScreenActivity mActivity);

  void inject(SettingsActivity mActivity);

  void inject(SignUpActivity mActivity);

  void inject(SimpleContentActivity mActivity);

  void inject(SingleReviewActivity mActivity);

  void inject(StoreSelectionActivity mActivity);

  void inject(WebActivity mActivity);

  void inject(WishListActivity mActivity);

  /**
   * Lets AuthenticationManagerImpl, which is not an activity, receive its injected fields from
   * this activity-level graph, so those fields may use activity-scoped bindings as well as
   * application-wide ones.
   */
  void inject(AuthenticationManagerImpl mAuthenticationManager);
}
