/*
 * Wraps StoreListFragment with its lifecycle plumbing. During onCreate, this fragment is
 * registered on its own view-changed notifier, then it reads its arguments, restores saved fields,
 * runs inject() and enables the options menu, all before the parent's onCreate. Once the view
 * exists, onViewCreated fires that notifier, and onViewChanged binds the recycler view and runs
 * init(). onSaveInstanceState writes fields under the keys that restoreSavedInstanceState_ reads,
 * and FragmentBuilder_ creates instances with the enter-animation argument.
 */
package de.prinorel.android.presentation.fragment.stores;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.presentation.R;
import de.prinorel.android.process.event.LocationServiceEvent;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreListFragment_
    extends StoreListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the enter-animation flag, shared by the builder, argument injection and saved
     * state.
     */
    public final static String M_ENTER_ANIMATION_ARG = "mEnterAnimation";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so that registerOnViewChangedListener in
        // init_ attaches to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate, so arguments, restored fields and injected
        // dependencies are already set when the parent runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is only
        // set between those calls.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the fragment_store_list layout when the parent supplies no view;
            // attachToRoot is false because the fragment manager adds the view itself.
            contentView_ = inflater.inflate(R.layout.fragment_store_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops view references so a destroyed view is not held; onViewChanged binds mRecyclerView
        // again for the next view.
        mRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are applied before saved state, so a restored mEnterAnimation overrides the
        // argument value after recreation.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        inject();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged through the listener registered in init_, after the parent has
        // handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_store_list_storesView));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Leaves mEnterAnimation at its current value when the argument is absent.
            if (args_.containsKey(M_ENTER_ANIMATION_ARG)) {
                mEnterAnimation = args_.getBoolean(M_ENTER_ANIMATION_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates this fragment's menu before the parent runs, so the parent sees these items.
        inflater.inflate(R.menu.menu_fragment_list_store, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue_;
        switch (item.getItemId()) {
            // Handles only the map item; every other item goes to the parent's result.
            case R.id.option_list_stores_map_menu:
                showStoreMap();
                returnValue_ = true;
                break;
            default:
                returnValue_ = super.onOptionsItemSelected(item);
        }
        return returnValue_;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Keys must match those read in restoreSavedInstanceState_.
        bundle_.putParcelable("mLocation", mLocation);
        bundle_.putParcelable("mParcelableStores", mParcelableStores);
        bundle_.putBoolean("mEnterAnimation", mEnterAnimation);
        bundle_.putBoolean("mWritePermissionRequested", mWritePermissionRequested);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a fresh start there is no bundle and the fields keep their initial values; a missing
        // key yields null for parcelables and false for booleans.
        if (savedInstanceState != null) {
            mLocation = ((Location) savedInstanceState.getParcelable("mLocation"));
            mParcelableStores = savedInstanceState.getParcelable("mParcelableStores");
            mEnterAnimation = savedInstanceState.getBoolean("mEnterAnimation");
            mWritePermissionRequested = savedInstanceState.getBoolean("mWritePermissionRequested");
        }
    }

    @Override
    @Subscribe
    public void onReceiveLocationEvent(@NonNull LocationServiceEvent event) {
        // Redeclared with @Subscribe on this concrete class; it only delegates to the parent's
        // handler.
        super.onReceiveLocationEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StoreListFragment>
    {


        @Override
        public StoreListFragment build() {
            StoreListFragment_ fragment_ = new StoreListFragment_();
            // The builder's argument bundle becomes the fragment's arguments, read later by
            // injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mEnterAnimation(boolean mEnterAnimation) {
            // Uses the same key as M_ENTER_ANIMATION_ARG.
            args.putBoolean("mEnterAnimation", mEnterAnimation);
            return this;
        }

    }

}
