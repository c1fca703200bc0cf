/*
 * Hosts a cart view and turns its callbacks into actions. A shipping-info request opens the
 * configured URL through the hosting activity, a ready-for-checkout signal starts the checkout
 * activity, and errors are passed to the error controller. Dependencies are filled through the
 * fragment component once AndroidAnnotations injection has finished. The view callback is wired
 * after the layout views are bound, so mCartView is non-null by then.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.CheckoutActivity_;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.transport.ConradException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment(R.layout.fragment_cart)
public class CartFragment extends AbstractFragment {

    @Inject
    ConfigurationManager mConfigurationManager;

    @Inject
    ErrorController mErrorController;

    @InstanceState
    boolean mFirstRunPassed;

    @Inject
    CartServiceManager mCartServiceManager;

    @ViewById(R.id.fragment_cart_view)
    CartView mCartView;

    /**
     * Retaining the instance keeps this fragment object, and its injected fields, alive across
     * configuration changes instead of rebuilding it with the activity.
     */
    public CartFragment() {
        setRetainInstance(true);
    }

    @AfterInject
    void inject() {
        // Runs after AndroidAnnotations' own injection and fills the @Inject fields from the
        // component that AbstractFragment provides.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init() {
        mCartView.activate(true, true);
        // Each callback only delegates, so the view reports events and this fragment decides on
        // navigation and error display.
        mCartView.setCallback(new CartView.Callback() {
            @Override public void onViewShippingInfo(@NonNull CartView cartView) {
                viewShippingInfo();
            }

            @Override public void onReadyForCheckout(@NonNull CartView cartView,
                                                     @Nullable Parcelable cartParcelable) {
                readyForCheckout(cartParcelable);
            }

            @Override
            public void onErrorOccurred(@NonNull CartView cartView, @Nullable ConradException error) {
                // A null error is ignored, so no error is shown for it.
                if (error != null) {
                    mErrorController.showError(getActivity(), error);
                }
            }
        });
    }

    private void readyForCheckout(@Nullable final Parcelable cartParcelable) {
        // Checkout starts only when the parcelable exists and Parceler unwraps it to a non-null
        // object. The unwrapped cart itself is not handed to the checkout activity.
        if (cartParcelable != null && Parcels.unwrap(cartParcelable) != null) {
            CheckoutActivity_.intent(getContext()).start();
        }
    }

    private void viewShippingInfo() {
        final Configuration configuration = mConfigurationManager.getConfiguration();
        // Does nothing when no configuration is loaded or its shipping URL is null or empty. The
        // cast assumes the host activity is an AbstractFragmentActivity and throws
        // ClassCastException otherwise.
        if (configuration != null && !TextUtils.isEmpty(configuration.getShippingInformationUrl())) {
            ((AbstractFragmentActivity) getActivity()).handleUrlWithMappingService(configuration
                .getShippingInformationUrl(), null);
        }
    }

}
