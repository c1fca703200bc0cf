/*
 * Shows the account page, switching between a signed-in header with the user's name and customer
 * number and a signed-out panel with sign-in and registration buttons. While signed out, the three
 * menu entries (data, wish list, orders) are locked. Login state is read from the injected auth
 * preferences each time it is needed. toggleVisibleRegistration re-renders from that state on
 * start, on bus authentication events, after an auth-info refresh and after a successful sign-up
 * result. Listeners on the bus, the wish-list manager and the authentication manager are attached
 * in onStart and detached in onStop. init must run before toggleVisibleRegistration, because the
 * menu item fields it locks are assigned there.
 */
package de.prinorel.android.presentation.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.RegistrationStepType;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AccountActivity_;
import de.prinorel.android.presentation.activity.AuthenticationActivity_;
import de.prinorel.android.presentation.activity.OrdersListActivity_;
import de.prinorel.android.presentation.activity.RegistrationActivity_;
import de.prinorel.android.presentation.activity.WishListActivity_;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.view.AccountMenuItemView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_account_page)
public class MyAccountFragment extends AbstractFragment
                               implements View.OnClickListener,
                                          WishListManager.WishListUpdateListener
{
    /**
     * Request code used to start the registration screen; onSignUpResult is bound to the same
     * constant, so the two stay in step.
     */
    public static final int REQUEST_CODE_SIGN_UP = 1;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    @Inject
    ProgressController mProgressController;

    @Inject
    ErrorController mErrorController;

    @Inject
    WishListManager mWishListManager;

    @Inject
    AuthenticationManager mAuthenticationManager;

    @Inject
    Bus mBus;

    @Inject
    OrdersManager mOrdersManager;

    /**
     * Root of the inflated layout; every findViewById in this class goes through it, and init
     * skips all wiring when it is null.
     */
    @ViewById(R.id.fragment_account_rootView)
    View mRootView;

    /**
     * Wish-list menu entry; besides its lock state it carries the badge number set by
     * updateWishListCount.
     */
    private AccountMenuItemView mAccountRecycler;
    private AccountMenuItemView mAccountData;
    private AccountMenuItemView mAccountOrders;
    /**
     * Pending one-shot callback for an auth-info refresh; non-null only between onStart issuing
     * the refresh and either the callback firing or onStop removing it.
     */
    private AuthenticationManager.AuthenticationUpdateListener mAuthInfoListener;

    @AfterInject
    void inject()
    {
        // Runs after the annotation framework's own injection step and fills the @Inject fields
        // through the fragment's component.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Registration happens before the refreshes below so that their results can reach this
        // fragment through the bus and the wish-list callbacks.
        mBus.register(this);
        mWishListManager.registerListener(this);
        toggleVisibleRegistration();

        // Only a signed-in user gets the wish list and orders reloaded; the wish-list outcome
        // comes back through the WishListUpdateListener methods.
        if (mSharedPreferencesAuth.isLogin())
        {
            mWishListManager.refreshWishList();
            mOrdersManager.refreshOrdersListDefault("");
        }
        // When the preferences flag that authentication info must be fetched, a one-shot listener
        // handles the answer, so the refresh runs at most once until the flag is set again.
        if (mSharedPreferencesAuth.isAuthInfoRequired())
        {
            mAuthInfoListener = new AuthenticationManager.AuthenticationUpdateListener()
            {
                @Override
                public void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent event)
                {
                    // Self-removal stops further callbacks, and clearing the field keeps onStop
                    // from removing the listener a second time.
                    mAuthenticationManager.removeAuthListener(this);
                    mAuthInfoListener = null;
                    mSharedPreferencesAuth.putAuthInfoRequired(false);
                    toggleVisibleRegistration();
                }
            };
            mAuthenticationManager.refreshAuthenticationInfo(mAuthInfoListener);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Mirrors the registrations in onStart so that no callback touches the views after the
        // fragment stops.
        mBus.unregister(this);
        mWishListManager.unregisterListener(this);
        // Only a listener still waiting for its answer needs removing; one that already fired has
        // cleared this field itself.
        if (mAuthInfoListener != null)
        {
            mAuthenticationManager.removeAuthListener(mAuthInfoListener);
            mAuthInfoListener = null;
        }
    }

    /**
     * Bus callback, delivered only between onStart and onStop. It re-renders only for an event
     * without a trace error that carries authentication data while the fragment is attached; any
     * other event is ignored.
     */
    @Subscribe
    public void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent event)
    {
        Authentication authentication = event.authentication;

        if (!event.hasTraceError() && authentication != null && isAdded())
        {
            toggleVisibleRegistration();
        }
    }

    @Override
    public void onWishListUpdated()
    {
        updateWishListCount();
    }

    @Override
    public void onWishListCollectionUpdated()
    {
        updateWishListCount();
    }

    @Override
    public void onWishListAddItemCompleted()
    {
        updateWishListCount();
    }

    @Override
    public void onWishListUpdateItemCompleted()
    {
        // nothing to do
    }

    @Override
    public void onWishListDeleteItemCompleted()
    {
        updateWishListCount();
    }

    /**
     * On a load failure the progress indicator is hidden first, then the message is shown through
     * the error controller for this fragment.
     */
    @Override
    public void onWishListLoadError(String message)
    {
        mProgressController.hideProgress();
        mErrorController.showError(this, message);
    }

    /**
     * Copies the manager's item count onto the wish-list menu badge; for example, 3 items show 3
     * and an empty list shows 0.
     */
    private void updateWishListCount()
    {
        int count = mWishListManager.getWishItemsCount();

        if (count == 0)
        {
            mAccountRecycler.setNumberRecycler(0);
        }
        else
        {
            mAccountRecycler.setNumberRecycler(count);
        }
    }

    /**
     * Runs once the views are bound. It gives each of the three menu entries its title and makes
     * this fragment their click handler; onClick then decides what happens by login state.
     */
    @AfterViews
    public final void init()
    {
        if (mRootView != null)
        {
            mAccountData = (AccountMenuItemView) mRootView.findViewById(R.id.fragment_account_data);
            mAccountData.setItemTitle(getString(R.string.main_data));

            mAccountRecycler = (AccountMenuItemView) mRootView.findViewById(R.id.fragment_account_wish_list);
            mAccountRecycler.setItemTitle(getString(R.string.wish_list));

            mAccountOrders = (AccountMenuItemView) mRootView.findViewById(R.id.fragment_account_orders);
            mAccountOrders.setItemTitle(getString(R.string.my_orders));

            mRootView.findViewById(R.id.fragment_account_data).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_account_wish_list).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_account_orders).setOnClickListener(this);
        }
    }

    /**
     * Rebuilds the header from the saved login state. Signed in, it shows the user panel, removes
     * the sign-in and register button handlers and unlocks the menu; signed out, it does the
     * reverse, so those two buttons respond only while signed out.
     */
    private void toggleVisibleRegistration()
    {
        if (mSharedPreferencesAuth.isLogin())
        {
            // The name is the first and last name joined by one space, e.g. first name X and last
            // name Y give "X Y".
            String mUserName = mSharedPreferencesAuth.getFirstName() + " " + mSharedPreferencesAuth.getLastName();
            String mClientNumber = mSharedPreferencesAuth.getSapCustomerId();
            TextView mUserNameView = (TextView) mRootView.findViewById(R.id.fragment_account_register_user_name);
            TextView mClientNumberView = (TextView) mRootView.findViewById(R.id.fragment_account_register_client_number);

            mRootView.findViewById(R.id.fragment_account_unregister).setVisibility(View.GONE);
            mRootView.findViewById(R.id.fragment_account_register).setVisibility(View.VISIBLE);

            mRootView.findViewById(R.id.fragment_account_sign_in_button).setOnClickListener(null);
            mRootView.findViewById(R.id.fragment_account_register_now_button).setOnClickListener(null);

            mUserNameView.setText(mUserName);
            mClientNumberView.setText(mClientNumber);

            mAccountData.setLock(false);
            mAccountRecycler.setLock(false);
            mAccountOrders.setLock(false);
        }
        else
        {
            mRootView.findViewById(R.id.fragment_account_unregister).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.fragment_account_register).setVisibility(View.GONE);

            mRootView.findViewById(R.id.fragment_account_sign_in_button).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_account_register_now_button).setOnClickListener(this);

            mAccountData.setLock(true);
            mAccountRecycler.setLock(true);
            mAccountOrders.setLock(true);
        }
    }

    /**
     * Dispatches by login state. Signed in, a click on a menu entry opens that entry's screen.
     * Signed out, a click on any menu entry or on the sign-in button opens the authentication
     * screen with a clean view, and the register button opens registration.
     */
    @Override
    public void onClick(View view)
    {
        if (mSharedPreferencesAuth.isLogin())
        {
            switch (view.getId())
            {
                case R.id.fragment_account_data:
                    AccountActivity_.intent(getActivity()).start();
                    break;
                case R.id.fragment_account_wish_list:
                    WishListActivity_.intent(getActivity())
                                     .mContentType(ContentType.WISH_LIST)
                                     .start();
                    break;
                case R.id.fragment_account_orders:
                    OrdersListActivity_.intent(getActivity())
                                       .mContentType(ContentType.ORDERS)
                                       .start();
                    break;
                default:
                    break;
            }
        }
        else
        {
            switch (view.getId())
            {
                case R.id.fragment_account_register_now_button:
                    // Started from the fragment for a result, so onSignUpResult receives the
                    // outcome under REQUEST_CODE_SIGN_UP.
                    RegistrationActivity_.intent(this)
                                         .mRegistrationStepType(RegistrationStepType.REGISTRATION_MAIN_PAGE)
                                         .startForResult(REQUEST_CODE_SIGN_UP);
                    break;
                case R.id.fragment_account_sign_in_button:
                    AuthenticationActivity_.intent(this)
                                           .mCleanView(true)
                                           .mIsNewRegistration(true)
                                           .start();
                    break;
                case R.id.fragment_account_data:

                    AuthenticationActivity_.intent(this)
                                           .mCleanView(true)
                                           .mIsNewRegistration(true)
                                           .start();
                    break;
                case R.id.fragment_account_wish_list:
                    AuthenticationActivity_.intent(this)
                                           .mCleanView(true)
                                           .mIsNewRegistration(true)
                                           .start();

                    break;
                case R.id.fragment_account_orders:
                    AuthenticationActivity_.intent(this)
                                           .mCleanView(true)
                                           .mIsNewRegistration(true)
                                           .start();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The reaction to the result is posted through getStateHandler() instead of running directly
     * inside the result callback.
     */
    @OnActivityResult(REQUEST_CODE_SIGN_UP)
    public void onSignUpResult(final int resultCode, final @Nullable Intent data)
    {
        getStateHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // RESULT_OK with returned data marks the user logged in and re-renders the header.
                // A result code of 1 finishes the hosting activity with its exit transition. Any
                // other outcome, including a cancel, changes nothing.
                if (Activity.RESULT_OK == resultCode && data != null)
                {
                    mSharedPreferencesAuth.putLoggedIn(true);
                    toggleVisibleRegistration();
                }
                else if (1 == resultCode)
                {
                    getActivity().supportFinishAfterTransition();
                }

            }
        });
    }

}
