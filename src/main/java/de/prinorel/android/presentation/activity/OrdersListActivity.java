/*
 * Shows the user's orders list: on start it subscribes to the orders manager, requests the list
 * and shows progress. When the manager reports the list, it swaps an OrdersListFragment into the
 * root view and stops listening. A list load error shows the message and closes the screen.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.OrdersListFragment;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.utils.FragmentHelper;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_simple_content)
public class OrdersListActivity extends SimpleContentActivity implements
        OrdersManager.OrdersUpdateListener {

    @Inject
    ProgressController mProgressController;

    @Inject
    OrdersManager mOrdersManager;


    /**
     * Left empty because the content comes from OrdersManager rather than from a content type.
     */
    @Override
    protected void requestContent(@NonNull ContentType contentType) {
        //not needed
    }

    /**
     * Sets only the logo and up navigation; loading the list starts in onStart.
     */
    @Override
    public final void init() {
        setLogo(R.drawable.logo);
        enableUpNavigation();
    }

    @Override
    public void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before the request means a callback that arrives quickly still reaches this
        // activity; progress stays visible until an update or error callback hides it.
        mOrdersManager.registerListener(this);
        mOrdersManager.requestOrdersListDefault("");
        mProgressController.showProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop keeps callbacks from reaching a stopped activity; the next onStart
        // registers and requests the list again.
        mOrdersManager.unregisterListener(this);
    }


    @Override
    public void onOrdersListUpdated() {
        // The fragment swap is posted to mStateHandler instead of running inside the listener
        // callback.
        mStateHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressController != null) {

                    mProgressController.hideProgress();
                }
                FragmentManager fm = getSupportFragmentManager();
                final OrdersListFragment ordersListFragment = OrdersListFragment.create
                        (mOrdersManager.getOrdersList());
                if (fm != null) {
                    // Unregistering after the first list means later updates do not replace the
                    // fragment again until the next onStart.
                    mOrdersManager.unregisterListener(OrdersListActivity.this);
                    FragmentHelper.replaceFragment(fm,
                            ordersListFragment,
                            R.id.activity_simple_content_rootView,
                            false);
                }
            }
        });
    }

    @Override
    public void onOrderLoaded(@NonNull Order order) {

    }

    @Override
    public void onOrdersListLoadError(String errorText) {

        // A list load error hides progress, shows the error text and finishes the activity, so the
        // user does not stay on an empty screen.
        mProgressController.hideProgress();
        mErrorController.showError(this, errorText);
        finish();


    }

    @Override
    public void onOrderLoadError(String errorText) {

        // A single-order error shows the message but keeps the screen open, unlike a list error.
        mProgressController.hideProgress();
        mErrorController.showError(this, errorText);

    }
}
