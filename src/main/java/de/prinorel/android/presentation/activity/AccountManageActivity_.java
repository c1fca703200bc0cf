/*
 * Wraps AccountManageActivity with the setup steps that activity relies on. Before super.onCreate,
 * onCreate makes this activity's own notifier current, registers itself as its listener, copies
 * the intent extras into the inherited fields and calls inject. It then restores the previous
 * notifier and sets the layout. Every setContentView variant fires onViewChanged, which binds
 * mRootView and mScrollView and then calls init. setIntent copies a new intent's extras into the
 * same fields, while IntentBuilder_ writes the extras under the keys injectExtras_ reads and picks
 * who starts the activity so a result returns to the caller.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.application.event.AccountDeleteShippingAddressServiceEvent;
import de.prinorel.android.application.event.AccountEditBillingPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditEmailPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditPaymentPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditShippingPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountManageShippingAddressServiceEvent;
import de.prinorel.android.application.event.AddressSuggestionServiceEvent;
import de.prinorel.android.application.event.ChangeAddressServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of AccountManageActivity that reads the intent extras, binds the
 * views, routes the options items and exposes the bus handlers to Otto. Start this class through
 * intent(), not AccountManageActivity.
 */
public final class AccountManageActivity_
    extends AccountManageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the IntentBuilder_ setters and injectExtras_, each the name of the
     * field it fills; a value put under any other key is never read.
     */
    public final static String M_HEAD_LINE_EXTRA = "mHeadLine";
    public final static String M_SHIPPING_ADDRESS_ID_EXTRA = "mShippingAddressId";
    public final static String M_ACCOUNT_MANAGE_TYPE_EXTRA = "mAccountManageType";
    public final static String M_COMPOSITE_ITEM_EXTRA = "mCompositeItem";
    /**
     * Belongs to this instance, so notifyViewChanged reaches only the listener registered while it
     * was current, which is this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps listeners registered later from being added to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_simple_content);
    }

    /**
     * The cast is unchecked: the caller's target type decides, a wrong type fails with
     * ClassCastException where the result is assigned, and a missing id gives null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * savedInstanceState isn't read here; the extras are copied before inject, and both are done
     * before super.onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after super.setContentView means the layout is inflated when onViewChanged
        // looks up the views; calling any variant again binds the views and runs init again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each factory returns a new builder; the fragment variants remember the fragment so
     * startForResult delivers the result to it.
     */
    public static AccountManageActivity_.IntentBuilder_ intent(Context context) {
        return new AccountManageActivity_.IntentBuilder_(context);
    }

    public static AccountManageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AccountManageActivity_.IntentBuilder_(fragment);
    }

    public static AccountManageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AccountManageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids come from activity_simple_content; a layout without them leaves both fields
        // null, and init runs only after both are assigned.
        mRootView = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_simple_content_rootView));
        mScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_simple_content_scrollView));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        switch (item.getItemId()) {
            // The up button calls homeSelected and consumes the event; every other item goes to
            // the superclass.
            case android.R.id.home:
                homeSelected();
                result_ = true;
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    private void injectExtras_() {
        // Only keys that are present overwrite a field, so an absent key, or no extras at all,
        // leaves the field as it was, for example holding a value from an earlier intent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_HEAD_LINE_EXTRA)) {
                mHeadLine = extras_.getString(M_HEAD_LINE_EXTRA);
            }
            if (extras_.containsKey(M_SHIPPING_ADDRESS_ID_EXTRA)) {
                mShippingAddressId = extras_.getString(M_SHIPPING_ADDRESS_ID_EXTRA);
            }
            if (extras_.containsKey(M_ACCOUNT_MANAGE_TYPE_EXTRA)) {
                // The account manage type travels as a Serializable; a value of another type under
                // this key throws ClassCastException here.
                mAccountManageType = ((AccountManageType) extras_.getSerializable(M_ACCOUNT_MANAGE_TYPE_EXTRA));
            }
            if (extras_.containsKey(M_COMPOSITE_ITEM_EXTRA)) {
                mCompositeItem = extras_.getParcelable(M_COMPOSITE_ITEM_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras of the new intent replace the fields, but the views are not bound again and init
        // does not run here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // AccountManageActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReceiveAddressSuggestionServiceEvent(AddressSuggestionServiceEvent event) {
        super.onReceiveAddressSuggestionServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReceiveChangeAddressServiceEvent(ChangeAddressServiceEvent event) {
        super.onReceiveChangeAddressServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReceiveAccountEditBillingPropertiesServiceEvent(AccountEditBillingPropertiesServiceEvent event) {
        super.onReceiveAccountEditBillingPropertiesServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReceiveAccountEditEmailPropertiesServiceEvent(AccountEditEmailPropertiesServiceEvent event) {
        super.onReceiveAccountEditEmailPropertiesServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReceiveAccountEditShippingPropertiesServiceEvent(AccountEditShippingPropertiesServiceEvent event) {
        super.onReceiveAccountEditShippingPropertiesServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReceiveAccountEditPaymentPropertiesServiceEvent(AccountEditPaymentPropertiesServiceEvent event) {
        super.onReceiveAccountEditPaymentPropertiesServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReceiveAccountManageShippingServiceEvent(AccountManageShippingAddressServiceEvent event) {
        super.onReceiveAccountManageShippingServiceEvent(event);
    }

    /**
     * Same method name as the handler above but another event type; Otto tells handlers apart by
     * their parameter type, so both are registered.
     */
    @Override
    @Subscribe
    public void onReceiveAccountManageShippingServiceEvent(AccountDeleteShippingAddressServiceEvent event) {
        super.onReceiveAccountManageShippingServiceEvent(event);
    }

    /**
     * Builds the launching intent; intent, context and lastOptions come from
     * ActivityIntentBuilder, and each setter returns the builder for chaining.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountManageActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used; when both are null the
         * context starts the activity.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AccountManageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment has to be attached
            // when the builder is made.
            super(fragment.getActivity(), AccountManageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AccountManageActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an activity context.
         * Only the last case, a context that isn't an activity, ignores requestCode and gets no
         * result back. The support fragment path does not pass lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public AccountManageActivity_.IntentBuilder_ mHeadLine(String mHeadLine) {
            return super.extra(M_HEAD_LINE_EXTRA, mHeadLine);
        }

        public AccountManageActivity_.IntentBuilder_ mShippingAddressId(String mShippingAddressId) {
            return super.extra(M_SHIPPING_ADDRESS_ID_EXTRA, mShippingAddressId);
        }

        public AccountManageActivity_.IntentBuilder_ mAccountManageType(AccountManageType mAccountManageType) {
            // Stored as a Serializable and read back with getSerializable in injectExtras_.
            return super.extra(M_ACCOUNT_MANAGE_TYPE_EXTRA, mAccountManageType);
        }

        public AccountManageActivity_.IntentBuilder_ mCompositeItem(Parcelable mCompositeItem) {
            // Any Parcelable is accepted here, but injectExtras_ assigns it to mCompositeItem, so
            // a value of another type fails there with ClassCastException.
            return super.extra(M_COMPOSITE_ITEM_EXTRA, mCompositeItem);
        }

    }

}
