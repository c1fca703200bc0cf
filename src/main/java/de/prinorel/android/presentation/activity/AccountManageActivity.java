/*
 * Drives an account-editing screen. After injection and view binding it shows progress and asks
 * the account service for the form that matches mAccountManageType. Each reply then arrives as a
 * bus event while the activity is started: the handler hides progress and either opens the error
 * screen or swaps in an AccountManageFragment built from the returned forms. Alongside this,
 * ChangeAddressServiceEvent keeps the latest billing and shipping house number and post code. When
 * one of those pairs is complete and differs from the last request, an address suggestion lookup
 * is sent, and the reply fills street and city in the fragment.
 */
package de.prinorel.android.presentation.activity;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.account.AddressImpl;
import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.application.event.AccountDeleteShippingAddressServiceEvent;
import de.prinorel.android.application.event.AccountEditBillingPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditEmailPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditPaymentPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditShippingPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountManageShippingAddressServiceEvent;
import de.prinorel.android.application.event.AddressSuggestionServiceEvent;
import de.prinorel.android.application.event.ChangeAddressServiceEvent;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.AddressSuggestionService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.account.AccountManageFragment;
import de.prinorel.android.presentation.fragment.account.AccountManageFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.form.PasswordFieldView;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.event.BaseEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

/**
 * Activity :: Account manage screens.
 */
@SuppressFBWarnings(value = "URF_UNREAD_FIELD", justification = "We need this fields for supporting validation framework")
@EActivity(R.layout.activity_simple_content)
public class AccountManageActivity extends AbstractFragmentActivityWithToolbar implements AccountManageFragment.OnScrollListener {

    /**
     * Hint texts that identify the two password fields in onScrollToBottom; the comparison is
     * exact, including the trailing space.
     */
    private static final String CURRENT_PASSWORD = "Aktuelles Passwort ";
    private static final String NEW_PASSWORD = "Neues Passwort ";
    /**
     * Exact number of PasswordFieldView instances the scroll view must contain before any scroll
     * adjustment is attempted.
     */
    private static final int PASSWORD_FORM_SIZE = 2;
    @Inject
    Bus mBus;
    @Inject
    ProgressController mProgressController;
    @Inject
    ErrorController mErrorController;
    @Inject
    AccountService mAccountService;
    @Inject
    AddressSuggestionService mAddressSuggestionService;
    @Inject
    ShadowApplier mShadowApplier;
    @ViewById(R.id.activity_simple_content_rootView)
    FrameLayout mRootView;
    @ViewById(R.id.activity_simple_content_scrollView)
    NestedScrollView mScrollView;
    /**
     * Intent extras. mAccountManageType selects what requestContent loads, and mCompositeItem is
     * only used directly for SHIPPING_ADDRESS, where no service call is made.
     */
    @Extra
    String mHeadLine;
    @Extra
    String mShippingAddressId;
    @Extra
    AccountManageType mAccountManageType;
    @Extra
    Parcelable mCompositeItem;
    /**
     * Latest raw values reported by ChangeAddressServiceEvent; starting a lookup for one address
     * side blanks the other side's pair.
     */
    private String mBillingPostCode;
    private String mBillingHouseNumber;
    private String mShippingPostCode;
    private String mShippingHouseNumber;
    /**
     * Reused request object that also holds the last normalised house number and post code sent,
     * which lets onReceiveChangeAddressServiceEvent skip repeated lookups.
     */
    private final AddressSuggestionService.Address mAddressSuggestion = new AddressSuggestionService.Address();

    @AfterInject
    public void inject() {
        // Fills the @Inject fields through the activity component; it runs before init, which
        // depends on mShadowApplier, mProgressController and mAccountService.
        getActivityComponent().inject(this);
    }

    @AfterViews
    public void init() {
        mShadowApplier.applyShadow(mRootView, this.getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

        // Progress stays visible until an event handler hides it; only SHIPPING_ADDRESS hides it
        // at once, inside requestContent.
        mProgressController.showProgress();
        setTitle(mHeadLine);
        requestContent();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The @Subscribe handlers receive events only between onStart and onStop; a reply posted
        // while the activity is stopped does not reach this instance.
        mBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        mBus.unregister(this);
    }

    @Subscribe
    public void onReceiveAddressSuggestionServiceEvent(AddressSuggestionServiceEvent event) {
        // Looks up the fragment in the same container the edit handlers replace into; if no
        // AccountManageFragment is there, the suggestions are dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_simple_content_scrollView);
        if (fragment != null && fragment instanceof AccountManageFragment) {
            // Passed to the fragment as true only when both billing parts are non-empty.
            boolean hasBillingAddressParts = !TextUtils.isEmpty(mBillingHouseNumber) && !TextUtils.isEmpty(mBillingPostCode);
            if(event.address != null && event.address.size() > 0) {
                for (AddressImpl address : event.address) {
                    if (!TextUtils.isEmpty(address.getZip())) {
                        // Normalises the zip by removing spaces and lowering case, then compares
                        // it with the lowered cached post codes; e.g. zip "AB 12" becomes "ab12"
                        // and matches a typed "Ab12".
                        String zipCode = address.getZip().replace(" ", "").toLowerCase();
                        if (zipCode.equals(mBillingPostCode.toLowerCase()) || zipCode.equals(mShippingPostCode.toLowerCase())) {
                            ((AccountManageFragment)fragment).setAutocompleteAddress(hasBillingAddressParts, address.getStreet(), address.getCity());
                            // Only the first matching suggestion is applied.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onReceiveChangeAddressServiceEvent(ChangeAddressServiceEvent event) {

        // Each event updates at most one cached field, chosen by its type string; other types
        // still fall through to the lookup check below.
        if ("billing_housenumber".equals(event.type)) {
            mBillingHouseNumber = event.data;
        }
        if ("shipping_housenumber".equals(event.type)) {
            mShippingHouseNumber = event.data;
        }
        if ("billing_postcode".equals(event.type)) {
            mBillingPostCode = event.data;
        }
        if ("shipping_postcode".equals(event.type)) {
            mShippingPostCode = event.data;
        }

        // Billing takes precedence: the shipping pair is only considered when the billing pair is
        // incomplete.
        if (!TextUtils.isEmpty(mBillingHouseNumber) && !TextUtils.isEmpty(mBillingPostCode)) {
            if (mAddressSuggestion != null) {
                // Turns missing stored values into empty strings so the equals calls below never
                // run on null.
                mAddressSuggestion.houseNumber = TextUtils.isEmpty(mAddressSuggestion.houseNumber) ? "" : mAddressSuggestion.houseNumber;
                mAddressSuggestion.postCode = TextUtils.isEmpty(mAddressSuggestion.postCode) ? "" : mAddressSuggestion.postCode;

                // Compares the stored normalised request with the raw cached pair. For input that
                // already has no spaces or capitals, e.g. post code "12345" and house number "7",
                // a repeated identical event sends nothing.
                if (!mAddressSuggestion.houseNumber.equals(mBillingHouseNumber) || !mAddressSuggestion.postCode.equals(mBillingPostCode)) {
                    mAddressSuggestion.houseNumber = mBillingHouseNumber.replace(" ", "").toLowerCase();
                    mAddressSuggestion.postCode = mBillingPostCode.replace(" ", "").toLowerCase();
                    // Clearing the shipping pair means the shipping branch cannot fire until both
                    // shipping fields are reported again.
                    mShippingHouseNumber = "";
                    mShippingPostCode = "";
                    mAddressSuggestionService.requestAddressSuggestions(mAddressSuggestion);
                }
            }
        } else if (!TextUtils.isEmpty(mShippingHouseNumber) && !TextUtils.isEmpty(mShippingPostCode)) {
                if (mAddressSuggestion != null) {
                    mAddressSuggestion.houseNumber = TextUtils.isEmpty(mAddressSuggestion.houseNumber) ? "" : mAddressSuggestion.houseNumber;
                    mAddressSuggestion.postCode = TextUtils.isEmpty(mAddressSuggestion.postCode) ? "" : mAddressSuggestion.postCode;

                    if (!mAddressSuggestion.houseNumber.equals(mShippingHouseNumber) || !mAddressSuggestion.postCode.equals(mShippingPostCode)) {
                        mAddressSuggestion.houseNumber = mShippingHouseNumber.replace(" ", "").toLowerCase();
                        mAddressSuggestion.postCode = mShippingPostCode.replace(" ", "").toLowerCase();
                        // Mirror of the billing branch: clears the billing pair, so billing no
                        // longer wins on the next event until both billing fields arrive again.
                        mBillingHouseNumber = "";
                        mBillingPostCode = "";

                        mAddressSuggestionService.requestAddressSuggestions(mAddressSuggestion);
                    }
                }
        }
    }

    @Subscribe
    public void onReceiveAccountEditBillingPropertiesServiceEvent(AccountEditBillingPropertiesServiceEvent event) {
        // Pattern shared by the edit handlers: show notifications, hide progress, then either open
        // the error screen or build a fresh fragment from event.forms. When forms is null, the
        // current fragment stays.
        showNotifications(event);
        mProgressController.hideProgress();
        if (event.hasTraceError()) {
            showError(event);
        } else {
            if (event.forms != null) {
                Fragment fragment = AccountManageFragment_
                        .builder()
                        .mAccountManageType(mAccountManageType)
                        .mHeadLine(mHeadLine)
                        .mCompositeContentItem(Parcels.wrap(event.forms))
                        .build();

                FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
            }
        }
    }

    @Subscribe
    public void onReceiveAccountEditEmailPropertiesServiceEvent(AccountEditEmailPropertiesServiceEvent event) {
        showNotifications(event);
        mProgressController.hideProgress();
        if (event.hasTraceError()) {
            showError(event);
        } else {
            if (event.forms != null) {
                // Unlike the other handlers, this one sets a custom save label and registers this
                // activity as the fragment's scroll listener, which is how onScrollToBottom gets
                // called.
                Fragment fragment = AccountManageFragment_
                        .builder()
                        .mAccountManageType(mAccountManageType)
                        .mHeadLine(mHeadLine)
                        .mSaveTextId(R.string.my_account_edit_email_confirm)
                        .mCompositeContentItem(Parcels.wrap(event.forms))
                        .build();

                ((AccountManageFragment) fragment).setOnScrollListener(this);
                FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
            }
        }
    }

    @Subscribe
    public void onReceiveAccountEditShippingPropertiesServiceEvent(AccountEditShippingPropertiesServiceEvent event) {
        showNotifications(event);
        mProgressController.hideProgress();
        if (event.hasTraceError()) {
            showError(event);
        } else {
            if (event.forms != null) {
                Fragment fragment = AccountManageFragment_
                        .builder()
                        .mAccountManageType(mAccountManageType)
                        .mHeadLine(mHeadLine)
                        .mCompositeContentItem(Parcels.wrap(event.forms))
                        .build();

                FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
            }
        }
    }

    @Subscribe
    public void onReceiveAccountEditPaymentPropertiesServiceEvent(AccountEditPaymentPropertiesServiceEvent event) {
        showNotifications(event);
        mProgressController.hideProgress();
        if (event.hasTraceError()) {
            showError(event);
        } else {
            if (event.forms != null) {
                Fragment fragment = AccountManageFragment_
                        .builder()
                        .mAccountManageType(mAccountManageType)
                        .mHeadLine(mHeadLine)
                        .mCompositeContentItem(Parcels.wrap(event.forms))
                        .build();

                FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
            }
        }
    }

    @Subscribe
    public void onReceiveAccountManageShippingServiceEvent(AccountManageShippingAddressServiceEvent event) {
        showNotifications(event);
        mProgressController.hideProgress();
        if (event.hasTraceError()) {
            showError(event);
        } else {
            if (event.forms != null) {

                // Fixes the type to UPDATE_SHIPPING_ADDRESS rather than passing
                // mAccountManageType, so the fragment gets this type even when the activity holds
                // CREATE_SHIPPING_ADDRESS, the type that requested this reply.
                Fragment fragment = AccountManageFragment_
                        .builder()
                        .mAccountManageType(AccountManageType.UPDATE_SHIPPING_ADDRESS)
                        .mHeadLine(mHeadLine)
                            .mCompositeContentItem(Parcels.wrap(event.forms))
                        .build();

                FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
            }
        }
    }

    /**
     * Overloads the previous method name for deletion replies. Otto dispatches by parameter type,
     * so both handlers receive their own events, and this one fixes the fragment type to
     * DELETE_SHIPPING_ADDRESS.
     */
    @Subscribe
    public void onReceiveAccountManageShippingServiceEvent(AccountDeleteShippingAddressServiceEvent event) {
        showNotifications(event);
        mProgressController.hideProgress();
        if (event.hasTraceError()) {
            showError(event);
        } else {
            if (event.forms != null) {

                Fragment fragment = AccountManageFragment_
                        .builder()
                        .mAccountManageType(AccountManageType.DELETE_SHIPPING_ADDRESS)
                        .mHeadLine(mHeadLine)
                        .mCompositeContentItem(Parcels.wrap(event.forms))
                        .build();

                FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setLogo(R.drawable.logo);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); // show logo with up navigation
        }

        // The add-shipping-address menu is only inflated for the shipping address list type.
        if (AccountManageType.SHIPPING_ADDRESS == mAccountManageType) {
            getMenuInflater().inflate(R.menu.menu_add_shipping_address, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result ;
        switch (item.getItemId()) {
            case R.id.action_settings : {
                // Switches to creation and re-runs init, which shows progress again and calls
                // manageShippingAddress through requestContent.
                mAccountManageType = AccountManageType.CREATE_SHIPPING_ADDRESS;
                init();
                result = true;
            }
            break;
            default: {
                result = super.onOptionsItemSelected(item);
            }
            break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The account main page is requested after both back and up navigation, once the
        // activity's own back handling has run.
        mAccountService.requestMainPage();
    }

    @OptionsItem(android.R.id.home)
    protected void homeSelected() {
        finish();

        mAccountService.requestMainPage();
    }

    @Override
    public void onScrollToBottom() {
        // The listener stays registered, so the check runs after every later layout pass, not just
        // the next one. Posting to the scroll view delays the check until the current layout pass
        // has finished.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mScrollView.post(new Runnable() {

                    @Override
                    public void run() {
                        // Expects exactly two password fields in layout order, with the current
                        // one first and the new one second; any other count skips scrolling.
                        List<PasswordFieldView> views = ViewUtils.findViewsByClass(mScrollView, PasswordFieldView.class);
                        if (views != null && views.size() == PASSWORD_FORM_SIZE) {
                            final PasswordFieldView currentPasswordFieldView = views.get(0);
                            final PasswordFieldView newPasswordFieldView = views.get(1);

                            // A field is recognised by its exact hint and only triggers a scroll
                            // while it has focus. The target getBottom() plus scrollY is
                            // deliberately past the end, e.g. 1200 + 300 = 1500, and
                            // NestedScrollView clamps it to its maximum scroll position.
                            if (currentPasswordFieldView != null && !TextUtils.isEmpty(currentPasswordFieldView.getHint()) && currentPasswordFieldView.getHint().equals(CURRENT_PASSWORD)) {

                                if (currentPasswordFieldView.getEditText() != null && currentPasswordFieldView.hasFocus()) {
                                    mScrollView.scrollTo(0, mScrollView.getBottom() + mScrollView.getScrollY());
                                }
                            }

                            if (newPasswordFieldView != null && !TextUtils.isEmpty(newPasswordFieldView.getHint()) && newPasswordFieldView.getHint().equals(NEW_PASSWORD)) {
                                if (newPasswordFieldView.getEditText() != null && newPasswordFieldView.hasFocus()) {
                                    mScrollView.scrollTo(0, mScrollView.getBottom() + mScrollView.getScrollY());
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    private void requestContent() {
        // Types with no case here, such as UPDATE_SHIPPING_ADDRESS or DELETE_SHIPPING_ADDRESS,
        // request nothing and leave the progress indicator showing.
        switch (mAccountManageType) {
            case UPDATE_BILLING_ADDRESS:
                mAccountService.manageBillingAddress();
            break;
            case UPDATE_EMAIL:
                mAccountService.manageEmail();
            break;
            case UPDATE_PAYMENT:
                mAccountService.managePayment();
            break;
            // Builds the shipping list from the extra supplied by the caller without any service
            // call, so progress is hidden immediately.
            case SHIPPING_ADDRESS: {
                mProgressController.hideProgress();
                Fragment fragment = AccountManageFragment_
                        .builder()
                        .mAccountManageType(mAccountManageType)
                        .mHeadLine(mHeadLine)
                        .mCompositeContentItem(mCompositeItem)
                        .build();

                FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
            }
            break;
            case CREATE_SHIPPING_ADDRESS: {
                mAccountService.manageShippingAddress();
            }
            break;
        }
    }


    private void showError(@NonNull final BaseEvent event) {
        // Opens the error screen only when the trace carries an exception; otherwise the user sees
        // nothing beyond the notifications already shown.
        final ConradException exception = event.trace.getError();
        if (exception != null) {
            ErrorActivity_
                    .intent(AccountManageActivity.this)
                    .mParcelableAppError(Parcels.wrap(exception.getAppError()))
                    .start();
        }
    }
}
