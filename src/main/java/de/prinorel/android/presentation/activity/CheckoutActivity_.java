/*
 * Extends the checkout activity with its lifecycle wiring: onCreate restores seven checkout fields
 * from a saved bundle and calls inject(), and then sets the checkout layout. Setting the layout
 * fires onViewChanged, which fills the content frame, step indicator and scroll view fields and
 * calls init(). onSaveInstanceState writes the same seven fields that the restore step reads back.
 * Only request code 1 is routed from onActivityResult, to onAuthenticationResult. IntentBuilder_
 * starts the activity, choosing the caller by whether a fragment was given.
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
import android.widget.ImageView;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.AddressSuggestionServiceEvent;
import de.prinorel.android.application.event.ChangeAddressServiceEvent;
import de.prinorel.android.application.event.ConradPayPalDataServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.checkout.CheckoutStatus;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of CheckoutActivity that saves and restores the instance state,
 * binds the views, routes the options items, routes the activity results and exposes the bus
 * handlers to Otto. Start this class through intent(), not CheckoutActivity.
 */
public final class CheckoutActivity_
    extends CheckoutActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, so its setContentView calls reach only the listener that
     * init_ registered on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is put back, so registrations made later elsewhere do not attach
        // here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_checkout);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails with a ClassCastException at the
        // assignment in onViewChanged; an id absent from the layout gives null.
        return ((T) findViewById(id));
    }

    /**
     * No extras are read here, so the only state ready before inject() is what a saved bundle
     * supplies.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreSavedInstanceState_(savedInstanceState);
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so a new content view rebinds the three fields
        // and runs init() again.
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

    public static CheckoutActivity_.IntentBuilder_ intent(Context context) {
        return new CheckoutActivity_.IntentBuilder_(context);
    }

    public static CheckoutActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CheckoutActivity_.IntentBuilder_(fragment);
    }

    public static CheckoutActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CheckoutActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout leaves its field null; init() runs only after all
        // three fields are set.
        mFrameLayoutContent = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_checkout_frameLayoutContent));
        mImageViewStepIndicator = ((ImageView) hasViews.internalFindViewById(R.id.activity_checkout_imageViewStepIndicator));
        mScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_checkout_nestedScrollViewContainer));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is reported as handled; any other item id is left to the superclass.
                homeSelected();
                result_ = true;
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The ints and booleans are written as primitives, and the keys must match
        // restoreSavedInstanceState_ exactly.
        bundle_.putInt("mCheckoutStepIndex", mCheckoutStepIndex);
        bundle_.putInt("mAuthRequestTraceId", mAuthRequestTraceId);
        bundle_.putSerializable("mCheckoutStatus", mCheckoutStatus);
        bundle_.putParcelable("mContentItemParcelable", mContentItemParcelable);
        bundle_.putBoolean("mSignedIn", mSignedIn);
        bundle_.putBoolean("mAnonymousCheckoutRequested", mAnonymousCheckoutRequested);
        bundle_.putBoolean("mUIAuthenticationRequested", mUIAuthenticationRequested);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle, as on the first launch, leaves all seven fields at their defaults.
        if (savedInstanceState!= null) {
            // getInt and getBoolean give 0 and false when a key is missing, so absent entries
            // reset those fields rather than leaving them untouched.
            mCheckoutStepIndex = savedInstanceState.getInt("mCheckoutStepIndex");
            mAuthRequestTraceId = savedInstanceState.getInt("mAuthRequestTraceId");
            // The status went in as a Serializable and is cast back to CheckoutStatus; a missing
            // entry gives null.
            mCheckoutStatus = ((CheckoutStatus) savedInstanceState.getSerializable("mCheckoutStatus"));
            mContentItemParcelable = savedInstanceState.getParcelable("mContentItemParcelable");
            mSignedIn = savedInstanceState.getBoolean("mSignedIn");
            mAnonymousCheckoutRequested = savedInstanceState.getBoolean("mAnonymousCheckoutRequested");
            mUIAuthenticationRequested = savedInstanceState.getBoolean("mUIAuthenticationRequested");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; after that only request code 1 is handled, by
        // passing on the result code while the data intent is not used.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onAuthenticationResult(resultCode);
                break;
            default:
                break;
        }
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // CheckoutActivity is declared here again and delegates to it.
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
    public void onReceiveConradPayPalDataServiceEvent(ConradPayPalDataServiceEvent event) {
        super.onReceiveConradPayPalDataServiceEvent(event);
    }

    /**
     * Unlike the other builders, this one has no typed setters for extras, because the activity
     * reads none.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CheckoutActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CheckoutActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CheckoutActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CheckoutActivity_.class);
            fragmentSupport_ = fragment;
        }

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
                        // From a non-Activity context no result can come back, so requestCode is
                        // not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The PostActivityStarter is built from the builder's context whichever path started
            // the activity.
            return new PostActivityStarter(context);
        }

    }

}
