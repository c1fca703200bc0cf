/*
 * Prepares SingleReviewActivity around its own onCreate: init_ registers this object as the view
 * listener, copies the product id, total count and current position from the intent, then calls
 * inject(). After the base onCreate, setting the activity_single_review layout notifies the
 * notifier, and onViewChanged calls init() without binding any view fields. The two bus handlers
 * are redeclared with @Subscribe and forward to the base class. There is no saved-state handling,
 * so the three values come only from the intent, and the builder writes the same keys that
 * injectExtras_ reads.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BazaarReviewServiceEvent;
import de.prinorel.android.application.event.BazaarVoteReviewServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of SingleReviewActivity that reads the intent extras, runs the view
 * setup, routes the options items and exposes the bus handlers to Otto. Start this class through
 * intent(), not SingleReviewActivity.
 */
public final class SingleReviewActivity_
    extends SingleReviewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The product id is stored and read as a String under this key.
     */
    public final static String M_PRODUCT_ID_EXTRA = "mProductId";
    /**
     * The total count is stored with the builder's int method and read with getInt under this key.
     */
    public final static String M_TOTAL_COUNT_EXTRA = "mTotalCount";
    /**
     * The current position uses the same int pairing as the count.
     */
    public final static String M_CURRENT_POSITION_EXTRA = "mCurrentPosition";
    /**
     * Notified by each setContentView overload, which is how onViewChanged runs; onCreate makes it
     * current only during init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate sees the extras and inject() already applied, because init_ ran first.
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so later registrations go where they did
        // before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_single_review);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of another type fails only at the caller's cast.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // No saved-state restore here: the fields come from the intent alone, so a recreated
        // activity starts again from the intent's position.
        injectExtras_();
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies on every content change, so a later setContentView runs init() again.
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

    public static SingleReviewActivity_.IntentBuilder_ intent(Context context) {
        return new SingleReviewActivity_.IntentBuilder_(context);
    }

    public static SingleReviewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SingleReviewActivity_.IntentBuilder_(fragment);
    }

    public static SingleReviewActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SingleReviewActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound; init() is all that runs once the layout exists.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        switch (item.getItemId()) {
            // The up button is consumed after homeSelected; any other item returns the base
            // class's answer.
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
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A null bundle skips all three reads, and each key is checked on its own, so a
            // partial intent fills only the fields it carries.
            if (extras_.containsKey(M_PRODUCT_ID_EXTRA)) {
                mProductId = extras_.getString(M_PRODUCT_ID_EXTRA);
            }
            if (extras_.containsKey(M_TOTAL_COUNT_EXTRA)) {
                // The containsKey check matters: getInt returns 0 for an absent key, so without it
                // a missing count would overwrite the field with 0.
                mTotalCount = extras_.getInt(M_TOTAL_COUNT_EXTRA);
            }
            if (extras_.containsKey(M_CURRENT_POSITION_EXTRA)) {
                mCurrentPosition = extras_.getInt(M_CURRENT_POSITION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras after the intent is replaced; keys missing from the new intent keep
        // the old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // SingleReviewActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReviewServiceEvent(BazaarReviewServiceEvent event) {
        super.onReviewServiceEvent(event);
    }

    @Override
    @Subscribe
    public void onReviewVoteServiceEvent(BazaarVoteReviewServiceEvent event) {
        // Same forwarding for vote events; the base method does the actual handling.
        super.onReviewVoteServiceEvent(event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SingleReviewActivity_.IntentBuilder_>
    {

        /**
         * Set only by the matching fragment constructor; with neither set, the builder starts from
         * its context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SingleReviewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SingleReviewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SingleReviewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // The support fragment gets the result, and this call takes no options.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive the result, so requestCode is
                        // unused and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public SingleReviewActivity_.IntentBuilder_ mProductId(String mProductId) {
            // A null id is stored as given and then read back as null by getString.
            return super.extra(M_PRODUCT_ID_EXTRA, mProductId);
        }

        public SingleReviewActivity_.IntentBuilder_ mTotalCount(int mTotalCount) {
            // Stored as an int extra, matching the getInt read in injectExtras_.
            return super.extra(M_TOTAL_COUNT_EXTRA, mTotalCount);
        }

        public SingleReviewActivity_.IntentBuilder_ mCurrentPosition(int mCurrentPosition) {
            return super.extra(M_CURRENT_POSITION_EXTRA, mCurrentPosition);
        }

    }

}
