/*
 * Wires WishListActivity into the Android lifecycle. onCreate injects intent extras, restores
 * saved fields and runs dependency injection, then sets the layout. Setting the layout triggers
 * onViewChanged, which binds the root and scroll views and calls init. The class also provides an
 * intent builder for starting the activity and saves four fields to the instance state. It maps
 * the home menu item to homeSelected, routes activity results by request code, and re-declares the
 * inherited bus handlers with @Subscribe.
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

public final class WishListActivity_
    extends WishListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys equal the field names they fill; injectExtras_ reads them and IntentBuilder_
     * writes them.
     */
    public final static String M_CONTENT_TYPE_EXTRA = "mContentType";
    public final static String M_DYNAMIC_PATH_EXTRA = "mDynamicPath";
    public final static String M_TITLE_EXTRA = "mTitle";
    public final static String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";
    /**
     * Collects the listeners registered during init_ and tells them once a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_= new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one while init_ registers listeners, then
        // restores the previous notifier after super.onCreate, so the registrations stay with this
        // instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override below fires onViewChanged, so view binding and init happen
        // only after super.onCreate has finished.
        setContentView(R.layout.activity_simple_content);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's expected type must match the real view, or a
        // ClassCastException follows at the point of use.
        return ((T) findViewById(id));
    }

    /**
     * Order: preferences, listener registration, extras, saved state, then inject, so the extras
     * and restored fields are set before injection and before init runs.
     */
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
        // Each setContentView variant notifies, so the views are rebound whenever the content view
        // changes.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are bound before init is called.
        mRootView = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_simple_content_rootView));
        mScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_simple_content_scrollView));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected_;
        switch (item.getItemId()) {
            // Home is consumed here and calls homeSelected; every other item falls through to the
            // superclass.
            case android.R.id.home:
                homeSelected();
                onOptionsItemSelected_ = true;
                break;
            default:
                onOptionsItemSelected_ = super.onOptionsItemSelected(item);
                break;
        }
        return onOptionsItemSelected_;
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present are copied; a missing key, or missing extras, leaves the
        // field's current value unchanged.
        if (extras_!= null) {
            if (extras_.containsKey(M_CONTENT_TYPE_EXTRA)) {
                mContentType = ((ContentType) extras_.getSerializable(M_CONTENT_TYPE_EXTRA));
            }
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                mTitle = extras_.getString(M_TITLE_EXTRA);
            }
            if (extras_.containsKey(M_DYNAMIC_PATH_EXTRA)) {
                mDynamicPath = extras_.getString(M_DYNAMIC_PATH_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a new intent updates the fields too.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The four fields are saved under their own names; restoreSavedInstanceState_ reads the
        // same keys back.
        bundle_.putParcelable("mComponentContainer", mComponentContainer);
        bundle_.putBoolean("mNeedToFixImagesSize", mNeedToFixImagesSize);
        bundle_.putInt("mFormServiceTraceId", mFormServiceTraceId);
        bundle_.putInt("mContentTraceId", mContentTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // The bundle is null on first creation, and then the fields keep their defaults.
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
        switch (requestCode) {
            // Request code 110 is handed to the scan handler along with the raw result data.
            case 110:
                onScanActivityResult(resultCode, data);
                break;
            case 111:
                // If the result has no data or no extras, an empty bundle is used, so
                // restoreSearchView reads as false.
                Bundle extras_ = ((data != null)&&(data.getExtras()!= null))?data.getExtras(): new Bundle();
                boolean restoreSearchView = extras_.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
                onSearchActivityResult(resultCode, restoreSearchView);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public void onReceiveSearchSuggestions(SearchSuggestionServiceEvent event) {
        super.onReceiveSearchSuggestions(event);
    }

    @Override
    @Subscribe
    public void onReceiveTopCategories(CategoryMainListServiceEvent event) {
        super.onReceiveTopCategories(event);
    }

    @Override
    @Subscribe
    public void onReceiveProduct(@NonNull ProductServiceEvent event) {
        super.onReceiveProduct(event);
    }

    @Override
    @Subscribe
    public void onReceiveTerms(ContentTermsPageServiceEvent event) {
        super.onReceiveTerms(event);
    }

    @Override
    @Subscribe
    public void onReceiveBonusCardPage(ContentBonusCardPageServiceEvent event) {
        super.onReceiveBonusCardPage(event);
    }

    @Override
    @Subscribe
    public void onReceivePrivacy(ContentPrivacyStatementPageServiceEvent event) {
        super.onReceivePrivacy(event);
    }

    @Override
    @Subscribe
    public void onReceiveDataTrackingStatement(ContentDataTrackingStatementServiceEvent event) {
        super.onReceiveDataTrackingStatement(event);
    }

    @Override
    @Subscribe
    public void onReceiveFaqPage(ContentFaqPageServiceEvent event) {
        super.onReceiveFaqPage(event);
    }

    @Override
    @Subscribe
    public void onReceiveImprint(ContentImprintPageServiceEvent event) {
        super.onReceiveImprint(event);
    }

    @Override
    @Subscribe
    public void onReceiveNotFoundPage(ContentNotFoundPageServiceEvent event) {
        super.onReceiveNotFoundPage(event);
    }

    @Override
    @Subscribe
    public void onReceivePartnerStores(ContentPartnerStoresServiceEvent event) {
        super.onReceivePartnerStores(event);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductShippingPage(ContentProductShippingPageServiceEvent event) {
        super.onReceiveContentProductShippingPage(event);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductWarrantyPage(ContentProductWarrantyPageServiceEvent event) {
        super.onReceiveContentProductWarrantyPage(event);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductBatteryDepositPage(ContentProductBatteryDepositPageServiceEvent event) {
        super.onReceiveContentProductBatteryDepositPage(event);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductSurchargePage(ContentProductSurchargePageServiceEvent event) {
        super.onReceiveContentProductSurchargePage(event);
    }

    @Override
    @Subscribe
    public void onReceiveContentCheckoutServiceEventPage(ContentFormServiceEvent event) {
        super.onReceiveContentCheckoutServiceEventPage(event);
    }

    @Override
    @Subscribe
    public void onReceiveDynamicContent(ContentDynamicServiceEvent event) {
        super.onReceiveDynamicContent(event);
    }

    @Override
    @Subscribe
    public void onReceiveFormResult(@Nonnull FormServiceEvent event) {
        super.onReceiveFormResult(event);
    }

    /**
     * Builds the launch intent with typed setters for the extras and starts it from a context, a
     * support fragment or a platform fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which constructor was used; startForResult
         * uses it to decide where the result goes.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WishListActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WishListActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WishListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence: support fragment, then platform fragment, then an Activity context. Any
            // other context uses plain startActivity, so no result comes back for requestCode.
            if (fragmentSupport_!= null) {
                // This route passes no launch options, unlike the other three.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat
                            .startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the builder's context, whichever branch started the
            // activity.
            return new PostActivityStarter(context);
        }

        /**
         * Content type to show
         */
        public IntentBuilder_ mContentType(ContentType mContentType) {
            return super.extra(M_CONTENT_TYPE_EXTRA, mContentType);
        }

        /**
         * Stored under M_TITLE_EXTRA, which injectExtras_ copies into mTitle.
         */
        public IntentBuilder_ mTitle(String mTitle) {
            return super.extra(M_TITLE_EXTRA, mTitle);
        }

        /**
         * Stored under M_DYNAMIC_PATH_EXTRA, which injectExtras_ copies into mDynamicPath.
         */
        public IntentBuilder_ mDynamicPath(String mDynamicPath) {
            return super.extra(M_DYNAMIC_PATH_EXTRA, mDynamicPath);
        }

    }
}
