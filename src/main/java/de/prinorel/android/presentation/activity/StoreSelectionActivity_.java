/*
 * Wraps StoreSelectionActivity so that the selected store id, the product parcelable and the two
 * saved trace ids are set before inject() and the superclass onCreate run. onCreate swaps in this
 * activity's notifier. init_ then registers the activity, reads the extras, restores the trace ids
 * and calls inject(), in that order. Setting the simple layout triggers onViewChanged, which calls
 * initView(). The home button goes to onDoneClick, store list events from the bus go to
 * onReceiveStores, and IntentBuilder_ writes both extras under the keys injectExtras_ reads.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.StoreListServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of StoreSelectionActivity that reads the intent extras, saves and
 * restores the instance state, runs the view setup, routes the options items and exposes the bus
 * handlers to Otto. Start this class through intent(), not StoreSelectionActivity.
 */
public final class StoreSelectionActivity_
    extends StoreSelectionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Used by both the builder setters and injectExtras_. The id is put and read as a String and
     * the product as a Parcelable, so the types on both sides must match.
     */
    public final static String M_SELECTED_STORE_ID_EXTRA = "mSelectedStoreId";
    public final static String M_PRODUCT_PARCELABLE_EXTRA = "mProductParcelable";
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
        setContentView(R.layout.activity_simple);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of an unexpected class fails with ClassCastException
        // where the caller uses it.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        // Runs last, so the extras and the restored trace ids are already set when inject() runs.
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set, so initView() runs with the layout in place. Calling
        // setContentView again reruns it.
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

    public static StoreSelectionActivity_.IntentBuilder_ intent(Context context) {
        return new StoreSelectionActivity_.IntentBuilder_(context);
    }

    public static StoreSelectionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StoreSelectionActivity_.IntentBuilder_(fragment);
    }

    public static StoreSelectionActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StoreSelectionActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No views are bound here, so initView() is the only setup that waits for the layout.
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // Only the home button is consumed here: it calls onDoneClick and returns true. Every
        // other id is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onDoneClick();
                result_ = true;
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    private void injectExtras_() {
        // getExtras() is null when the intent has no extras; in that case both fields keep their
        // current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_SELECTED_STORE_ID_EXTRA)) {
                mSelectedStoreId = extras_.getString(M_SELECTED_STORE_ID_EXTRA);
            }
            // Each key is checked on its own, so an intent can carry either extra alone without
            // clearing the other field.
            if (extras_.containsKey(M_PRODUCT_PARCELABLE_EXTRA)) {
                mProductParcelable = extras_.getParcelable(M_PRODUCT_PARCELABLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras, so a new intent overrides only the keys it contains.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Only the two trace ids are saved. The store id and product come back from the activity's
        // intent on recreation, because init_ reads the extras again.
        bundle_.putInt("mTraceId", mTraceId);
        bundle_.putInt("mRequestStoreProductTraceId", mRequestStoreProductTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // getInt returns 0 for an absent key, so a bundle without these entries sets both ids
            // to 0.
            mTraceId = savedInstanceState.getInt("mTraceId");
            mRequestStoreProductTraceId = savedInstanceState.getInt("mRequestStoreProductTraceId");
        }
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // StoreSelectionActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReceiveStores(@NonNull StoreListServiceEvent event) {
        super.onReceiveStores(event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StoreSelectionActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StoreSelectionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so the fragment must be attached to an activity
            // when the builder is made.
            super(fragment.getActivity(), StoreSelectionActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StoreSelectionActivity_.class);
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

        public StoreSelectionActivity_.IntentBuilder_ mSelectedStoreId(String mSelectedStoreId) {
            // Writes the id as a String extra, matching getString in injectExtras_, and returns
            // the builder for chaining.
            return super.extra(M_SELECTED_STORE_ID_EXTRA, mSelectedStoreId);
        }

        public StoreSelectionActivity_.IntentBuilder_ mProductParcelable(Parcelable mProductParcelable) {
            // Writes the product as a Parcelable extra, matching getParcelable in injectExtras_.
            return super.extra(M_PRODUCT_PARCELABLE_EXTRA, mProductParcelable);
        }

    }

}
