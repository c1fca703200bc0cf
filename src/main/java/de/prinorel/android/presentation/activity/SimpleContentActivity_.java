/*
 * Extends SimpleContentActivity to drive its setup. onCreate installs this activity's
 * OnViewChangedNotifier, then loads preferences, intent extras and saved state, and calls inject()
 * before the superclass onCreate runs. It then sets the layout, which fires onViewChanged to bind
 * the root and scroll views and call init(). The options menu, activity results and Otto bus
 * events are passed on to methods of the superclass. The nested IntentBuilder_ writes launch
 * extras under the same keys injectExtras_ reads, and onSaveInstanceState and
 * restoreSavedInstanceState_ share another set of keys.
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

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"}, justification="Read of unwritten public or protected field")
public final class SimpleContentActivity_
    extends SimpleContentActivity
    implements HasViews, OnViewChangedListener
{

    // Key read from the result intent of request 111 in onActivityResult; when the key is absent,
    // the value read is false.
    public final static String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";

    // These values equal the literal keys used in injectExtras_ and in IntentBuilder_, so renaming
    // a constant without changing those literals breaks the link between launcher and activity.
    public final static String M_CONTENT_TYPE_EXTRA = "mContentType";
    public final static String M_TITLE_EXTRA = "mTitle";
    public final static String M_DYNAMIC_PATH_EXTRA = "mDynamicPath";
    // Owned by this activity; each setContentView overload notifies it, so onViewChanged runs
    // again after every layout change.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ and the superclass onCreate run, this activity's notifier is the active one,
        // so registerOnViewChangedListener in init_ attaches to it. The earlier notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the superclass onCreate, so extras, restored state and injected fields are
        // already set when that code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, and with it init(), only after every
        // field filled by init_ is in place.
        setContentView(R.layout.activity_simple_content);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged; it returns null when the id is not in the current layout.
        return findViewById(id);
    }

    // Preferences, listener registration, extras and saved state are handled first, and inject()
    // runs last. Extras and saved state write disjoint fields, so their order between each other
    // does not matter.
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
        // Notifying after the superclass call lets onViewChanged find views in the newly set
        // hierarchy.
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

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both casts assume the layout holds these ids with these view types. A missing id leaves
        // the field null, and a different view type throws ClassCastException.
        mRootView = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_simple_content_rootView));
        mScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_simple_content_scrollView));
        // init() runs on each layout change, after both view fields are bound.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        switch (item.getItemId()) {
            // The toolbar home/up item is handled by homeSelected and reported as consumed; every
            // other item is left to the superclass.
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
        // Keys absent from the intent leave their fields at their current values; with no extras
        // at all, none of the three fields changes.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mContentType")) {
                mContentType = ((ContentType) extras_.getSerializable("mContentType"));
            }
            if (extras_.containsKey("mTitle")) {
                mTitle = extras_.getString("mTitle");
            }
            if (extras_.containsKey("mDynamicPath")) {
                mDynamicPath = extras_.getString("mDynamicPath");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras keeps the three fields in line with the replaced intent, though only
        // for keys the new intent carries.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These keys must match those read in restoreSavedInstanceState_; a mismatch silently
        // restores defaults.
        bundle_.putParcelable("mComponentContainer", mComponentContainer);
        bundle_.putBoolean("mNeedToFixImagesSize", mNeedToFixImagesSize);
        bundle_.putInt("mFormServiceTraceId", mFormServiceTraceId);
        bundle_.putInt("mContentTraceId", mContentTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first launch the bundle is null and the fields keep their initial values. A missing
        // key yields null, false or 0.
        if (savedInstanceState != null) {
            mComponentContainer = savedInstanceState.getParcelable("mComponentContainer");
            mNeedToFixImagesSize = savedInstanceState.getBoolean("mNeedToFixImagesSize");
            mFormServiceTraceId = savedInstanceState.getInt("mFormServiceTraceId");
            mContentTraceId = savedInstanceState.getInt("mContentTraceId");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; request codes other than 110 and 111 go only
        // there.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // barcode scan result
            case 110:
                onScanActivityResult(resultCode, data);
                break;
            // search result
            case 111:
                boolean restoreSearchView = false;
                // A null data intent or null extras is replaced by an empty Bundle, so getBoolean
                // returns false instead of throwing. For example, a search that returns with no
                // data gives restoreSearchView = false.
                Bundle extras = ((data == null || (data.getExtras() == null))?new Bundle():data.getExtras());
                restoreSearchView = extras.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
                onSearchActivityResult(resultCode, restoreSearchView);
                break;
        }
    }

    @Override
    @Subscribe
    public void onReceiveSearchSuggestions(SearchSuggestionServiceEvent serviceEvent) {
        super.onReceiveSearchSuggestions(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveTopCategories(CategoryMainListServiceEvent serviceEvent) {
        super.onReceiveTopCategories(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveProduct(@NonNull ProductServiceEvent serviceEvent) {
        super.onReceiveProduct(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveTerms(ContentTermsPageServiceEvent serviceEvent) {
        super.onReceiveTerms(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveBonusCardPage(ContentBonusCardPageServiceEvent serviceEvent) {
        super.onReceiveBonusCardPage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceivePrivacy(ContentPrivacyStatementPageServiceEvent serviceEvent) {
        super.onReceivePrivacy(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveDataTrackingStatement(ContentDataTrackingStatementServiceEvent serviceEvent) {
        super.onReceiveDataTrackingStatement(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveFaqPage(ContentFaqPageServiceEvent serviceEvent) {
        super.onReceiveFaqPage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveImprint(ContentImprintPageServiceEvent serviceEvent) {
        super.onReceiveImprint(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveNotFoundPage(ContentNotFoundPageServiceEvent serviceEvent) {
        super.onReceiveNotFoundPage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceivePartnerStores(ContentPartnerStoresServiceEvent serviceEvent) {
        super.onReceivePartnerStores(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductShippingPage(ContentProductShippingPageServiceEvent serviceEvent) {
        super.onReceiveContentProductShippingPage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductWarrantyPage(ContentProductWarrantyPageServiceEvent serviceEvent) {
        super.onReceiveContentProductWarrantyPage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductBatteryDepositPage(ContentProductBatteryDepositPageServiceEvent serviceEvent) {
        super.onReceiveContentProductBatteryDepositPage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentProductSurchargePage(ContentProductSurchargePageServiceEvent serviceEvent) {
        super.onReceiveContentProductSurchargePage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveContentCheckoutServiceEventPage(ContentFormServiceEvent serviceEvent) {
        super.onReceiveContentCheckoutServiceEventPage(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveDynamicContent(ContentDynamicServiceEvent serviceEvent) {
        super.onReceiveDynamicContent(serviceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveFormResult(@Nonnull FormServiceEvent serviceEvent) {
        super.onReceiveFormResult(serviceEvent);
    }

    // Builds the launch intent for SimpleContentActivity_ from a Context, a framework Fragment or
    // a support Fragment, and adds extras through the typed setters below.
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used; both are null when the
         * builder is built from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SimpleContentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SimpleContentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SimpleContentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting is tried in this order: support fragment, framework fragment, Activity
            // context, then plain context. The support-fragment path does not pass lastOptions. On
            // the plain-context path startActivity is used, so requestCode is dropped and no
            // result is delivered.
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

        /**
         * Stored under "mContentType" and read back in injectExtras_ via getSerializable.
         */
        public IntentBuilder_ mContentType(ContentType mContentType) {
            return ((IntentBuilder_) super.extra("mContentType", mContentType));
        }

        public IntentBuilder_ mTitle(String mTitle) {
            return ((IntentBuilder_) super.extra("mTitle", mTitle));
        }

        /**
         * Stored under "mDynamicPath"; injectExtras_ reads it with getString.
         */
        public IntentBuilder_ mDynamicPath(String mDynamicPath) {
            return ((IntentBuilder_) super.extra("mDynamicPath", mDynamicPath));
        }

    }

}
