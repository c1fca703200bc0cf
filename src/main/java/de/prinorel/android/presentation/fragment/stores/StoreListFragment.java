/*
 * Lists the stores from StoreManager in a RecyclerView and keeps their distances up to date. While
 * the fragment is started it listens on the Otto bus with the location handler connected, and each
 * LocationServiceEvent stores the location and hands it to the adapter. The options menu switches
 * between name and distance sorting and forwards the map item to Callback. Tapping a row opens the
 * store screen with a transition, or the partner stores page when the position holds no store. The
 * list scroll state is kept in mState across both saved state and view recreation, and reapplied
 * in onResume.
 */
package de.prinorel.android.presentation.fragment.stores;

import android.app.ActivityOptions;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.activity.StoreActivity_;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter;
import de.prinorel.android.presentation.callback.OnAdapterItemClickListener;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.process.event.LocationServiceEvent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

/**
 * Fragment showing a list of {@link Store}
 */
@EFragment(R.layout.fragment_store_list)
@OptionsMenu(R.menu.menu_fragment_list_store)
public class StoreListFragment extends AbstractFragmentWithCallback<StoreListFragment.Callback> implements OnAdapterItemClickListener, LocationHandler.OnSettingChangeListener
{
    /**
     * Bundle key for the LinearLayoutManager scroll state written in onSaveInstanceState and read
     * in onViewStateRestored.
     */
    private static final String LAYOUT_MANAGER_STATE = "LayoutManagerState";

    /* ---------------------------------------------- Views --------------------------------------------------------- */

    @ViewById(R.id.fragment_store_list_storesView)
    RecyclerView mRecyclerView;

    /* ---------------------------------------------- Members ------------------------------------------------------- */

    private StoreAdapter mAdapter;

    @Inject
    StoreManager mStoreManager;

    @Inject
    ErrorController mErrorController;

    @Inject
    LocationHandler mLocationHandler;

    @Inject
    Bus mBus;

    /**
     * Saved as instance state so init can give the adapter the last location at once, before the
     * first new location event arrives.
     */
    @Nullable
    @InstanceState
    Location mLocation;

    @Nullable
    @InstanceState
    Parcelable mParcelableStores;

    @InstanceState
    boolean mWritePermissionRequested;

    // Keep a member for the state, for the case that the state is changed, while the view is destroyed
    private Parcelable mState;

    /**
     * Both an argument and instance state. onCreateAnimation reads it and then clears it, so the
     * bottom slide-in runs at most once per setting.
     */
    @FragmentArg
    @InstanceState
    boolean mEnterAnimation;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        // save the current info about entering
        final boolean enterAnimation = mEnterAnimation;

        // reset the screen state
        mEnterAnimation = false;

        // Only an entering transition with the flag set slides up from the bottom. Because the
        // flag was just cleared, a later entry such as a return from the back stack uses the
        // default animation.
        if (enter && enterAnimation)
        {
            // execute different animation when screen "spawns" up from bottom
            return AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        }
        else
            // normal motion, animation will be provided by super class
            return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Register bus for location service event receiving/processing
        mBus.register(this);

        // connect to the location service
        mLocationHandler.connect();
    }

    @Override
    public void onStop()
    {
        // Unregistering here matches the register in onStart, so location events only reach the
        // list between onStart and onStop.
        super.onStop();

        // Unregister bus from receiving/processing location service events
        mBus.unregister(this);

        // disconnect from the location service
        mLocationHandler.disconnect();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // mState comes from onViewStateRestored or from a save while the view was gone. Applying
        // it in onResume runs after init has set the layout manager and adapter.
        if (mState != null)
        {
            mRecyclerView.getLayoutManager().onRestoreInstanceState(mState);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mAdapter = null;
        mState = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Without a view there is no layout manager, so nothing is saved. A later restore then
        // reads a missing key and sets mState to null.
        if (mRecyclerView != null)
        {
            mState = mRecyclerView.getLayoutManager().onSaveInstanceState();
            outState.putParcelable(LAYOUT_MANAGER_STATE, mState);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            mState = savedInstanceState.getParcelable(LAYOUT_MANAGER_STATE);
        }

        super.onViewStateRestored(savedInstanceState);
    }

    @AfterInject
    void inject()
    {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init()
    {
        // The handler is set up on every view creation with the current activity, before onStart
        // connects it.
        mLocationHandler.init(getActivity(), getStateHandler());
        mLocationHandler.setOnSettingChangeListener(this);

        // Create view adapter.
        mAdapter = new StoreAdapter((AbstractFragmentActivity) getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // Register listener for adapter item click.
        mAdapter.setOnItemClickListener(this);

        // A restored location is applied before the store list is set, so distances can be shown
        // for the first list.
        if (mLocation != null)
        {
            mAdapter.setActualLocation(mLocation);
        }
        mAdapter.setStoreList(mStoreManager.getStores());

        setHasOptionsMenu(true);
    }

    @Override
    public void onItemClick(@NonNull ViewGroup parentView, @NonNull View view, int position)
    {
        // A position the adapter maps to no store opens the partner stores page instead of a store
        // screen.
        Store store = mAdapter.getItem(position);
        if (store == null)
        {
            showPartnerStores();
        }
        else
        {
            showStore(view, store);
        }
    }

    @NonNull
    @Override
    protected Class<Callback> getCallbackType()
    {
        return Callback.class;
    }

    /**
     * Receive location event
     */
    @Subscribe
    public void onReceiveLocationEvent(@NonNull final LocationServiceEvent event)
    {
        getStateHandler().run(new Runnable()
        {
            @Override
            public void run()
            {
                // The location is kept for instance state and for the distance sort check in
                // onOptionsItemSelected, and is passed to the adapter so it can update.
                mLocation = event.location;
                mAdapter.setActualLocation(mLocation);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // True marks both sort items as handled; any other item falls through to the superclass.
        boolean result = true;
        switch (item.getItemId())
        {
            case R.id.sort_by_name:
                // The item's check state flips, then the adapter is told to drop the distance
                // ordering.
                item.setChecked(!item.isChecked());
                mAdapter.filterByLocation(false);
                break;

            case R.id.sort_by_distance:
                // Same as !item.isChecked(). Without a known location only the check mark changes
                // and the list order stays as it was.
                item.setChecked(!item.isChecked() ? true : false);
                if (mLocation != null)
                {
                    mAdapter.filterByLocation(true);
                }
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @OptionsItem(R.id.option_list_stores_map_menu)
    protected void showStoreMap()
    {
        // react to the map icon menu selection
        mCallback.onMapActionClicked(this, null);
    }

    @Override
    public void onSettingChanged(Location location)
    {
    }

    private void showStore(@NonNull View view, @NonNull Store store)
    {
        Bundle bundle;

        // From Lollipop on, a shared-element transition uses the transition_store name on the
        // tapped row. Older versions scale up from the row's bounds instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, getString(R.string.transition_store));
            bundle = activityOptions.toBundle();
        }
        else
        {
            ActivityOptions activityOptions = ActivityOptions.makeScaleUpAnimation(view, view.getScrollX(), view.getScrollY(), view.getWidth(), view.getHeight());
            bundle = activityOptions.toBundle();
        }

        // The store is wrapped with Parcels so it can travel in the intent as the mStoreParcelable
        // extra.
        StoreActivity_
                .intent(getActivity())
                .mStoreParcelable(Parcels.wrap(store))
                .withOptions(bundle)
                .start();
    }

    private void showPartnerStores()
    {
        // Started from the fragment rather than the activity, with the partner stores content type
        // and its title.
        SimpleContentActivity_
                .intent(this)
                .mContentType(ContentType.PARTNER_STORES_PAGE)
                .mTitle(getString(R.string.fragment_list_store_partner_stores))
                .start();
    }

    /**
     * Communication interface
     */
    public interface Callback
    {
        /**
         * Called when user click the map icon.
         *
         * @param fragment The fragment that is responsible for this call/action.
         * @param store    The store that is responsible for this call/action.
         */
        void onMapActionClicked(@NonNull StoreListFragment fragment, @Nullable Store store);
    }

}
