/*
 * Wraps AllReviewsActivity with the setup it depends on. Before super.onCreate, onCreate makes
 * this activity's notifier current, registers itself, copies the product id and total count extras
 * into the inherited fields and calls inject. It then restores the previous notifier and sets
 * activity_all_reviews. That setContentView fires onViewChanged, which binds mRecyclerView and
 * calls init. IntentBuilder_ writes both extras under the keys injectExtras_ reads and decides who
 * starts the activity so a result returns to the caller.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BazaarProductServiceEvent;
import de.prinorel.android.application.event.BazaarReviewServiceEvent;
import de.prinorel.android.application.event.BazaarVoteReviewServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of AllReviewsActivity that reads the intent extras, binds the views,
 * routes the options items and exposes the bus handlers to Otto. Start this class through
 * intent(), not AllReviewsActivity.
 */
public final class AllReviewsActivity_
    extends AllReviewsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys used by both the builder setters and injectExtras_, each the name of the field it
     * fills.
     */
    public final static String M_PRODUCT_ID_EXTRA = "mProductId";
    public final static String M_TOTAL_COUNT_EXTRA = "mTotalCount";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // By now mProductId and mTotalCount hold the intent's values, if it had them.
        super.onCreate(savedInstanceState);
        // Restored so listeners registered later go to the previous notifier, not to this
        // activity's.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_all_reviews);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatch fails where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notifier fires after inflation so onViewChanged finds the recycler view; setting
        // content again rebinds it and calls init again.
        super.setContentView(layoutResID);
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

    public static AllReviewsActivity_.IntentBuilder_ intent(Context context) {
        return new AllReviewsActivity_.IntentBuilder_(context);
    }

    public static AllReviewsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AllReviewsActivity_.IntentBuilder_(fragment);
    }

    public static AllReviewsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AllReviewsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without this id leaves mRecyclerView null when init runs.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_all_reviews_recycler_view));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button goes to homeSelected and is consumed; other items go to the
                // superclass.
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
        // Fields change only for keys that are present, so missing extras leave whatever the
        // fields held before.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_PRODUCT_ID_EXTRA)) {
                mProductId = extras_.getString(M_PRODUCT_ID_EXTRA);
            }
            if (extras_.containsKey(M_TOTAL_COUNT_EXTRA)) {
                // getInt gives 0 when the value under this key isn't an int.
                mTotalCount = extras_.getInt(M_TOTAL_COUNT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent's extras overwrite the fields without rebinding views or running init.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // AllReviewsActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReviewServiceEvent(BazaarReviewServiceEvent event) {
        super.onReviewServiceEvent(event);
    }

    /**
     * Each re-declared handler only forwards to AllReviewsActivity; a handler added there needs
     * its own copy here to receive events.
     */
    @Override
    @Subscribe
    public void onBazaarProductServiceEvent(BazaarProductServiceEvent event) {
        super.onBazaarProductServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReviewVoteServiceEvent(BazaarVoteReviewServiceEvent event) {
        super.onReviewVoteServiceEvent(event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AllReviewsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AllReviewsActivity_.class);
        }

        /**
         * Uses the fragment's activity as context and keeps the fragment so the result is
         * delivered to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AllReviewsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AllReviewsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The order is support fragment, platform fragment, activity context with requestCode,
         * then a plain context, which starts the activity without requestCode so no result comes
         * back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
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
         * Each setter stores its value under its key and returns the builder for chaining;
         * mTotalCount is stored as an int, matching the getInt in injectExtras_.
         */
        public AllReviewsActivity_.IntentBuilder_ mProductId(String mProductId) {
            return super.extra(M_PRODUCT_ID_EXTRA, mProductId);
        }

        public AllReviewsActivity_.IntentBuilder_ mTotalCount(int mTotalCount) {
            return super.extra(M_TOTAL_COUNT_EXTRA, mTotalCount);
        }

    }

}
