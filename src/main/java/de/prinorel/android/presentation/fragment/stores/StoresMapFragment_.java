/*
 * Extends StoresMapFragment with argument injection, saved-state handling, view binding and a list
 * menu. In onCreate, init_ registers on this instance's notifier, copies the store id and toolbar
 * flag from the arguments, overlays any saved state, calls the base inject() and enables the menu.
 * onViewCreated afterwards binds the root and pager views and calls init(). onSaveInstanceState
 * and restoreSavedInstanceState_ use the same four literal keys, so the store, id, flag and
 * current location are kept across recreation.
 */
package de.prinorel.android.presentation.fragment.stores;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.StoreDetailsViewPager;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoresMapFragment_
    extends StoresMapFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_STORE_ID_ARG = "mStoreId";
    public final static String M_SHOULD_AUTO_LAYOUT_TOOLBAR_ARG = "mShouldAutoLayoutToolbar";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback layout, used only when the base returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_stores_map, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mRootView = null;
        // Only the two bound views are cleared; mParcelableStore, mStoreId and mCurrentLocation
        // stay on the fragment.
        mStoreDetailsViewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after the arguments are copied, so saved values win. If the arguments set mStoreId
        // to one id and the saved bundle holds another, the saved one remains. On first creation
        // the bundle is null and the argument values stay.
        restoreSavedInstanceState_(savedInstanceState);
        inject();
        // Without this flag onCreateOptionsMenu is never called and the list menu is not shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRootView = ((FrameLayout) hasViews.internalFindViewById(R.id.fragment_store_map_containerRootView));
        mStoreDetailsViewPager = ((StoreDetailsViewPager) hasViews.internalFindViewById(R.id.fragment_store_map_storeDetailsViewPager));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_STORE_ID_ARG)) {
                mStoreId = args_.getString(M_STORE_ID_ARG);
            }
            if (args_.containsKey(M_SHOULD_AUTO_LAYOUT_TOOLBAR_ARG)) {
                mShouldAutoLayoutToolbar = args_.getBoolean(M_SHOULD_AUTO_LAYOUT_TOOLBAR_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The list menu is added before the base method runs, so the base already sees its items.
        inflater.inflate(R.menu.menu_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // super runs first, so the base class writes its own entries before these four are added.
        super.onSaveInstanceState(bundle_);
        bundle_.putParcelable("mParcelableStore", mParcelableStore);
        bundle_.putString("mStoreId", mStoreId);
        bundle_.putBoolean("mShouldAutoLayoutToolbar", mShouldAutoLayoutToolbar);
        bundle_.putParcelable("mCurrentLocation", mCurrentLocation);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // With a saved bundle, all four fields are overwritten. An absent key gives null for the
        // store, id and location, and false for the flag.
        if (savedInstanceState != null) {
            mParcelableStore = savedInstanceState.getParcelable("mParcelableStore");
            mStoreId = savedInstanceState.getString("mStoreId");
            mShouldAutoLayoutToolbar = savedInstanceState.getBoolean("mShouldAutoLayoutToolbar");
            mCurrentLocation = ((Location) savedInstanceState.getParcelable("mCurrentLocation"));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StoresMapFragment>
    {

        @Override
        public StoresMapFragment build() {
            StoresMapFragment_ fragment_ = new StoresMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mStoreId(String mStoreId) {
            // For example, builder().mStoreId(id).mShouldAutoLayoutToolbar(true).build() yields a
            // fragment whose fields hold that id and true after onCreate, unless saved state
            // replaces them.
            args.putString(M_STORE_ID_ARG, mStoreId);
            return this;
        }

        public FragmentBuilder_ mShouldAutoLayoutToolbar(boolean mShouldAutoLayoutToolbar) {
            args.putBoolean(M_SHOULD_AUTO_LAYOUT_TOOLBAR_ARG, mShouldAutoLayoutToolbar);
            return this;
        }

    }

}
