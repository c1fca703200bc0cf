/*
 * Wires a password-forgotten screen onto its annotated base class. It reads intent extras and
 * saved state into base fields, injects dependencies, binds the root and scroll views once the
 * content view is set, sends toolbar and activity results to base handlers, and republishes the
 * base class's event-bus handlers. In onCreate, extras, saved state and inject() are applied
 * before the superclass's onCreate. Setting the layout afterwards fires the view-changed notifier,
 * which binds the views and calls init(). IntentBuilder_ builds and launches intents whose extras
 * use the same keys that injectExtras_ reads.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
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

public final class PasswordForgottenActivity_
    extends PasswordForgottenActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The first three keys must equal the literals IntentBuilder_ writes in its setters, and
     * injectExtras_ reads them back; renaming a constant without the builder would make that extra
     * silently absent. RESTORE_SEARCH_VIEW_EXTRA is read from the result data in onActivityResult.
     */
    public final static String M_CONTENT_TYPE_EXTRA = "mContentType";
    public final static String M_DYNAMIC_PATH_EXTRA = "mDynamicPath";
    public final static String M_TITLE_EXTRA = "mTitle";
    public final static String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";
    /**
     * Notifier owned by this instance. onCreate installs it as the current notifier so init_
     * registers this activity with it, and every setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener attaches to
        // whichever notifier is current at that moment. The previous notifier is put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so extras, restored state and injected members are already
        // set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the views and then calls init().
        // So init() runs after super.onCreate and after inject().
        setContentView(R.layout.activity_simple_content);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a wrong type fails with
        // ClassCastException at the call site, and an id missing from the layout yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        mPreferences = new PresentationPreferences_(this);
        // This registration only receives notifications because onCreate made
        // onViewChangedNotifier_ the current notifier just before init_ was called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        // inject() runs last, after the extras and any restored state are already in the fields.
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the superclass has attached the view, so onViewChanged
        // can find the views. Calling any overload again rebinds them and runs init() once more.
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

    public static PasswordForgottenActivity_.IntentBuilder_ intent(Context context) {
        return new PasswordForgottenActivity_.IntentBuilder_(context);
    }

    public static PasswordForgottenActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PasswordForgottenActivity_.IntentBuilder_(fragment);
    }

    public static PasswordForgottenActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PasswordForgottenActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups expect activity_simple_content to contain these ids. With another layout,
        // findViewById gives null, the casts pass it through, and init() runs with unbound fields.
        mRootView = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_simple_content_rootView));
        mScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_simple_content_scrollView));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's up button is consumed here and handed to homeSelected(); every other item
        // is left to the superclass.
        if (item.getItemId() == android.R.id.home) {
            homeSelected();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void injectExtras_() {
        // A key absent from the extras leaves its field at the current value rather than clearing
        // it; with no extras at all, nothing changes.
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
        // Replacing the intent re-reads the extras so the fields follow the new intent; keys
        // missing from it keep their earlier values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // These four keys must stay in step with restoreSavedInstanceState_, which reads them back
        // under the same strings.
        super.onSaveInstanceState(bundle_);
        bundle_.putParcelable("mComponentContainer", mComponentContainer);
        bundle_.putBoolean("mNeedToFixImagesSize", mNeedToFixImagesSize);
        bundle_.putInt("mFormServiceTraceId", mFormServiceTraceId);
        bundle_.putInt("mContentTraceId", mContentTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a fresh start the bundle is null and the fields keep their initial values. Bundle
        // getters return false or 0 for a missing boolean or int key.
        if (savedInstanceState != null) {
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
            // Request 110 passes the raw result to the scan handler and 111 extracts the
            // restore-search-view flag. Any other code is handled only by the superclass call
            // above.
            case  110 :
                onScanActivityResult(resultCode, data);
                break;
            case  111 :
                // Falls back to an empty Bundle so a result without data still works. For example,
                // data == null gives restoreSearchView = false.
                Bundle bundle_ = ((data == null)||(data.getExtras() == null)?new Bundle():data.getExtras());
                boolean tmp_restoreSearchView = bundle_.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
                onSearchActivityResult(resultCode, tmp_restoreSearchView);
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
    public void onReceiveFormResult(
            @Nonnull
            FormServiceEvent event) {
        super.onReceiveFormResult(event);
    }

    /**
     * Fluent builder for intents that start this activity. Values set through its setters become
     * the extras that injectExtras_ reads on the receiving side.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PasswordForgottenActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor. startForResult uses it so that
         * the fragment, not its host activity, receives the result.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PasswordForgottenActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context is the fragment's host activity, so the fragment has to be attached when
            // the builder is created.
            super(fragment.getActivity(), PasswordForgottenActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PasswordForgottenActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in this order: support fragment, platform fragment,
            // activity context, then any other context. Only the last path cannot return a result,
            // since plain startActivity drops requestCode.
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
         * Keys here are the same strings as the M_*_EXTRA constants and must change together with
         * them.
         */
        public PasswordForgottenActivity_.IntentBuilder_ mContentType(ContentType mContentType) {
            return super.extra("mContentType", mContentType);
        }

        public PasswordForgottenActivity_.IntentBuilder_ mTitle(String mTitle) {
            return super.extra("mTitle", mTitle);
        }

        public PasswordForgottenActivity_.IntentBuilder_ mDynamicPath(String mDynamicPath) {
            return super.extra("mDynamicPath", mDynamicPath);
        }

    }

}
