/*
 * Declares the fragment-level Dagger component. It builds on PresentationActivityComponent, which
 * is passed in as a component dependency, and on PresentationFragmentModule. It also extends that
 * interface, so everything the activity component exposes is exposed again here. Each inject
 * method lets a fragment of the listed type have its @Inject fields filled from this graph.
 * Bindings scoped with @FragmentScope are cached per instance of this component: fragments
 * injected through the same instance share them, and a new instance starts with none.
 */
package de.prinorel.android.presentation.di;

import dagger.Component;

import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.di.identifiers.ProgressFragment;
import de.prinorel.android.presentation.di.modules.PresentationFragmentModule;
import de.prinorel.android.presentation.di.scopes.FragmentScope;
import de.prinorel.android.presentation.fragment.AuthenticationFragment;
import de.prinorel.android.presentation.fragment.CreateReviewFragment;
import de.prinorel.android.presentation.fragment.OrdersListFragment;
import de.prinorel.android.presentation.fragment.PreviewReviewFragment;
import de.prinorel.android.presentation.fragment.RegistrationFragment;
import de.prinorel.android.presentation.fragment.ServerOfflineScreenFragment;
import de.prinorel.android.presentation.fragment.SignUpFragment;
import de.prinorel.android.presentation.fragment.SingleReviewFragment;
import de.prinorel.android.presentation.fragment.SplashScreenFragment;
import de.prinorel.android.presentation.fragment.WebFragment;
import de.prinorel.android.presentation.fragment.WishListFragment;
import de.prinorel.android.presentation.fragment.account.AccountFragment;
import de.prinorel.android.presentation.fragment.account.AccountManageFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDashboardFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDetailFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardEditFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderSuccessFragment;
import de.prinorel.android.presentation.fragment.checkout.CheckoutFormFragment;
import de.prinorel.android.presentation.fragment.main.BonusCardMainFragment;
import de.prinorel.android.presentation.fragment.main.CartFragment;
import de.prinorel.android.presentation.fragment.main.CatalogFragment;
import de.prinorel.android.presentation.fragment.main.MoreFragment;
import de.prinorel.android.presentation.fragment.main.MyAccountFragment;
import de.prinorel.android.presentation.fragment.main.ShopLandingPageFragment;
import de.prinorel.android.presentation.fragment.main.StoresMainFragment;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment;
import de.prinorel.android.presentation.fragment.more.SettingsFragment;
import de.prinorel.android.presentation.fragment.productdetail.ImageFragment;
import de.prinorel.android.presentation.fragment.productdetail.ImageFullScreenFragment;
import de.prinorel.android.presentation.fragment.productdetail.ProductDetailFragment;
import de.prinorel.android.presentation.fragment.productdetail.StoreSelectionFragment;
import de.prinorel.android.presentation.fragment.stores.ConradStoreFragment;
import de.prinorel.android.presentation.fragment.stores.StoreListFragment;
import de.prinorel.android.presentation.fragment.stores.StoresMapFragment;

@FragmentScope
@Component(
        dependencies = PresentationActivityComponent.class,
        modules = PresentationFragmentModule.class
)
public interface PresentationFragmentComponent extends PresentationActivityComponent {

    @Override
    @ProgressFragment
    ProgressController getProgressController();

    void inject(AuthenticationFragment authenticationFragment);

    void inject(CreateReviewFragment createReviewFragment);

    void inject(OrdersListFragment ordersListFragment);

    void inject(PreviewReviewFragment previewReviewFragment);

    void inject(RegistrationFragment registrationFragment);

    void inject(ServerOfflineScreenFragment serverOfflineScreenFragment);

    void inject(SignUpFragment signUpFragment);

    void inject(SingleReviewFragment singleReviewFragment);

    void inject(SplashScreenFragment splashScreenFragment);

    void inject(WebFragment webFragment);

    void inject(WishListFragment wishListFragment);

    void inject(AccountFragment accountFragment);

    void inject(AccountManageFragment accountManageFragment);

    void inject(BonusCardDashboardFragment bonusCardDashboardFragment);

    void inject(BonusCardDetailFragment bonusCardDetailFragment);

    void inject(BonusCardEditFragment bonusCardEditFragment);

    void inject(BonusCardOrderFragment bonusCardOrderFragment);

    void inject(BonusCardOrderSuccessFragment bonusCardOrderSuccessFragment);

    void inject(CheckoutFormFragment checkoutFormFragment);

    void inject(BonusCardMainFragment bonusCardMainFragment);

    void inject(CartFragment cartFragment);

    void inject(CatalogFragment catalogFragment);

    void inject(MoreFragment moreFragment);

    void inject(MyAccountFragment myAccountFragment);

    void inject(ShopLandingPageFragment shopLandingPageFragment);

    void inject(StoresMainFragment storesFragment);

    void inject(BarcodeScannerFragment barcodeScannerFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ImageFragment imageFragment);

    void inject(ImageFullScreenFragment imageFullScreenFragment);

    void inject(ProductDetailFragment productDetailFragment);

    void inject(StoreSelectionFragment storeSelectionFragment);

    void inject(ConradStoreFragment conradStoreFragment);

    void inject(StoreListFragment storeListFragment);

    /**
     * Java picks the most specific applicable overload. An unlisted fragment that subclasses a
     * listed type is therefore injected as that supertype, and a fragment with no listed supertype
     * cannot be passed to inject at all.
     */
    void inject(StoresMapFragment storesMapFragment);
}
