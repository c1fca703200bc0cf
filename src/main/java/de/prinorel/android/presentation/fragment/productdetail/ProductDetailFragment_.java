/*
 * Wraps ProductDetailFragment so that it is set up in a fixed order across the fragment lifecycle.
 * In onCreate it installs its own OnViewChangedNotifier and runs init_, which registers this
 * fragment as listener, reads arguments, restores saved state, calls inject() and enables the
 * options menu, all before the superclass onCreate runs. onCreateView keeps the root view, and
 * onViewCreated fires the notifier, which calls onViewChanged to look up five views by id and then
 * call init(). onDestroyView drops those view references again. FragmentBuilder_ writes arguments
 * under the M_*_ARG keys that injectFragmentArguments_ reads back, while saved state uses its own
 * Bundle.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BazaarReviewServiceEvent;
import de.prinorel.android.application.event.CartEntryServiceEvent;
import de.prinorel.android.application.event.ContentProductDetailPageServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.view.ControllableAppBarLayout;
import de.prinorel.android.presentation.view.CustomToolbar;
import de.prinorel.android.presentation.view.ImageGalleryView;
import de.prinorel.android.presentation.view.ProductPriceView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDetailFragment_
    extends ProductDetailFragment
    implements HasViews, OnViewChangedListener {

    public final static String M_EXTRA_WARRANTY_CHECKED_ARG = "mExtraWarrantyChecked";

    public final static String M_PRICE_MODE_ARG = "mPriceMode";

    public final static String M_PRODUCT_PARCELABLE_ARG = "mProductParcelable";

    public final static String M_STORE_PARCELABLE_ARG = "mStoreParcelable";

    public final static String M_STORE_PRODUCT_PARCELABLE_ARG = "mStoreProductParcelable";

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so that registerOnViewChangedListener
        // inside init_ attaches to it; the previous notifier is put back after super.onCreate so
        // that later registrations elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        // Runs before super.onCreate so that arguments, restored fields and injected members are
        // already set when the superclass onCreate uses them.
        init_(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView has stored a view and after onDestroyView has cleared
        // it, so lookups made in those windows leave the fields null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; the default layout is inflated only when it
        // returns null, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        if (this.contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_product_detail, container, false);
        }

        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the old view
        // hierarchy is released here; onViewChanged fills the fields again for the next view.
        this.contentView_ = null;
        this.mRootView = null;
        this.mContentView = null;
        this.mToolbar = null;
        this.mControllableAppBarLayout = null;
        this.mImageGalleryView = null;
    }

    private void init_(Bundle savedInstanceState) {
        mPreferences = new PresentationPreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are applied before saved state, so for mPriceMode and mExtraWarrantyChecked,
        // which both bundles carry, the saved value wins: an argument mode A that the user changed
        // to B comes back as B after recreation.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        inject();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in init_ (this fragment), which reads
        // views through internalFindViewById against contentView_.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws ClassCastException if the layout declares a different view type under
        // that id, and a missing id leaves the field null; init() runs only after all five fields
        // are assigned.
        mRootView = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.fragment_product_detail_main_content));
        mContentView = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_product_detail_contentRoot));
        mToolbar = ((CustomToolbar) hasViews.internalFindViewById(R.id.fragment_product_detail_toolbar));
        mControllableAppBarLayout = ((ControllableAppBarLayout) hasViews.internalFindViewById(R.id.fragment_product_detail_controllableAppBarLayout));
        mImageGalleryView = ((ImageGalleryView) hasViews.internalFindViewById(R.id.fragment_product_detail_imageViewPager));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();

        // With no arguments every field keeps its default, and each containsKey check stops an
        // absent key from overwriting a value.
        if (args_ != null) {
            if (args_.containsKey(M_PRODUCT_PARCELABLE_ARG)) {
                mProductParcelable = args_.getParcelable(M_PRODUCT_PARCELABLE_ARG);
            }
            if (args_.containsKey(M_STORE_PRODUCT_PARCELABLE_ARG)) {
                mStoreProductParcelable = args_.getParcelable(M_STORE_PRODUCT_PARCELABLE_ARG);
            }
            if (args_.containsKey(M_STORE_PARCELABLE_ARG)) {
                mStoreParcelable = args_.getParcelable(M_STORE_PARCELABLE_ARG);
            }
            if (args_.containsKey(M_PRICE_MODE_ARG)) {
                mPriceMode = ((ProductPriceView.PriceMode) args_.getSerializable(M_PRICE_MODE_ARG));
            }
            if (args_.containsKey(M_EXTRA_WARRANTY_CHECKED_ARG)) {
                mExtraWarrantyChecked = args_.getBoolean(M_EXTRA_WARRANTY_CHECKED_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The share menu is inflated first, and the superclass then adds any items of its own to
        // the same menu.
        inflater.inflate(R.menu.menu_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The share item is consumed here and reports true; every other item is left to the
        // superclass.
        if (item.getItemId() == R.id.action_share) {
            onShareAction();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys go into the saved-state Bundle, not the arguments, so reusing the same
        // strings as the argument constants does not clash.
        outState.putSerializable("mPriceMode", mPriceMode);
        outState.putBoolean("mExtraWarrantyChecked", mExtraWarrantyChecked);
        outState.putLong("mSelectedProductModelId", mSelectedProductModelId);
        outState.putParcelable("mComponentContainer", mComponentContainer);
        outState.putInt("mRequestContentTraceId", mRequestContentTraceId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs whenever a Bundle exists, and Bundle getters return null, false or 0 for an
            // absent key, so a key missing from the Bundle resets its field rather than keeping
            // the argument value.
            mPriceMode = ((ProductPriceView.PriceMode) savedInstanceState.getSerializable("mPriceMode"));
            mExtraWarrantyChecked = savedInstanceState.getBoolean("mExtraWarrantyChecked");
            mSelectedProductModelId = savedInstanceState.getLong("mSelectedProductModelId");
            mComponentContainer = savedInstanceState.getParcelable("mComponentContainer");
            mRequestContentTraceId = savedInstanceState.getInt("mRequestContentTraceId");
        }
    }

    @Subscribe
    @Override
    public void onReceiveCartEntryApplicationEvent(@NonNull CartEntryServiceEvent event) {
        super.onReceiveCartEntryApplicationEvent(event);
    }

    @Subscribe
    @Override
    public void onProductDetailPageReceived(ContentProductDetailPageServiceEvent event) {
        super.onProductDetailPageReceived(event);
    }

    @Subscribe
    @Override
    public void onReviewServiceEvent(BazaarReviewServiceEvent event) {
        super.onReviewServiceEvent(event);
    }

    /**
     * Chained setters put values into the inherited args Bundle under the same constants that
     * injectFragmentArguments_ reads; calling a setter twice keeps the last value.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProductDetailFragment> {

        @Override
        public ProductDetailFragment build() {
            ProductDetailFragment_ fragment_ = new ProductDetailFragment_();
            // The arguments are attached before the fragment is returned, so they are present when
            // its onCreate runs init_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mProductParcelable(Parcelable mProductParcelable) {
            args.putParcelable(M_PRODUCT_PARCELABLE_ARG, mProductParcelable);
            return this;
        }

        public FragmentBuilder_ mStoreProductParcelable(Parcelable mStoreProductParcelable) {
            args.putParcelable(M_STORE_PRODUCT_PARCELABLE_ARG, mStoreProductParcelable);
            return this;
        }

        public FragmentBuilder_ mStoreParcelable(Parcelable mStoreParcelable) {
            args.putParcelable(M_STORE_PARCELABLE_ARG, mStoreParcelable);
            return this;
        }

        public FragmentBuilder_ mPriceMode(ProductPriceView.PriceMode mPriceMode) {
            args.putSerializable(M_PRICE_MODE_ARG, mPriceMode);
            return this;
        }

        public FragmentBuilder_ mExtraWarrantyChecked(boolean mExtraWarrantyChecked) {
            args.putBoolean(M_EXTRA_WARRANTY_CHECKED_ARG, mExtraWarrantyChecked);
            return this;
        }
    }
}
