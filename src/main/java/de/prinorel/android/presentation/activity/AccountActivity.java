/*
 * Shows the account main page. Once the layout is bound, it shades the root view, shows a progress
 * indicator and asks the account service for the main page. It then waits for an
 * AccountManageServiceEvent on the bus. That event hides the progress indicator. If the event's
 * trace carries an error, it opens the error screen; otherwise it places an account fragment,
 * built from the event's components, into the scroll view. The up button closes the activity.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.widget.FrameLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;
import de.prinorel.android.application.event.AccountManageServiceEvent;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.account.AccountFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EActivity(R.layout.activity_simple_content)
public class AccountActivity extends SimpleContentActivity {

    @Inject
    AccountService mAccountService;
    @Inject
    Bus mBus;
    @Inject
    ProgressController mProgressController;
    @Inject
    ShadowApplier mShadowApplier;
    @ViewById(R.id.activity_simple_content_rootView)
    FrameLayout mRootView;

    /**
     * Holds the components of the latest account event. Every event replaces it, even with null,
     * and a null value leaves the current fragment on screen.
     */
    List<? extends AccountItem> mAccountComponents;

    @Override
    @AfterInject
    public void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void init() {
        // The shadow height comes from a dimension resource, converted to whole pixels.
        mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
        mProgressController.showProgress();
        mAccountService.requestMainPage();
    }

    @Subscribe
    public void onReceiveAccount(final AccountManageServiceEvent pEvent) {
        showNotifications(pEvent);
        mProgressController.hideProgress();
        // This is stored before the error check, so an error event still overwrites the components
        // of an earlier event.
        mAccountComponents = pEvent.components;
        // Show Error
        if (pEvent.hasTraceError()) {
            showError(pEvent);
        } else if (mAccountComponents != null) {
            // The component list is wrapped with Parceler so it can be handed to the fragment
            // builder as a Parcelable. The headline comes from a string resource.
            final Fragment accountFragment = AccountFragment_.builder()
                    .mAccountItem(Parcels.wrap(mAccountComponents))
                    .mHeadline(getString(R.string.main_data))
                    .build();
            FragmentHelper.replaceFragment(getSupportFragmentManager(), accountFragment, R.id.activity_simple_content_scrollView, false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu pMenu) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setLogo(R.drawable.logo);
        return super.onCreateOptionsMenu(pMenu);
    }

    @Override
    @OptionsItem(android.R.id.home)
    protected void homeSelected() {
        finish();
    }

    @Override
    protected void showError(final @NonNull BaseEvent pEvent) {
        // An event whose trace holds no error opens nothing, so the user stays on the current
        // screen with the progress already hidden.
        final ConradException error = pEvent.trace.getError();
        if (error != null) {
            // The exception's app error is wrapped with Parceler and passed to the error screen as
            // an extra.
            ErrorActivity_.intent(this)
                    .mParcelableAppError(Parcels.wrap(error.getAppError()))
                    .start();
        }
    }

}
