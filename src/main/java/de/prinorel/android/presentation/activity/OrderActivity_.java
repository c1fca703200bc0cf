/*
 * Hosts the order screen by subclassing OrderActivity and wiring its setup into the Android
 * lifecycle with the AndroidAnnotations runtime. In onCreate, init_ creates preferences, registers
 * this object for view callbacks, copies intent extras into fields, restores saved state and runs
 * inject(), all before the base onCreate. Setting the content view then fires the view-changed
 * notifier, which binds the layout views and calls init(). Other activities start this screen
 * through IntentBuilder_, whose setters write the same extra keys that injectExtras_ reads back.
 * The overridden Otto handlers and activity results forward to the base class.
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

public final class OrderActivity_
    extends OrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the builder setters and injectExtras_; a title set with mTitle(...)
     * travels under M_TITLE_EXTRA and lands in the mTitle field. RESTORE_SEARCH_VIEW_EXTRA is read
     * only from result intents in onActivityResult.
     */
    public final static String M_DYNAMIC_PATH_EXTRA = "mDynamicPath";
    public final static String M_TITLE_EXTRA = "mTitle";
    public final static String M_CONTENT_TYPE_EXTRA = "mContentType";
    public final static String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";
    /**
     * Per-instance notifier that holds this activity as its view listener and fires on every
     * setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this instance's notifier the current one means registerOnViewChangedListener
        // inside init_ attaches to it; the previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so preferences, intent extras, restored fields and
        // injected dependencies are already set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Although the previous notifier is current again, the setContentView override notifies
        // onViewChangedNotifier_ directly, so onViewChanged still binds the views and calls
        // init().
        setContentView(de.prinorel.android.presentation.R.layout.activity_simple_content);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a view of another type fails with
        // ClassCastException at the caller, and a missing id yields null.
        return ((T) findViewById(id));
    }

    /**
     * Order matters: the listener must be registered while this instance's notifier is current,
     * and inject() runs last, after extras and saved state have been copied into fields.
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
        // Every setContentView overload notifies, so views are rebound and init() runs again each
        // time the layout is replaced.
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
     * The three overloads differ only in which object later starts the activity; startForResult
     * picks the fragment over the plain context when one was given.
     */
    public static OrderActivity_.IntentBuilder_ intent(Context context) {
        return new OrderActivity_.IntentBuilder_(context);
    }

    public static OrderActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OrderActivity_.IntentBuilder_(fragment);
    }

    public static OrderActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids come from activity_simple_content; if a layout lacks one, findViewById returns
        // null and the field is set to null. mRootContainer points at the same object as
        // mScrollView.
        mRootView = ((FrameLayout) hasViews.internalFindViewById(de.prinorel.android.presentation.R.id.activity_simple_content_rootView));
        mScrollView = ((NestedScrollView) hasViews.internalFindViewById(de.prinorel.android.presentation.R.id.activity_simple_content_scrollView));
        mRootContainer = mScrollView;
        // init() runs only after the view fields above are assigned, so it can rely on them.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The event counts as handled unless it falls to super; the home button calls homeSelected
        // and consumes the click.
        boolean handled = true;
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            homeSelected();
        } else {
            switch (itemId_) {
                case android.R.id.home:
                    homeSelected();
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return handled;
    }

    private void injectExtras_() {
        // With no extras at all, the three fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own, so an absent key leaves that field untouched instead
            // of setting it to null; a non-ContentType value under this key throws
            // ClassCastException.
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
        // Re-reading extras makes the fields follow the newest intent; fields whose keys the new
        // intent lacks keep their old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // These keys must match restoreSavedInstanceState_ exactly, or the values come back as
        // null, false or 0.
        super.onSaveInstanceState(bundle_);
        bundle_.putParcelable("mComponentContainer", mComponentContainer);
        bundle_.putBoolean("mNeedToFixImagesSize", mNeedToFixImagesSize);
        bundle_.putInt("mFormServiceTraceId", mFormServiceTraceId);
        bundle_.putInt("mContentTraceId", mContentTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // The bundle is null on first creation, so the fields keep their defaults; a missing key
        // reads as false for the boolean and 0 for the ints.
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
        // super runs first; request codes other than the two below are ignored here.
        switch (requestCode) {
            case 110:
                onScanActivityResult(resultCode, data);
                break;
            case 111:
                // A null result intent or one without extras gives an empty bundle, so
                // restoreSearchView reads as false instead of throwing.
                Bundle extras = (data!= null && data.getExtras()!= null)?data.getExtras():new Bundle();
                boolean restoreSearchView = extras.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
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
     * Builds the launch intent for OrderActivity_; at most one of the two fragment fields is set,
     * depending on the constructor used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OrderActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for building the intent.
            super(fragment.getActivity(), OrderActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then framework fragment, then an Activity context,
            // so the result goes back to the fragment that asked; the support-fragment path passes
            // only the intent and request code.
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
                        // With a non-Activity context the activity is started plainly, so
                        // requestCode has no effect and no result is delivered.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can chain further calls on the same context after starting.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key that injectExtras_ reads and returns the
         * builder for chaining, for example intent(ctx).mTitle(t).mDynamicPath(p).start().
         */
        public OrderActivity_.IntentBuilder_ mContentType(ContentType mContentType) {
            return super.extra(M_CONTENT_TYPE_EXTRA, mContentType);
        }

        public OrderActivity_.IntentBuilder_ mTitle(String mTitle) {
            return super.extra(M_TITLE_EXTRA, mTitle);
        }

        public OrderActivity_.IntentBuilder_ mDynamicPath(String mDynamicPath) {
            return super.extra(M_DYNAMIC_PATH_EXTRA, mDynamicPath);
        }

    }

}
