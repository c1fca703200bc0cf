/*
 * This is the class that actually runs as the account activity: it binds views, reads intent
 * extras and saved state, and routes menu, result and bus callbacks into AccountActivity. Before
 * the superclass onCreate, onCreate swaps in its own view-change notifier, reads preferences,
 * extras and saved fields, and injects dependencies. It then puts the previous notifier back and
 * sets the layout. Setting the layout fires onViewChanged, which looks up the root and scroll
 * views and only then calls init(). IntentBuilder_ builds the launching Intent with optional
 * content type, title and dynamic path extras. It starts that Intent from a support fragment, a
 * platform fragment or a context.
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
import de.prinorel.android.application.event.AccountManageServiceEvent;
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

@SuppressWarnings("unused")
public final class AccountActivity_
        extends AccountActivity
        implements HasViews,
        OnViewChangedListener {

    /**
     * These are the extra keys. injectExtras_ reads and IntentBuilder_ writes under the same
     * strings, so renaming one side silently breaks the other.
     */
    public static final String M_CONTENT_TYPE_EXTRA = "mContentType";
    public static final String M_TITLE_EXTRA = "mTitle";
    public static final String M_DYNAMIC_PATH_EXTRA = "mDynamicPath";

    /**
     * Key of a boolean read from the result of request 111; when the key is missing the value is
     * false.
     */
    public static final String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";

    /**
     * This notifier is owned by this instance. It collects the listeners registered while it is
     * current and is notified after every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A wrong T at the call site fails with ClassCastException where
        // the result is assigned, not here.
        return (T) findViewById(id);
    }

    /**
     * Runs before super.onCreate, so preferences, injected services, extras and restored fields
     * are all in place before any superclass setup.
     */
    private void init_(Bundle savedInstanceState) {
        mPreferences = new PresentationPreferences_(this);
        // Registers this activity with whichever notifier is current, which onCreate has just made
        // this instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Saved state and extras fill separate fields, so the order between these two steps does
        // not matter.
        restoreSavedInstanceState_(savedInstanceState);
        inject();
        inject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is shared static state. It is swapped for this activity's own so that
        // registrations during init_ reach only this instance, and the previous one is restored
        // right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged, which binds the views
        // and then calls init(). As a result, init() never runs before mRootView exists.
        setContentView(R.layout.activity_simple_content);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the listeners. Calling any of them again rebinds
        // the views and reruns init(), which requests the main page again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Launch entry points. Starting from a fragment lets startForResult deliver the result back to
     * that fragment instead of to its activity.
     */
    public static AccountActivity_.IntentBuilder_ intent(Context context) {
        return new AccountActivity_.IntentBuilder_(context);
    }

    public static AccountActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AccountActivity_.IntentBuilder_(fragment);
    }

    public static AccountActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AccountActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the view types used in the layout. Any other view type under the same
        // id fails here with ClassCastException.
        mRootView = (FrameLayout) hasViews.internalFindViewById(R.id.activity_simple_content_rootView);
        mScrollView = (NestedScrollView) hasViews.internalFindViewById(R.id.activity_simple_content_scrollView);
        // init() is called only after both fields are set, because it applies the shadow to
        // mRootView.
        init();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        int itemId_ = item.getItemId();
        // The home (up) item calls homeSelected, which finishes the activity, and consumes the
        // click. Every other item is passed to the superclass.
        if (itemId_ == android.R.id.home) {
            homeSelected();
            result_ = true;
        } else if (itemId_ == android.R.id.home) {
            homeSelected();
            result_ = true;
        } else {
            result_ = super.onOptionsItemSelected(item);
        }
        return result_;
    }

    private void injectExtras_() {
        // Only keys present in the extras are copied, so an absent extra keeps the field's current
        // value instead of resetting it to null.
        Bundle extras_ = getIntent().getExtras();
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
        // Re-reading the extras keeps the three fields in step with any intent set after creation.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The keys here must match those in restoreSavedInstanceState_. The restore step reads
        // them back in the same shape: a Parcelable, a boolean and two ints.
        bundle_.putParcelable("mComponentContainer", this.mComponentContainer);
        bundle_.putBoolean("mNeedToFixImagesSize", this.mNeedToFixImagesSize);
        bundle_.putInt("mFormServiceTraceId", this.mFormServiceTraceId);
        bundle_.putInt("mContentTraceId", this.mContentTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Without saved state the fields keep their initial values. Bundle's getInt and getBoolean
        // return 0 and false for keys that are absent.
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
        // is seen only by the superclass call above.
        switch (requestCode) {
            case 110:
                onScanActivityResult(resultCode, data);
                break;
            case 111:
                // A null result, or one without extras, becomes an empty Bundle. restoreSearchView
                // then reads false instead of throwing.
                Bundle extras = ((data != null)&&(data.getExtras()!= null))?data.getExtras():new Bundle();
                boolean restoreSearchView = extras.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
                onSearchActivityResult(resultCode, restoreSearchView);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public void onReceiveSearchSuggestions(SearchSuggestionServiceEvent pEvent) {
        super.onReceiveSearchSuggestions(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveTopCategories(CategoryMainListServiceEvent pEvent) {
        super.onReceiveTopCategories(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveProduct(@NonNull ProductServiceEvent pEvent) {
        super.onReceiveProduct(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveTerms(ContentTermsPageServiceEvent pEvent) {
        super.onReceiveTerms(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveBonusCardPage(ContentBonusCardPageServiceEvent pEvent) {
        super.onReceiveBonusCardPage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceivePrivacy(ContentPrivacyStatementPageServiceEvent pEvent) {
        super.onReceivePrivacy(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveDataTrackingStatement(ContentDataTrackingStatementServiceEvent pEvent) {
        super.onReceiveDataTrackingStatement(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveFaqPage(ContentFaqPageServiceEvent pEvent) {
        super.onReceiveFaqPage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveImprint(ContentImprintPageServiceEvent pEvent) {
        super.onReceiveImprint(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveNotFoundPage(ContentNotFoundPageServiceEvent pEvent) {
        super.onReceiveNotFoundPage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceivePartnerStores(ContentPartnerStoresServiceEvent pEvent) {
        super.onReceivePartnerStores(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductShippingPage(ContentProductShippingPageServiceEvent pEvent) {
        super.onReceiveContentProductShippingPage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductWarrantyPage(ContentProductWarrantyPageServiceEvent pEvent) {
        super.onReceiveContentProductWarrantyPage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductBatteryDepositPage(ContentProductBatteryDepositPageServiceEvent pEvent) {
        super.onReceiveContentProductBatteryDepositPage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductSurchargePage(ContentProductSurchargePageServiceEvent pEvent) {
        super.onReceiveContentProductSurchargePage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentCheckoutServiceEventPage(ContentFormServiceEvent pEvent) {
        super.onReceiveContentCheckoutServiceEventPage(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveDynamicContent(ContentDynamicServiceEvent pEvent) {
        super.onReceiveDynamicContent(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveFormResult(@Nonnull FormServiceEvent pEvent) {
        super.onReceiveFormResult(pEvent);
    }

    @Override
    @Subscribe
    public void onReceiveAccount(AccountManageServiceEvent pEvent) {
        super.onReceiveAccount(pEvent);
    }

    /**
     * Fluent builder: typed setters add extras and return the builder, then start or
     * startForResult launches the Intent.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<AccountActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AccountActivity_.class);
        }

        /**
         * The fragment constructors use fragment.getActivity() as the context, so the fragment
         * must be attached when the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AccountActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AccountActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch source is chosen in this order: support fragment, platform fragment,
            // Activity context. A context that is not an Activity cannot receive a result, so it
            // falls back to startActivity and the request code is dropped.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * ContentType is stored as a Serializable, matching the getSerializable read in
         * injectExtras_.
         */
        public AccountActivity_.IntentBuilder_ mContentType(ContentType mContentType) {
            return super.extra(M_CONTENT_TYPE_EXTRA, mContentType);
        }

        public AccountActivity_.IntentBuilder_ mTitle(String mTitle) {
            return super.extra(M_TITLE_EXTRA, mTitle);
        }

        public AccountActivity_.IntentBuilder_ mDynamicPath(String mDynamicPath) {
            return super.extra(M_DYNAMIC_PATH_EXTRA, mDynamicPath);
        }

    }

}
