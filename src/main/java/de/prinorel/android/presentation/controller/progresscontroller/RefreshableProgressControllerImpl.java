/*
 * Adds pull-to-refresh around an existing view and combines the swipe spinner with an optional
 * inner ProgressController. applyRefreshControl is the only way to build one: it wraps the view in
 * a new SwipeRefreshLayout and forwards refresh gestures to the listener. showProgress goes only
 * to the inner controller and showRefreshProgress only to the spinner. hideProgress clears both,
 * so one hide call ends either kind of progress.
 */
package de.prinorel.android.presentation.controller.progresscontroller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import de.prinorel.android.presentation.R;

public final class RefreshableProgressControllerImpl implements RefreshableProgressController {

    /**
     * Read inside the swipe callback, so its value at gesture time is the one used.
     */
    private OnRefreshProgressListener mRefreshListener;

    /**
     * Optional; when null, showProgress does nothing and hideProgress affects only the spinner.
     */
    private ProgressController mProgressController;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RefreshableProgressControllerImpl() {
    }

    @Override
    public void setProgressController(@Nullable final ProgressController progressController) {
        mProgressController = progressController;
    }

    @Override
    public void showRefreshProgress() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showProgress() {
        if (mProgressController != null) {
            mProgressController.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mProgressController != null) {
            mProgressController.hideProgress();
        }
    }

    /**
     * Reports only the swipe spinner; the inner controller's overlay is not consulted.
     */
    @Override
    public boolean isShown() {
        return mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing();
    }

    @Override
    public void isEnabled(final boolean enabled) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Rebinding the same layout is skipped; for a different one, the listener is first removed
     * from the old layout so that gestures there no longer reach this controller.
     */
    private void setSwipeRefreshLayout(@NonNull final SwipeRefreshLayout swipeRefreshLayout) {
        if (!swipeRefreshLayout.equals(mSwipeRefreshLayout)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setOnRefreshListener(null);
            }
            mSwipeRefreshLayout = swipeRefreshLayout;
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            });
        }
    }

    @NonNull
    public static RefreshableProgressControllerImpl applyRefreshControl(
            @NonNull final View refreshedView,
            @NonNull final RefreshableProgressController.OnRefreshProgressListener refreshListener) {
        RefreshableProgressControllerImpl controller = new RefreshableProgressControllerImpl();
        controller.mRefreshListener = refreshListener;
        // Without a ViewGroup parent, such as a view not yet attached, nothing is wrapped, and the
        // returned controller has no swipe layout, so its spinner methods do nothing.
        final ViewParent vp = refreshedView.getParent();
        if (vp instanceof ViewGroup) {
            final ViewGroup rootLayout = (ViewGroup) vp;
            // create SwipeRefreshLayout and prepare it
            final SwipeRefreshLayout swipeRefreshLayout = new SwipeRefreshLayout(rootLayout.getContext());
            swipeRefreshLayout.setColorSchemeResources(R.color.conrad_cyan, R.color.conrad_cyan_2, R.color.conrad_yellow);
            // move refreshed view to SwipeRefreshLayout
            final ViewGroup.LayoutParams rootLayoutParams = refreshedView.getLayoutParams();
            final int index = rootLayout.indexOfChild(refreshedView);
            rootLayout.removeView(refreshedView);
            final ViewGroup.LayoutParams descriptionLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRefreshLayout.addView(refreshedView, descriptionLayoutParams);
            // move SwipeRefreshLayout to refreshed view's former parent
            rootLayout.addView(swipeRefreshLayout, index, rootLayoutParams);
            // bind the SwipeRefreshLayout to the controller
            controller.setSwipeRefreshLayout(swipeRefreshLayout);
        }
        return controller;
    }

}
