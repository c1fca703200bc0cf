/*
 * Extends the search-result activity with its lifecycle wiring: onCreate reads the three category
 * strings from the intent, restores the sort and filter state from a saved bundle and calls
 * inject(), and then sets the layout. Setting the layout fires onViewChanged, which fills the
 * list, drawer, header, empty-result and large-amount view fields, attaches the reset and
 * close-drawer clicks and calls init(). onSaveInstanceState writes the same five fields that
 * restoreSavedInstanceState_ reads back. IntentBuilder_ puts the category strings into the intent
 * under the keys that injectExtras_ reads.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of CategoryProductSearchResultActivity that reads the intent extras,
 * saves and restores the instance state, binds the views and routes the options items. Start this
 * class through intent(), not CategoryProductSearchResultActivity.
 */
public final class CategoryProductSearchResultActivity_
    extends CategoryProductSearchResultActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The three keys are shared by injectExtras_ and the IntentBuilder_ setters, so each value is
     * read back under the key it was written with; renaming one key on only one side would leave
     * its field unset.
     */
    public final static String M_CATEGORY_ID_EXTRA = "mCategoryId";
    public final static String M_CATEGORY_TITLE_EXTRA = "mCategoryTitle";
    public final static String M_CATEGORY_PATH_EXTRA = "mCategoryPath";
    /**
     * Each activity instance has its own notifier, so its setContentView calls reach only the
     * listener that init_ registered on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The notifier that was in place before is put back, so later registrations made elsewhere
        // do not attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_product_search);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type surfaces as a ClassCastException where the
        // result is assigned in onViewChanged; an id absent from the layout gives null.
        return ((T) findViewById(id));
    }

    /**
     * Extras and saved state are both in their fields before inject() runs. Extras are read on
     * every create, while saved state is applied only when a bundle exists.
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
        // Every setContentView overload notifies, so replacing the content view binds the fields
        // again and calls init() again.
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

    public static CategoryProductSearchResultActivity_.IntentBuilder_ intent(Context context) {
        return new CategoryProductSearchResultActivity_.IntentBuilder_(context);
    }

    public static CategoryProductSearchResultActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CategoryProductSearchResultActivity_.IntentBuilder_(fragment);
    }

    public static CategoryProductSearchResultActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CategoryProductSearchResultActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The sort menu is inflated before the superclass runs, so any items the superclass adds
        // come after it.
        menuInflater.inflate(R.menu.menu_sort, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup runs against the layout that is current at notification time; an id missing
        // from it leaves the field null rather than failing here.
        mResultsRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_product_search_results_recyclerView));
        mDrawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.activity_product_search_drawer_layout));
        mNavigationView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_product_search_navigationView));
        mHeaderTextView = ((TextView) hasViews.internalFindViewById(R.id.activity_product_search_header_textView));
        mHeaderDivider = ((View) hasViews.internalFindViewById(R.id.activity_product_search_header_divider));
        mTwoButtonsPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_two_buttons_panel));
        mEmptySearchResultLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_empty_linear_layout));
        mEmptyHeaderTextView = ((TextView) hasViews.internalFindViewById(R.id.activity_product_search_empty_header_textView));
        mLargeAmountLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_linearLayout));
        mLargeAmountTextView = ((TextView) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_textView));
        mLargeAmountImageView = ((ImageView) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_imageView));
        mLargeAmountDivider = ((View) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_divider));
        {
            View view_activity_product_search_reset_button = hasViews.internalFindViewById(R.id.activity_product_search_reset_button);
            // With no reset button in the layout, no listener is attached and nothing fails.
            if (view_activity_product_search_reset_button!= null) {
                view_activity_product_search_reset_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CategoryProductSearchResultActivity_.this.resetFilter();
                    }
                });
            }
        }
        {
            View view_activity_product_search_button = hasViews.internalFindViewById(R.id.activity_product_search_button);
            if (view_activity_product_search_button!= null) {
                view_activity_product_search_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CategoryProductSearchResultActivity_.this.closeDrawer();
                    }
                });
            }
        }
        // init() runs only after every field above is bound and both click listeners are attached.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // Returning true for the two handled ids marks the item as consumed, and any other id goes
        // to the superclass for its decision.
        switch (item.getItemId()) {
            case R.id.menu_sort_view_button:
                onSortViewClick();
                result_ = true;
                break;
            case android.R.id.home:
                onUpNavigationClick();
                result_ = true;
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    private void injectExtras_() {
        // With no extras at all, the bundle is null and all three fields keep whatever value they
        // already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked separately, so a missing key leaves its field unchanged instead
            // of setting it to null.
            if (extras_.containsKey(M_CATEGORY_ID_EXTRA)) {
                mCategoryId = extras_.getString(M_CATEGORY_ID_EXTRA);
            }
            if (extras_.containsKey(M_CATEGORY_TITLE_EXTRA)) {
                mCategoryTitle = extras_.getString(M_CATEGORY_TITLE_EXTRA);
            }
            if (extras_.containsKey(M_CATEGORY_PATH_EXTRA)) {
                mCategoryPath = extras_.getString(M_CATEGORY_PATH_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent's extras are read straight away; a key absent from the new intent keeps
        // the value from the earlier one.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The bundle keys are the field names and must match those in restoreSavedInstanceState_
        // exactly.
        bundle_.putString("mSortTitle", mSortTitle);
        bundle_.putSerializable("mSortType", mSortType);
        bundle_.putParcelable("mExpandedFiltersParcelable", mExpandedFiltersParcelable);
        bundle_.putParcelable("mAvailabilitiesParcelable", mAvailabilitiesParcelable);
        bundle_.putParcelable("mStateStore", mStateStore);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // The bundle is null on the first launch, so the fields keep their defaults then.
        if (savedInstanceState!= null) {
            mSortTitle = savedInstanceState.getString("mSortTitle");
            // mSortType went in as a Serializable, so it is cast back to SortType; a missing entry
            // gives null.
            mSortType = ((SortType) savedInstanceState.getSerializable("mSortType"));
            mExpandedFiltersParcelable = savedInstanceState.getParcelable("mExpandedFiltersParcelable");
            mAvailabilitiesParcelable = savedInstanceState.getParcelable("mAvailabilitiesParcelable");
            mStateStore = savedInstanceState.getParcelable("mStateStore");
        }
    }

    /**
     * At most one of the two fragment fields is set, depending on the constructor used, and
     * startForResult picks its path from them.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CategoryProductSearchResultActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CategoryProductSearchResultActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CategoryProductSearchResultActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryProductSearchResultActivity_.class);
            fragmentSupport_ = fragment;
        }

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
                        // A non-Activity context cannot receive a result, so the activity starts
                        // plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter returns the builder, so calls can be chained, for example
         * intent(context).mCategoryId(id).mCategoryTitle(title).
         */
        public CategoryProductSearchResultActivity_.IntentBuilder_ mCategoryId(String mCategoryId) {
            return super.extra(M_CATEGORY_ID_EXTRA, mCategoryId);
        }

        public CategoryProductSearchResultActivity_.IntentBuilder_ mCategoryTitle(String mCategoryTitle) {
            return super.extra(M_CATEGORY_TITLE_EXTRA, mCategoryTitle);
        }

        public CategoryProductSearchResultActivity_.IntentBuilder_ mCategoryPath(String mCategoryPath) {
            return super.extra(M_CATEGORY_PATH_EXTRA, mCategoryPath);
        }

    }

}
