/*
 * Prepares MainActivity before its setup runs and routes its results back to it. init_ runs in a
 * fixed order: it creates mPreferences, registers this activity on its notifier, copies the tab
 * extra, overlays any saved instance state and calls inject(). All of that happens before the
 * superclass onCreate. Setting the activity_main layout then triggers onViewChanged, which binds
 * the root view, the pager and the tab layout before calling init(). onActivityResult maps request
 * codes to typed handlers, and each bus handler is redeclared to delegate to the superclass.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.HtmlDataServiceEvent;
import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.event.SearchSuggestionServiceEvent;
import de.prinorel.android.data.event.ContentShopDataEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.view.MainViewPager;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of MainActivity that reads the intent extras, saves and restores the
 * instance state, binds the views, routes the activity results and exposes the bus handlers to
 * Otto. Start this class through intent(), not MainActivity.
 */
public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Launch key, written by the builder's mTabByTitleToDisplay setter and read by injectExtras_.
     */
    public final static String M_TAB_BY_TITLE_TO_DISPLAY_EXTRA = "mTabByTitleToDisplay";
    /**
     * Not a launch extra. It is read from the returned data when request code 100 comes back.
     */
    public final static String RETRY_NETWORK_ACTION_EXTRA = "retry_network_action";
    /**
     * Read from the returned data when request code 111 comes back. Nothing in this class writes
     * it.
     */
    public final static String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";
    /**
     * Current only while init_ registers this activity. The setContentView overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made later elsewhere stay off this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_main);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type. A view of another class fails with
        // ClassCastException in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Created first, so injectExtras_, restoreSavedInstanceState_ and inject() all run with
        // mPreferences already set.
        mPreferences = new PresentationPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Runs after injectExtras_, so on recreation the saved tab replaces the one from the
        // intent. Launched with 2 and saved as 1, the field ends at 1.
        restoreSavedInstanceState_(savedInstanceState);
        // Called last, after the extras and the saved state are in place.
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super installs the content, so the lookups in onViewChanged find the new
        // views.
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

    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    public static MainActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MainActivity_.IntentBuilder_(fragment);
    }

    public static MainActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates before calling super, so the superclass sees the option_menu items already in
        // the menu. Its return value decides whether the menu is shown.
        menuInflater.inflate(R.menu.option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRootView = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.activity_main_rootView));
        mViewPager = ((MainViewPager) hasViews.internalFindViewById(R.id.activity_main_viewPager));
        mTabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.activity_main_tabLayout));
        // init() runs once all three views are assigned. With a layout lacking one of the ids,
        // that field is null.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // No extras means mTabByTitleToDisplay keeps its current value.
        if (extras_!= null) {
            if (extras_.containsKey(M_TAB_BY_TITLE_TO_DISPLAY_EXTRA)) {
                mTabByTitleToDisplay = extras_.getInt(M_TAB_BY_TITLE_TO_DISPLAY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent with the key overrides the tab. Without it the tab stays as it was.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Always writes the key, so the getInt in restoreSavedInstanceState_ reads the saved tab
        // and not Bundle's default of 0.
        bundle_.putInt("mTabByTitleToDisplay", mTabByTitleToDisplay);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on a first launch, so only a recreated activity takes this branch.
        if (savedInstanceState!= null) {
            mTabByTitleToDisplay = savedInstanceState.getInt("mTabByTitleToDisplay");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first, before the request code is dispatched to a handler.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                {
                    // Null data or null extras fall back to an empty Bundle, so the lookup cannot
                    // throw. With data == null, retryNetworkAction reads false.
                    Bundle extras_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                    boolean retryNetworkAction = extras_.getBoolean(RETRY_NETWORK_ACTION_EXTRA);
                    onErrorActivityResult(resultCode, retryNetworkAction);
                    break;
                }
            case 1122:
                // Only the result code is forwarded. The data intent is ignored for this request.
                onShutdownAppActivityResult(resultCode);
                break;
            case 110:
                // Passes the raw data intent through, which may be null.
                onScanActivityResult(resultCode, data);
                break;
            case 111:
                {
                    Bundle extras_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                    // Reads false when the returned data carries no such flag.
                    boolean restoreSearchView = extras_.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
                    onSearchActivityResult(resultCode, restoreSearchView);
                    break;
                }
            default:
                // Any other request code is ignored here beyond the superclass call.
                break;
        }
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // MainActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReceiveAuthenticationEvent(@NonNull AuthenticationServiceEvent event) {
        super.onReceiveAuthenticationEvent(event);
    }

    @Override
    @Subscribe
    public void onReceiveShopContent(ContentShopDataEvent event) {
        super.onReceiveShopContent(event);
    }

    @Override
    @Subscribe
    public void onReceiveProduct(@NonNull ProductServiceEvent event) {
        super.onReceiveProduct(event);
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
    public void onReceiveHtmlDataServiceEvent(HtmlDataServiceEvent event) {
        super.onReceiveHtmlDataServiceEvent(event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MainActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment has to be
            // attached.
            super(fragment.getActivity(), MainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // This call takes no options bundle, so lastOptions are not passed here.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context starts the activity without a result and ignores
                        // requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public MainActivity_.IntentBuilder_ mTabByTitleToDisplay(int mTabByTitleToDisplay) {
            // Writes the int under the key injectExtras_ reads and returns the builder.
            return super.extra(M_TAB_BY_TITLE_TO_DISPLAY_EXTRA, mTabByTitleToDisplay);
        }

    }

}
