/*
 * Adds the startup wiring, view binding, extra and state handling, result routing and bus
 * forwarding to OrdersListActivity. onCreate makes this instance's notifier the current one, then
 * init_ creates the preferences, registers this listener, copies intent extras, restores saved
 * fields and calls inject(), all before super.onCreate runs. After the previous notifier is put
 * back, setContentView inflates the layout and fires notifyViewChanged, which reaches
 * onViewChanged to bind the two views and call init(). The @Subscribe methods forward each bus
 * event to the superclass handler. IntentBuilder_ builds the starting intent under the same extra
 * keys that injectExtras_ reads.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.ContentBonusCardPageServiceEvent;
import de.prinorel.android.application.event.ContentDataTrackingStatementServiceEvent;
import de.prinorel.android.application.event.ContentDynamicServiceEvent;
import de.prinorel.android.application.event.ContentFaqPageServiceEvent;
import de.prinorel.android.application.event.ContentFormServiceEvent;
import de.prinorel.android.application.event.ContentImprintPageServiceEvent;
import de.prinorel.android.application.event.ContentNotFoundPageServiceEvent;
import de.prinorel.android.application.event.ContentPartnerStoresServiceEvent;
import de.prinorel.android.application.event.ContentPrivacyStatementPageServiceEvent;
import de.prinorel.android.application.event.ContentProductBatteryDepositPageServiceEvent;
import de.prinorel.android.application.event.ContentProductShippingPageServiceEvent;
import de.prinorel.android.application.event.ContentProductSurchargePageServiceEvent;
import de.prinorel.android.application.event.ContentProductWarrantyPageServiceEvent;
import de.prinorel.android.application.event.ContentTermsPageServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.event.SearchSuggestionServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;

import javax.annotation.Nonnull;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrdersListActivity_
    extends OrdersListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder's setters and injectExtras_ both use these keys, so renaming one changes both
     * the writer and the reader.
     */
    public final static java.lang.String M_CONTENT_TYPE_EXTRA = "mContentType";
    public final static java.lang.String M_DYNAMIC_PATH_EXTRA = "mDynamicPath";
    /**
     * This is the same string as the literal that onActivityResult reads for request code 111.
     */
    public final static java.lang.String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";
    public final static java.lang.String M_TITLE_EXTRA = "mTitle";
    /**
     * Each activity instance owns its notifier, so a view-change notification reaches only the
     * listeners registered during this instance's init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one, so registerOnViewChangedListener
        // inside init_ attaches to it. The old notifier is kept so it can be put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Injected fields, extras and restored state are all in place before the superclass
        // onCreate runs, so that code can read them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, which notifies onViewChanged. Views are therefore
        // bound and init() runs only after super.onCreate has finished.
        setContentView(R.layout.activity_simple_content);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast to whatever type the caller expects. An id that is missing
        // from the layout yields null, and a view of the wrong type fails only where the result is
        // used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        mPreferences = new PresentationPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling notifyViewChanged after every content change rebinds the view fields and runs
        // init() again. All three setContentView overloads behave this way.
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

    public static OrdersListActivity_.IntentBuilder_ intent(Context context) {
        return new OrdersListActivity_.IntentBuilder_(context);
    }

    public static OrdersListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OrdersListActivity_.IntentBuilder_(fragment);
    }

    public static OrdersListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrdersListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in the inflated layout. A missing one leaves the field null, and a
        // view of another type throws ClassCastException here.
        mRootView = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_simple_content_rootView));
        mScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_simple_content_scrollView));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home consumes the event and does not reach super. Every other item falls through
                // to the superclass handler.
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
        // getExtras() is null when the intent carries no extras. Only keys that are present
        // overwrite a field, so absent extras leave whatever value the field already held.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(OrdersListActivity_.M_CONTENT_TYPE_EXTRA)) {
                mContentType = ((ContentType) extras_.getSerializable(OrdersListActivity_.M_CONTENT_TYPE_EXTRA));
            }
            if (extras_.containsKey(OrdersListActivity_.M_TITLE_EXTRA)) {
                mTitle = extras_.getString(OrdersListActivity_.M_TITLE_EXTRA);
            }
            if (extras_.containsKey(OrdersListActivity_.M_DYNAMIC_PATH_EXTRA)) {
                mDynamicPath = extras_.getString(OrdersListActivity_.M_DYNAMIC_PATH_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent copies its extras into the fields again. A key missing from the new
        // intent keeps the value taken from the old one.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These four keys must match the literals in restoreSavedInstanceState_. A mismatch
        // silently restores the default of each type: null, false or 0.
        bundle_.putParcelable("mComponentContainer", mComponentContainer);
        bundle_.putBoolean("mNeedToFixImagesSize", mNeedToFixImagesSize);
        bundle_.putInt("mFormServiceTraceId", mFormServiceTraceId);
        bundle_.putInt("mContentTraceId", mContentTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // savedInstanceState is null on first creation, so the fields keep their initial values.
        // It is non-null only when the activity is recreated.
        if (savedInstanceState!= null) {
            mComponentContainer = savedInstanceState.getParcelable("mComponentContainer");
            mNeedToFixImagesSize = savedInstanceState.getBoolean("mNeedToFixImagesSize");
            mFormServiceTraceId = savedInstanceState.getInt("mFormServiceTraceId");
            mContentTraceId = savedInstanceState.getInt("mContentTraceId");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 goes to the scan handler and 111 to the search handler. Any other code
        // is ignored here after super has seen it.
        switch (requestCode) {
            case 110:
                onScanActivityResult(resultCode, data);
                break;
            case 111:
                // A null intent, or one without extras, becomes an empty Bundle. getBoolean then
                // returns false, so the search view is not restored.
                Bundle extras_ = ((data == null)||(data.getExtras() == null))?new Bundle():data.getExtras();
                boolean restoreSearchView;
                restoreSearchView = extras_.getBoolean("restoreSearchView");
                onSearchActivityResult(resultCode, restoreSearchView);
                break;
            default:
                break;
        }
    }

    @Subscribe
    @Override
    public void onReceiveSearchSuggestions(SearchSuggestionServiceEvent event) {
        // Otto looks for @Subscribe only on methods declared in the registered object's own class.
        // Each handler below is therefore declared here and simply delegates to the inherited
        // implementation.
        super.onReceiveSearchSuggestions(event);
    }

    @Subscribe
    @Override
    public void onReceiveTopCategories(CategoryMainListServiceEvent event) {
        super.onReceiveTopCategories(event);
    }

    @Subscribe
    @Override
    public void onReceiveProduct(@NonNull ProductServiceEvent event) {
        super.onReceiveProduct(event);
    }

    @Subscribe
    @Override
    public void onReceiveTerms(ContentTermsPageServiceEvent event) {
        super.onReceiveTerms(event);
    }

    @Subscribe
    @Override
    public void onReceiveBonusCardPage(ContentBonusCardPageServiceEvent event) {
        super.onReceiveBonusCardPage(event);
    }

    @Subscribe
    @Override
    public void onReceivePrivacy(ContentPrivacyStatementPageServiceEvent event) {
        super.onReceivePrivacy(event);
    }

    @Subscribe
    @Override
    public void onReceiveDataTrackingStatement(ContentDataTrackingStatementServiceEvent event) {
        super.onReceiveDataTrackingStatement(event);
    }

    @Subscribe
    @Override
    public void onReceiveFaqPage(ContentFaqPageServiceEvent event) {
        super.onReceiveFaqPage(event);
    }

    @Subscribe
    @Override
    public void onReceiveImprint(ContentImprintPageServiceEvent event) {
        super.onReceiveImprint(event);
    }

    @Subscribe
    @Override
    public void onReceiveNotFoundPage(ContentNotFoundPageServiceEvent event) {
        super.onReceiveNotFoundPage(event);
    }

    @Subscribe
    @Override
    public void onReceivePartnerStores(ContentPartnerStoresServiceEvent event) {
        super.onReceivePartnerStores(event);
    }

    @Subscribe
    @Override
    public void onReceiveContentProductShippingPage(ContentProductShippingPageServiceEvent event) {
        super.onReceiveContentProductShippingPage(event);
    }

    @Subscribe
    @Override
    public void onReceiveContentProductWarrantyPage(ContentProductWarrantyPageServiceEvent event) {
        super.onReceiveContentProductWarrantyPage(event);
    }

    @Subscribe
    @Override
    public void onReceiveContentProductBatteryDepositPage(ContentProductBatteryDepositPageServiceEvent event) {
        super.onReceiveContentProductBatteryDepositPage(event);
    }

    @Subscribe
    @Override
    public void onReceiveContentProductSurchargePage(ContentProductSurchargePageServiceEvent event) {
        super.onReceiveContentProductSurchargePage(event);
    }

    @Subscribe
    @Override
    public void onReceiveContentCheckoutServiceEventPage(ContentFormServiceEvent event) {
        super.onReceiveContentCheckoutServiceEventPage(event);
    }

    @Subscribe
    @Override
    public void onReceiveDynamicContent(ContentDynamicServiceEvent event) {
        super.onReceiveDynamicContent(event);
    }

    @Subscribe
    @Override
    public void onReceiveFormResult(@Nonnull FormServiceEvent event) {
        super.onReceiveFormResult(event);
    }

    /**
     * Builds the intent that opens this activity, storing values under the extra keys that
     * injectExtras_ reads back.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrdersListActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, by the matching constructor. startForResult
         * checks them to decide who launches the activity.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, OrdersListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the builder's context, while the fragment itself is
            // kept so its own startActivityForResult can deliver the result back to it.
            super(fragment.getActivity(), OrdersListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OrdersListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in order: support fragment, then platform fragment, then an
            // Activity context. The support fragment call passes only the intent and request code.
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
                        // A context that is not an Activity cannot receive results, so the
                        // activity is started normally and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public OrdersListActivity_.IntentBuilder_ mContentType(ContentType mContentType) {
            // ContentType travels as a Serializable, which matches the getSerializable cast in
            // injectExtras_.
            return super.extra(OrdersListActivity_.M_CONTENT_TYPE_EXTRA, mContentType);
        }

        public OrdersListActivity_.IntentBuilder_ mTitle(String mTitle) {
            return super.extra(OrdersListActivity_.M_TITLE_EXTRA, mTitle);
        }

        public OrdersListActivity_.IntentBuilder_ mDynamicPath(String mDynamicPath) {
            return super.extra(OrdersListActivity_.M_DYNAMIC_PATH_EXTRA, mDynamicPath);
        }

    }

}
