/*
 * Subclass of ProductListActivity that wires its annotated fields and methods to the Android
 * lifecycle. In onCreate it installs its own view-change notifier, reads the intent extras,
 * restores saved fields and calls inject before the base onCreate runs, then sets the layout.
 * Setting any content view fires the notifier, and onViewChanged looks up the annotated views and
 * calls init. It also routes the two menu items, writes the saved fields back into the bundle, and
 * offers IntentBuilder_, which puts extras under the same keys injectExtras_ reads.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CustomNavigationView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = {"UMAC_UNCALLABLE_METHOD_OF_ANONYMOUS_CLASS", "URF_UNREAD_FIELD"})
public final class ProductListActivity_
        extends ProductListActivity
        implements HasViews, OnViewChangedListener {

    // Extra keys equal the field names; IntentBuilder_ writes and injectExtras_ reads them, so
    // both sides must keep using these constants.
    public final static String M_TITLE_EXTRA = "mTitle";

    public final static String M_PRODUCTS_PARCELABLE_EXTRA = "mProductsParcelable";

    public final static String M_DESCRIPTION_EXTRA = "mDescription";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier during super.onCreate makes listener registration, including this
        // activity's own in init_, go to onViewChangedNotifier_; the previous notifier is put back
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras, saved state and injection are handled before super.onCreate, so the base class
        // already sees filled fields and injected objects.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last, after the notifier swap is undone; this setContentView override then
        // notifies this activity, which binds views and runs init.
        setContentView(R.layout.activity_product_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is used, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant re-fires the notifier, so views are looked up again and init
        // runs again after any layout change.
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

    public final static String M_EMPTY_DESCRIPTION_EXTRA = "mEmptyDescription";

    public final static String M_HIDE_FILTER_MENU_EXTRA = "mHideFilterMenu";

    public static ProductListActivity_.IntentBuilder_ intent(Context context) {
        return new ProductListActivity_.IntentBuilder_(context);
    }

    public static ProductListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ProductListActivity_.IntentBuilder_(fragment);
    }

    public static ProductListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View lookups must come before init, since init and the setup it triggers use these
        // fields.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_product_list_recyclerView));
        mTwoButtonsPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_search_two_buttons_panel));
        mDrawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.activity_product_list_drawerLayout));
        mNavigationView = ((CustomNavigationView) hasViews.internalFindViewById(R.id.activity_product_search_navigationView_sort));
        mLinearLayoutEmptyContent = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_product_list_LinearLayoutEmptyContent));
        mTextViewEmptyDescription = ((TextView) hasViews.internalFindViewById(R.id.activity_product_list_textViewEmptyDescription));
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and sort are consumed here; any other item goes to the base class.
        boolean handled_;
        switch (item.getItemId()) {
            case android.R.id.home:
                onUpNavigationClick();
                handled_ = true;
                break;
            case R.id.action_sort:
                onSortViewClick();
                handled_ = true;
                break;
            default:
                handled_ = super.onOptionsItemSelected(item);
        }
        return handled_;
    }

    // Only keys present in the extras overwrite a field, so a missing extra keeps the field's
    // default of null or false.
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                mTitle = extras_.getString(M_TITLE_EXTRA);
            }
            if (extras_.containsKey(M_DESCRIPTION_EXTRA)) {
                mDescription = extras_.getString(M_DESCRIPTION_EXTRA);
            }
            if (extras_.containsKey(M_EMPTY_DESCRIPTION_EXTRA)) {
                mEmptyDescription = extras_.getString(M_EMPTY_DESCRIPTION_EXTRA);
            }
            if (extras_.containsKey(M_PRODUCTS_PARCELABLE_EXTRA)) {
                mProductsParcelable = extras_.getParcelable(M_PRODUCTS_PARCELABLE_EXTRA);
            }
            if (extras_.containsKey(M_HIDE_FILTER_MENU_EXTRA)) {
                mHideFilterMenu = extras_.getBoolean(M_HIDE_FILTER_MENU_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras when a new intent is set; views and init are not re-run by this.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys here match those read in restoreSavedInstanceState_, and mSortType is written
        // unconditionally, so a bundle saved by this activity always carries it.
        outState.putParcelable("mStateStore", mStateStore);
        outState.putParcelable("mExpandedFiltersParcelable", mExpandedFiltersParcelable);
        outState.putParcelable("mAvailabilitiesParcelable", mAvailabilitiesParcelable);
        outState.putSerializable("mSortType", mSortType);
        outState.putParcelable("mSortedProductsParcelable", mSortedProductsParcelable);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation the bundle is null and the fields keep their initial values, such as
        // relevance sort.
        if (savedInstanceState != null) {
            mStateStore = savedInstanceState.getParcelable("mStateStore");
            mExpandedFiltersParcelable = savedInstanceState.getParcelable("mExpandedFiltersParcelable");
            mAvailabilitiesParcelable = savedInstanceState.getParcelable("mAvailabilitiesParcelable");
            mSortType = ((SortType) savedInstanceState.getSerializable("mSortType"));
            mSortedProductsParcelable = savedInstanceState.getParcelable("mSortedProductsParcelable");
        }
    }

    // Fluent builder for the intent that opens this activity; each setter stores one extra and
    // returns the builder.
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ProductListActivity_.IntentBuilder_> {

        /**
         * At most one of the two fragment fields is set, depending on the constructor used.
         */
        private Fragment fragment_;

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent's context comes from the fragment's activity, while the fragment itself
            // is kept so the result goes back to it.
            super(fragment.getActivity(), ProductListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch target order: support fragment, then platform fragment, then an Activity
            // context; any other context starts the activity without a result.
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

        public ProductListActivity_.IntentBuilder_ mTitle(String mTitle) {
            return (ProductListActivity_.IntentBuilder_) super.extra(ProductListActivity_.M_TITLE_EXTRA, mTitle);
        }

        public ProductListActivity_.IntentBuilder_ mDescription(String mDescription) {
            return (ProductListActivity_.IntentBuilder_) super.extra(ProductListActivity_.M_DESCRIPTION_EXTRA, mDescription);
        }

        public ProductListActivity_.IntentBuilder_ mEmptyDescription(String mEmptyDescription) {
            return (ProductListActivity_.IntentBuilder_) super.extra(ProductListActivity_.M_EMPTY_DESCRIPTION_EXTRA, mEmptyDescription);
        }

        public ProductListActivity_.IntentBuilder_ mProductsParcelable(Parcelable mProductsParcelable) {
            return (ProductListActivity_.IntentBuilder_) super.extra(ProductListActivity_.M_PRODUCTS_PARCELABLE_EXTRA, mProductsParcelable);
        }

        public ProductListActivity_.IntentBuilder_ mHideFilterMenu(boolean mHideFilterMenu) {
            return (ProductListActivity_.IntentBuilder_) super.extra(ProductListActivity_.M_HIDE_FILTER_MENU_EXTRA, mHideFilterMenu);
        }

    }

}
