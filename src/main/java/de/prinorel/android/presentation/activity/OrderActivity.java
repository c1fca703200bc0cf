/*
 * Shows the details of one order in a scrolling screen built from an Order passed in the intent as
 * a Parceler parcel. After the activity component fills the injected fields, init reads paddings,
 * adds a shadow to the root view, unwraps the order and stacks an info view above a cart view in a
 * vertical container. Any exception during that setup shows an error and closes the screen. The up
 * button finishes the activity, and failed events open ErrorActivity with the carried error.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.error.ApplicationError;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CartOrderView;
import de.prinorel.android.presentation.view.OrderInfoView;
import de.prinorel.android.process.utils.AndroidUtils;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.event.BaseEvent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EActivity(R.layout.activity_simple_content)
public class OrderActivity extends SimpleContentActivity {

    @ViewById(R.id.activity_simple_content_rootView)
    FrameLayout mRootView;

    @ViewById(R.id.activity_simple_content_scrollView)
    ViewGroup mRootContainer;

    private int mBottomPadding;
    private int mSidePadding;

    @Inject
    Bus mBus;

    @Inject
    ProgressController mProgressController;

    @Inject
    ShadowApplier mShadowApplier;

    /**
     * Runs after AndroidAnnotations' own injection and fills mBus, mProgressController,
     * mShadowApplier and the inherited fields from the activity component. They must be set before
     * init uses them.
     */
    @Override
    @AfterInject
    public void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void init() {
        // getDimension returns a float in pixels and the cast drops the fraction, so 16.75 px
        // becomes 16. The shadow below uses getDimensionPixelSize, which rounds instead.
        mSidePadding = (int) getResources().getDimension(R.dimen.activity_margin);
        mBottomPadding = (int) getResources().getDimension(R.dimen.indent_m);

        mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

        // Covers a missing or broken parcel extra as well as failures while building the views;
        // mErrorController is inherited from the superclass.
        try {
            Order orderItem = Parcels.unwrap(getIntent().getParcelableExtra(getString(R.string.parcel_order)));

            LinearLayout contentRoot = new LinearLayout(this);
            contentRoot.setOrientation(LinearLayout.VERTICAL);
            contentRoot.setBaselineAligned(false);
            contentRoot.setBackgroundResource(AndroidUtils.getResourceIdByAttr(this, android.R.attr.windowBackground));
            // The info view is added first, so it sits above the cart view in the vertical layout.
            contentRoot.addView(createOrderInformationView(orderItem));
            contentRoot.addView(createOrderView(orderItem));

            mRootContainer.addView(contentRoot);
        } catch (Exception e) {
            mErrorController.showError(this, ErrorTextHandler.generateErrorMessage(this, new ApplicationError(e.getMessage())));
            // Closes this activity and the ones below it in the task that share its affinity, not
            // just this screen.
            finishAffinity();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setLogo(R.drawable.logo);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @OptionsItem(android.R.id.home)
    protected void homeSelected() {
        finish();
    }

    @Override
    protected void showError(@NonNull BaseEvent event) {
        ConradException appError = event.trace.getError();
        if (appError != null) {
            ErrorActivity_.intent(this)
                    .mParcelableAppError(Parcels.wrap(appError.getAppError()))
                    .start();
        }
    }

    private View createOrderView(Order order) {
        CartOrderView cartOrderView = new CartOrderView(this);
        cartOrderView.activate(false, false);
        cartOrderView.setMode(2);
        cartOrderView.updateCart(order);
        return cartOrderView;
    }

    /**
     * Builds a full-width, wrap-height info view with side margins and bottom padding and no top
     * margin. It also hides the progress indicator while building, so progress disappears once
     * init reaches this step.
     */
    private View createOrderInformationView(Order orderItem) {
        OrderInfoView orderInfoView = new OrderInfoView(this);
        LinearLayout.LayoutParams orderInfoViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        orderInfoViewParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        orderInfoView.setLayoutParams(orderInfoViewParams);
        mProgressController.hideProgress();
        orderInfoView.setOrderConfirmationItem(orderItem);
        // A generated id lets the view's state be saved and restored by id, since it is created in
        // code rather than inflated.
        orderInfoView.setId(ViewUtils.generateViewId());
        return orderInfoView;
    }
}
