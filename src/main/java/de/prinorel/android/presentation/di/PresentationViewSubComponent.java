/*
 * Declares a subcomponent that injects custom views, adapters and view factories and hands out the
 * StoreService. It lists no modules and no scope, so it cannot cache any binding of its own. Every
 * binding its inject methods need, and the StoreService itself, must come from the component that
 * creates it.
 */
package de.prinorel.android.presentation.di;

import dagger.Subcomponent;

import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.presentation.FormViewFactory;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter;
import de.prinorel.android.presentation.view.CartOrderView;
import de.prinorel.android.presentation.view.CartSummaryView;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.presentation.view.CheckoutDetailsView;
import de.prinorel.android.presentation.view.DirectPayPalView;
import de.prinorel.android.presentation.view.ExpandableLinearLayout;
import de.prinorel.android.presentation.view.OrderDetailsView;
import de.prinorel.android.presentation.view.ProductInfoView;
import de.prinorel.android.presentation.view.ProductPriceView;
import de.prinorel.android.presentation.view.ProductView;
import de.prinorel.android.presentation.view.RecommendationsBundle;
import de.prinorel.android.presentation.view.webview.ConradWebView;

@Subcomponent
public interface PresentationViewSubComponent {

    /**
     * Provision method, so code that does not use field injection can still fetch the StoreService
     * from the parent graph.
     */
    StoreService getStoreService();

    /**
     * As with the fragment component, injection follows the declared parameter type, so a subclass
     * of a listed type only gets the fields declared by that type and its superclasses.
     */
    void inject(FormViewFactory formViewFactory);

    void inject(ViewFactory viewFactory);

    void inject(StoreAdapter storeAdapter);

    void inject(CartOrderView cartOrderView);

    void inject(CartSummaryView cartSummaryView);

    void inject(CartView cartView);

    void inject(CheckoutDetailsView checkoutDetailsView);

    void inject(DirectPayPalView directPayPalView);

    void inject(ExpandableLinearLayout expandableLinearLayout);

    void inject(OrderDetailsView orderDetailsView);

    void inject(ProductInfoView productInfoView);

    void inject(ProductPriceView productPriceView);

    void inject(ProductView productView);

    void inject(RecommendationsBundle recommendationsBundle);

    void inject(ConradWebView conradWebView);
}
