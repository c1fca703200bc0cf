/*
 * Subclasses RecommendationsListActivity to fill three fields from intent extras, carry five
 * fields across recreation, bind four view fields, route two menu items and re-declare two event
 * bus handlers. onCreate runs init_ before super.onCreate: it registers this activity on its own
 * notifier, reads the extras, restores saved state and calls inject. It then sets the
 * activity_recommendations_list layout, whose notification runs onViewChanged, which binds the
 * views and calls init. Saved-state keys must match between onSaveInstanceState and
 * restoreSavedInstanceState_, and IntentBuilder_ writes the three extras and starts the activity.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.application.event.AvailabilityTranslationServiceEvent;
import de.prinorel.android.application.event.PAAServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CustomNavigationView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of RecommendationsListActivity that reads the intent extras, saves
 * and restores the instance state, binds the views, routes the options items and exposes the bus
 * handlers to Otto. Start this class through intent(), not RecommendationsListActivity.
 */
public final class RecommendationsListActivity_
    extends RecommendationsListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The three extra keys are shared by injectExtras_ and the builder setters, one key per field.
     */
    public final static String M_RECOMMENDATIONS_PARCELABLE_EXTRA = "mRecommendationsParcelable";
    public final static String M_TITLE_EXTRA = "mTitle";
    public final static String M_HIDE_FILTER_MENU_EXTRA = "mHideFilterMenu";
    /**
     * Made current only while init_ runs, so this activity is the listener registered on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_recommendations_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's declared type decides T.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Extras and saved state fill disjoint fields; a null savedInstanceState on first start
        // leaves the saved fields at their defaults.
        restoreSavedInstanceState_(savedInstanceState);
        // inject sees all those fields and runs before super.onCreate.
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super lets onViewChanged find the new views; each call rebinds and runs
        // init again.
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

    public static RecommendationsListActivity_.IntentBuilder_ intent(Context context) {
        return new RecommendationsListActivity_.IntentBuilder_(context);
    }

    public static RecommendationsListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RecommendationsListActivity_.IntentBuilder_(fragment);
    }

    public static RecommendationsListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RecommendationsListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null for an id absent from the layout, and the cast lets null
        // through.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_recommendations_list_recyclerView));
        mDrawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.activity_recommendations_drawer_layout));
        mNavigationView = ((CustomNavigationView) hasViews.internalFindViewById(R.id.activity_recommendations_navigationView_sort));
        // The panel is looked up by an id named after the product search layout; it must exist in
        // activity_recommendations_list for mTwoButtonsPanel to be non-null.
        mTwoButtonsPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_two_buttons_panel));
        // init runs after the four fields are set.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // true tells the framework the item was handled, so it is not passed on.
        boolean result_;
        switch (item.getItemId()) {
            // android.R.id.home is the up button in the action bar.
            case android.R.id.home:
                onUpNavigationClick();
                result_ = true;
                break;
            case R.id.menu_sort_item_sort:
                onSortViewClick();
                result_ = true;
                break;
            default:
                // Other ids go to the parent, whose return value is passed back unchanged.
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is applied only when present; mHideFilterMenu, for one, stays as it was
            // when its extra is absent.
            if (extras_.containsKey(M_RECOMMENDATIONS_PARCELABLE_EXTRA)) {
                mRecommendationsParcelable = extras_.getParcelable(M_RECOMMENDATIONS_PARCELABLE_EXTRA);
            }
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                mTitle = extras_.getString(M_TITLE_EXTRA);
            }
            if (extras_.containsKey(M_HIDE_FILTER_MENU_EXTRA)) {
                mHideFilterMenu = extras_.getBoolean(M_HIDE_FILTER_MENU_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The fields follow the new intent; the views and lists are not rebuilt here.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // Parent state first, then five fields under keys that restoreSavedInstanceState_ must
        // read with the same spelling; a mismatched key restores null.
        super.onSaveInstanceState(bundle_);
        bundle_.putParcelable("mSortedRecommendationsParcelable", mSortedRecommendationsParcelable);
        bundle_.putParcelable("mStateStore", mStateStore);
        bundle_.putParcelable("mAvailabilitiesParcelable", mAvailabilitiesParcelable);
        bundle_.putParcelable("mExpandedFiltersParcelable", mExpandedFiltersParcelable);
        bundle_.putSerializable("mSortType", mSortType);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mSortedRecommendationsParcelable = savedInstanceState.getParcelable("mSortedRecommendationsParcelable");
            mStateStore = savedInstanceState.getParcelable("mStateStore");
            mAvailabilitiesParcelable = savedInstanceState.getParcelable("mAvailabilitiesParcelable");
            mExpandedFiltersParcelable = savedInstanceState.getParcelable("mExpandedFiltersParcelable");
            // The cast turns the Serializable back into SortType; null stays null.
            mSortType = ((SortType) savedInstanceState.getSerializable("mSortType"));
        }
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // RecommendationsListActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReceivePAA(@NonNull PAAServiceEvent event) {
        // Nothing is added; the parent's handler runs with the same event.
        super.onReceivePAA(event);
    }

    @Override
    @Subscribe
    public void onReceiveAvailabilityTranslation(@NonNull AvailabilityTranslationServiceEvent event) {
        super.onReceiveAvailabilityTranslation(event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RecommendationsListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RecommendationsListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is the context; fragment_ is kept so the result goes
            // back to the fragment.
            super(fragment.getActivity(), RecommendationsListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RecommendationsListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // Checked in order: support fragment, platform fragment, Activity context; this
                // path does not pass lastOptions.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity no result can come back, so requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public RecommendationsListActivity_.IntentBuilder_ mRecommendationsParcelable(Parcelable mRecommendationsParcelable) {
            // Repeating a setter with the same key keeps the last value.
            return super.extra(M_RECOMMENDATIONS_PARCELABLE_EXTRA, mRecommendationsParcelable);
        }

        public RecommendationsListActivity_.IntentBuilder_ mTitle(String mTitle) {
            return super.extra(M_TITLE_EXTRA, mTitle);
        }

        public RecommendationsListActivity_.IntentBuilder_ mHideFilterMenu(boolean mHideFilterMenu) {
            // A false value is still a present extra, so injectExtras_ overwrites mHideFilterMenu
            // with false.
            return super.extra(M_HIDE_FILTER_MENU_EXTRA, mHideFilterMenu);
        }

    }

}
