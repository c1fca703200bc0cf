/*
 * Prepares the category browsing screen on top of CategoryBrowsingActivity. Before the base
 * onCreate, init_ registers the activity on its notifier, copies the title, category id and path
 * from the intent, restores mCategoriesRequested and calls inject(). Setting activity_simple then
 * calls initView(). onSaveInstanceState saves mCategoriesRequested, and results for request code
 * 111 go to onSearchActivityResult with a restore-search flag. Both Otto handlers forward to the
 * base class, and IntentBuilder_ lets callers put the three string extras into the launch intent.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.CategorySubListServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of CategoryBrowsingActivity that reads the intent extras, saves and
 * restores the instance state, runs the view setup, routes the activity results and exposes the
 * bus handlers to Otto. Start this class through intent(), not CategoryBrowsingActivity.
 */
public final class CategoryBrowsingActivity_
    extends CategoryBrowsingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys carry the incoming title, id and path. The builder setters write them and
     * injectExtras_ reads them.
     */
    public final static String M_TITLE_EXTRA = "mTitle";
    public final static String M_CATEGORY_ID_EXTRA = "mCategoryId";
    public final static String M_CATEGORY_PATH_EXTRA = "mCategoryPath";
    /**
     * This key is read from the result data of request 111, not from this activity's own intent.
     */
    public final static String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";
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
        return ((T) findViewById(id));
    }

    /**
     * Extras are read first, then saved state. mCategoriesRequested comes only from saved state,
     * so a fresh launch starts it at its default while a recreated activity keeps the saved value.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static CategoryBrowsingActivity_.IntentBuilder_ intent(Context context) {
        return new CategoryBrowsingActivity_.IntentBuilder_(context);
    }

    public static CategoryBrowsingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CategoryBrowsingActivity_.IntentBuilder_(fragment);
    }

    public static CategoryBrowsingActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CategoryBrowsingActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * No views are bound here. initView() runs each time the notifier fires, so again on any later
     * setContentView.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        initView();
    }

    /**
     * The three keys are checked one by one. Example: an intent carrying only mCategoryId changes
     * that field and leaves mTitle and mCategoryPath as they were.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                mTitle = extras_.getString(M_TITLE_EXTRA);
            }
            if (extras_.containsKey(M_CATEGORY_ID_EXTRA)) {
                mCategoryId = extras_.getString(M_CATEGORY_ID_EXTRA);
            }
            if (extras_.containsKey(M_CATEGORY_PATH_EXTRA)) {
                mCategoryPath = extras_.getString(M_CATEGORY_PATH_EXTRA);
            }
        }
    }

    /**
     * The string extras are reread whenever the intent is replaced. Keys the new intent lacks keep
     * their old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Only mCategoriesRequested is saved here. The title, id and path come from the intent again
     * after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putBoolean("mCategoriesRequested", mCategoriesRequested);
    }

    /**
     * The bundle is null on a first launch, so nothing is restored. A saved bundle without the key
     * gives false.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mCategoriesRequested = savedInstanceState.getBoolean("mCategoriesRequested");
        }
    }

    /**
     * super runs first. Only request code 111 is handled here, and every other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                {
                    // A missing result intent or extras bundle becomes an empty Bundle, so
                    // getBoolean yields false. Example: with data null,
                    // onSearchActivityResult(resultCode, false) is called. If data carries
                    // restoreSearchView true, it gets true.
                    Bundle extras_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                    boolean restoreSearchView = extras_.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
                    onSearchActivityResult(resultCode, restoreSearchView);
                    break;
                }
            default:
                break;
        }
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // CategoryBrowsingActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReceiveSubCategories(CategorySubListServiceEvent event) {
        super.onReceiveSubCategories(event);
    }

    @Override
    @Subscribe
    public void onReceiveMainCategories(CategoryMainListServiceEvent event) {
        super.onReceiveMainCategories(event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CategoryBrowsingActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CategoryBrowsingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CategoryBrowsingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryBrowsingActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The starter is chosen in this order: support fragment, then platform fragment, then an
         * Activity context, then any other Context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // The platform fragment path passes lastOptions along with the request code, so
                // the result reaches that fragment.
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so requestCode is dropped on
                        // this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a PostActivityStarter on the builder's context for steps that follow the
            // launch.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter puts one string into the launch intent and returns this builder. Example:
         * chaining mTitle, mCategoryId and mCategoryPath sets all three keys that injectExtras_
         * reads.
         */
        public CategoryBrowsingActivity_.IntentBuilder_ mTitle(String mTitle) {
            return super.extra(M_TITLE_EXTRA, mTitle);
        }

        public CategoryBrowsingActivity_.IntentBuilder_ mCategoryId(String mCategoryId) {
            return super.extra(M_CATEGORY_ID_EXTRA, mCategoryId);
        }

        public CategoryBrowsingActivity_.IntentBuilder_ mCategoryPath(String mCategoryPath) {
            return super.extra(M_CATEGORY_PATH_EXTRA, mCategoryPath);
        }

    }

}
