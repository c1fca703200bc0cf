/*
 * Wraps StoreActivity so that the store parcelable from the launch intent and from the saved state
 * is in place before the superclass onCreate runs, and so that its four views are bound before
 * init() runs. onCreate swaps in this activity's notifier. init_ registers the activity, reads the
 * extras and then applies the saved state. Setting the store detail layout triggers onViewChanged.
 * The share menu item and the home button are routed to superclass handlers, and IntentBuilder_
 * puts the store parcelable under the same key that injectExtras_ reads.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.ControllableAppBarLayout;
import de.prinorel.android.presentation.view.CustomToolbar;
import de.prinorel.android.presentation.view.StoreImageDetailsView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of StoreActivity that reads the intent extras, saves and restores
 * the instance state, binds the views and routes the options items. Start this class through
 * intent(), not StoreActivity.
 */
public final class StoreActivity_
    extends StoreActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Used by both IntentBuilder_.mStoreParcelable and injectExtras_, so the two stay in step.
     * onSaveInstanceState writes the same text as a literal key.
     */
    public final static String M_STORE_PARCELABLE_EXTRA = "mStoreParcelable";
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
        setContentView(R.layout.activity_store_detail);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: onViewChanged casts each result again, so a view of another class
        // fails there with ClassCastException.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Runs after injectExtras_, so on recreation the saved mStoreParcelable replaces the one
        // from the intent.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set, so the view lookups in onViewChanged find the
        // inflated views. A second setContentView call binds the views again and reruns init().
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

    public static StoreActivity_.IntentBuilder_ intent(Context context) {
        return new StoreActivity_.IntentBuilder_(context);
    }

    public static StoreActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StoreActivity_.IntentBuilder_(fragment);
    }

    public static StoreActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StoreActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Adds the share item whose id onOptionsItemSelected handles. The superclass result is
        // what decides whether the menu is shown.
        menuInflater.inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four fields are assigned before init() below, so init() can use them. An id missing
        // from the layout leaves its field null, and a view of another class throws
        // ClassCastException here.
        mRootView = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.activity_store_detail_main_content));
        mToolbar = ((CustomToolbar) hasViews.internalFindViewById(R.id.activity_store_detail_toolbar));
        mControllableAppBarLayout = ((ControllableAppBarLayout) hasViews.internalFindViewById(R.id.activity_store_detail_controllableAppBarLayout));
        mStoreImageDetailsView = ((StoreImageDetailsView) hasViews.internalFindViewById(R.id.activity_store_details_storeImageDetailsView));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        switch (item.getItemId()) {
            // Returning true marks the item as handled, so the superclass never sees it. For
            // example, tapping share calls onShareAction and stops here.
            case R.id.action_share:
                onShareAction();
                result_ = true;
                break;
            // The toolbar's up button arrives with this framework id.
            case android.R.id.home:
                homeSelected();
                result_ = true;
                break;
            default:
                // Any other id goes to the superclass, and its answer is returned unchanged.
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    private void injectExtras_() {
        // getExtras() is null when the intent carries no extras; in that case the field keeps its
        // current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves the field as it was, which matters when setIntent calls this
            // again with an intent that lacks the key.
            if (extras_.containsKey(M_STORE_PARCELABLE_EXTRA)) {
                mStoreParcelable = extras_.getParcelable(M_STORE_PARCELABLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras, so a newly set intent replaces the store parcelable, but only if it
        // carries the key.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putParcelable("mStoreParcelable", mStoreParcelable);
        bundle_.putBoolean("mInitialized", mInitialized);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mStoreParcelable = savedInstanceState.getParcelable("mStoreParcelable");
            // mInitialized travels only through this bundle, never the intent. getBoolean yields
            // false when the key is absent.
            mInitialized = savedInstanceState.getBoolean("mInitialized");
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StoreActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StoreActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so the fragment must be attached to an activity
            // when the builder is made.
            super(fragment.getActivity(), StoreActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StoreActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // This call takes no options, so lastOptions has no effect on this branch.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // With a context that is not an Activity, the activity is started plainly
                        // and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public StoreActivity_.IntentBuilder_ mStoreParcelable(Parcelable mStoreParcelable) {
            // Stores the parcelable under M_STORE_PARCELABLE_EXTRA and returns the builder so that
            // calls can be chained.
            return super.extra(M_STORE_PARCELABLE_EXTRA, mStoreParcelable);
        }

    }

}
