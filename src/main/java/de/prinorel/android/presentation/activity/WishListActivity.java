/*
 * Shows the wish list in the simple content layout, using a WishListManager injected through the
 * activity component. In onStart the activity registers as a listener and requests the list. On
 * each update the progress hides, and a posted task replaces the content with a WishListFragment
 * built from the manager's current data. A single-list update also unregisters the listener, so
 * later updates are ignored until the next onStart, while collection updates keep replacing the
 * fragment. Load errors hide the progress and show the message.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.WishListFragment;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.utils.FragmentHelper;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_simple_content)
public class WishListActivity extends SimpleContentActivity implements WishListManager.WishListUpdateListener {
    @Inject
    WishListManager mWishListManager;

    @Override
    public void inject() {
        getActivityComponent().inject(this);
    }

    /**
     * The manager supplies the content here, so the base class's content-type request is
     * deliberately a no-op.
     */
    @Override
    protected void requestContent(@NonNull ContentType contentType) {
        // no content to request
    }

    @Override
    public final void init() {
        setLogo(R.drawable.logo);
        enableUpNavigation();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering before the request means an answer that arrives at once still reaches this
        // listener.
        mWishListManager.registerListener(this);
        mWishListManager.requestWishList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onStart, so no update callback reaches the activity once it
        // has stopped.
        mWishListManager.unregisterListener(this);
    }

    @Override
    public void onWishListUpdated() {
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        // The replacement runs later through mStateHandler and reads the manager's list at that
        // moment, not at the time of the callback.
        mStateHandler.post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getSupportFragmentManager();
                WishListFragment wishListFragment = WishListFragment.create(mWishListManager.getWishList());
                if (fm != null) {
                    // Unregistering here means a plain list update replaces the fragment only once
                    // per onStart; later updates are no longer delivered.
                    mWishListManager.unregisterListener(WishListActivity.this);
                    FragmentHelper.replaceFragment(fm, wishListFragment, R.id.activity_simple_content_rootView, false);
                }
            }
        });
    }

    @Override
    public void onWishListCollectionUpdated() {
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        mStateHandler.post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getSupportFragmentManager();
                WishListFragment wishListFragment = WishListFragment.create(mWishListManager.getWishListCollection());
                if (fm != null) {
                    FragmentHelper.replaceFragment(fm, wishListFragment, R.id.activity_simple_content_rootView, false);
                }
            }
        });
    }

    /**
     * Add, update and delete completions need no action on this screen.
     */
    @Override
    public void onWishListAddItemCompleted() {

    }

    @Override
    public void onWishListUpdateItemCompleted() {

    }

    @Override
    public void onWishListDeleteItemCompleted() {

    }

    @Override
    public void onWishListLoadError(String message) {
        // Uses mProgressController, unlike the success paths, which hide
        // mRefreshableProgressController.
        mProgressController.hideProgress();
        mErrorController.showError(this, message);
    }
}
