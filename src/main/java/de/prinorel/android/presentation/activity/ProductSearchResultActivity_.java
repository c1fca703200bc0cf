/*
 * Subclasses ProductSearchResultActivity to fill mSearchQuery from the intent, carry seven fields
 * across recreation, bind twelve view fields and two click handlers, and route activity results by
 * request code. onCreate runs init_ before super.onCreate: it registers this activity on its own
 * notifier, reads the extra, restores saved state and calls inject. It then sets the
 * activity_product_search layout, whose notification runs onViewChanged, which looks up the views,
 * attaches the close and reset handlers and calls init. onSaveInstanceState and
 * restoreSavedInstanceState_ use the same string keys and must stay paired, and IntentBuilder_
 * starts the activity with the search query as an extra.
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
 * AndroidAnnotations subclass of ProductSearchResultActivity that reads the intent extras, saves
 * and restores the instance state, binds the views and routes the activity results. Start this
 * class through intent(), not ProductSearchResultActivity.
 */
public final class ProductSearchResultActivity_
    extends ProductSearchResultActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Read by injectExtras_ and written by the mSearchQuery builder setter.
     */
    public final static String M_SEARCH_QUERY_EXTRA = "mSearchQuery";
    /**
     * Only read from result intents in onActivityResult; the builder has no setter for it.
     */
    public final static String RESTORE_SEARCH_VIEW_EXTRA = "restoreSearchView";
    /**
     * Made current only while init_ runs in onCreate, so this activity is the listener registered
     * on it.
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
        setContentView(R.layout.activity_product_search);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong view type fails where the caller assigns the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // injectExtras_ and this restore touch different fields, so neither overwrites the other;
        // on a fresh start savedInstanceState is null and the saved fields keep their defaults.
        restoreSavedInstanceState_(savedInstanceState);
        // inject runs after extras and saved state are in place and before super.onCreate.
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super means the lookups in onViewChanged see the new layout; every call
        // rebinds the views and runs init again.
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

    public static ProductSearchResultActivity_.IntentBuilder_ intent(Context context) {
        return new ProductSearchResultActivity_.IntentBuilder_(context);
    }

    public static ProductSearchResultActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ProductSearchResultActivity_.IntentBuilder_(fragment);
    }

    public static ProductSearchResultActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductSearchResultActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout gives null, which the cast lets through, so the field is
        // null rather than an error here.
        mDrawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.activity_product_search_drawer_layout));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_product_search_results_recyclerView));
        mNavigationView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_product_search_navigationView));
        mHeaderTextView = ((TextView) hasViews.internalFindViewById(R.id.activity_product_search_header_textView));
        mHeaderDivider = ((View) hasViews.internalFindViewById(R.id.activity_product_search_header_divider));
        mEmptySearchResultLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_empty_linear_layout));
        mEmptyHeaderTextView = ((TextView) hasViews.internalFindViewById(R.id.activity_product_search_empty_header_textView));
        mLargeAmountLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_linearLayout));
        mLargeAmountImageView = ((ImageView) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_imageView));
        mLargeAmountTextView = ((TextView) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_textView));
        mLargeAmountDivider = ((View) hasViews.internalFindViewById(R.id.activity_product_search_large_amount_divider));
        mTwoButtonsPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_two_buttons_panel));
        {
            View view_activity_product_search_two_buttons_panel_closeButton = hasViews.internalFindViewById(R.id.activity_product_search_two_buttons_panel_closeButton);
            // The listener is attached only if the button exists, so a layout without it leaves
            // closeDrawer without this trigger.
            if (view_activity_product_search_two_buttons_panel_closeButton!= null) {
                view_activity_product_search_two_buttons_panel_closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProductSearchResultActivity_.this.closeDrawer();
                    }
                });
            }
        }
        {
            View view_activity_product_search_two_buttons_panel_resetButton = hasViews.internalFindViewById(R.id.activity_product_search_two_buttons_panel_resetButton);
            // Same guard for the reset button, which calls resetFilter.
            if (view_activity_product_search_two_buttons_panel_resetButton!= null) {
                view_activity_product_search_two_buttons_panel_resetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProductSearchResultActivity_.this.resetFilter();
                    }
                });
            }
        }
        // init runs last, after every view field and both listeners are set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Only a present key changes mSearchQuery; a key present with a null value sets it to
            // null.
            if (extras_.containsKey(M_SEARCH_QUERY_EXTRA)) {
                mSearchQuery = extras_.getString(M_SEARCH_QUERY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // mSearchQuery follows the new intent; the views are not rebuilt here.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // The parent's state goes into the bundle first, then the seven fields under keys that
        // restoreSavedInstanceState_ reads back with the same spelling; a mismatched key restores
        // null or false.
        super.onSaveInstanceState(bundle_);
        bundle_.putParcelable("mExpandedFiltersParcelable", mExpandedFiltersParcelable);
        bundle_.putParcelable("mAvailabilitiesParcelable", mAvailabilitiesParcelable);
        // The SortType travels as a Serializable; a null mSortType is stored as null.
        bundle_.putSerializable("mSortType", mSortType);
        bundle_.putString("mSortTitle", mSortTitle);
        bundle_.putBoolean("mSearchIsOpened", mSearchIsOpened);
        bundle_.putParcelable("mStateStore", mStateStore);
        bundle_.putString("mLatestSearchQuery", mLatestSearchQuery);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mExpandedFiltersParcelable = savedInstanceState.getParcelable("mExpandedFiltersParcelable");
            mAvailabilitiesParcelable = savedInstanceState.getParcelable("mAvailabilitiesParcelable");
            // getSerializable returns Serializable, so a cast is needed; a null value casts to
            // null.
            mSortType = ((SortType) savedInstanceState.getSerializable("mSortType"));
            mSortTitle = savedInstanceState.getString("mSortTitle");
            // getBoolean gives false when the key is missing.
            mSearchIsOpened = savedInstanceState.getBoolean("mSearchIsOpened");
            mStateStore = savedInstanceState.getParcelable("mStateStore");
            mLatestSearchQuery = savedInstanceState.getString("mLatestSearchQuery");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result before it is routed below.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 hands the raw result to onScanActivityResult, 111 hands one boolean
            // to onSearchActivityResult, and any other code is ignored here.
            case 0:
                onScanActivityResult(resultCode, data);
                break;
            case 111:
                {
                    // Null data or data without extras falls back to an empty Bundle, so
                    // getBoolean reads false instead of throwing: a result with no data gives
                    // restoreSearchView false.
                    Bundle extras_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                    boolean restoreSearchView = extras_.getBoolean(RESTORE_SEARCH_VIEW_EXTRA);
                    onSearchActivityResult(resultCode, restoreSearchView);
                    break;
                }
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductSearchResultActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductSearchResultActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ProductSearchResultActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The host activity becomes the context; fragmentSupport_ is kept so the result
            // returns to that fragment.
            super(fragment.getActivity(), ProductSearchResultActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // Checked in order: support fragment, platform fragment, then an Activity context;
                // this first path does not pass lastOptions.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is not
                        // used here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ProductSearchResultActivity_.IntentBuilder_ mSearchQuery(String mSearchQuery) {
            // A null query is still stored under the key, so injectExtras_ finds the key and sets
            // mSearchQuery to null.
            return super.extra(M_SEARCH_QUERY_EXTRA, mSearchQuery);
        }

    }

}
