/*
 * Supplies the shared machinery behind the view-based progress controllers: a main-thread check
 * plus show, hide and query on a given container. Each container gets one ProgressViewHolder per
 * layout id. The holder is made lazily by inflating the progress layout and kept as a view tag
 * keyed by that id, so repeat calls on the container reuse one overlay and counter.
 */
package de.prinorel.android.presentation.controller.progresscontroller;

import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.prinorel.android.process.WrongThreadException;

public class ProgressControllerImpl {

    /**
     * Serves both as the layout to inflate and as the container's tag key.
     */
    @LayoutRes
    private final int mProgressLayoutId;

    public ProgressControllerImpl(@LayoutRes final int progressLayoutId) {
        mProgressLayoutId = progressLayoutId;
    }

    protected void ensureMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new WrongThreadException("Not called from UI thread");
        }
    }

    protected void showProgress(@NonNull final ViewGroup rootView) {
        final ProgressViewHolder viewHolder = extractViewHolder(rootView);
        viewHolder.showProgressView();
    }

    protected void hideProgress(@NonNull final ViewGroup rootView) {
        final ProgressViewHolder viewHolder = extractViewHolder(rootView);
        viewHolder.removeProgressView();
    }

    protected boolean isProgressShown(@NonNull final ViewGroup rootView) {
        final ProgressViewHolder viewHolder = extractViewHolder(rootView);
        return viewHolder.isShown();
    }

    private ProgressViewHolder extractViewHolder(@NonNull final ViewGroup rootView) {
        // With no holder under this key, the layout is inflated unattached and the new holder is
        // stored, so the overlay appears only on the first show.
        final Object result = rootView.getTag(mProgressLayoutId);
        final ProgressViewHolder viewHolder;
        if (result instanceof ProgressViewHolder) {
            viewHolder = (ProgressViewHolder) result;
        } else {
            final LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
            viewHolder = new ProgressViewHolder(rootView,
                    inflater.inflate(mProgressLayoutId, rootView, false));
            rootView.setTag(mProgressLayoutId, viewHolder);
        }
        return viewHolder;
    }

    /**
     * Counts unmatched shows: the overlay is attached on the first show and detached once every
     * show has had its hide.
     */
    private static final class ProgressViewHolder {

        final ViewGroup mRootView;
        final View mProgressView;
        int mCountOfLaunches;

        ProgressViewHolder(final ViewGroup rootView, final View progressLayout) {
            mRootView = rootView;
            mProgressView = progressLayout;
        }

        public boolean isShown() {
            return mCountOfLaunches > 0;
        }

        void showProgressView() {
            // The post-increment tests the old value, so only the step from 0 to 1 adds the
            // full-size overlay; show, show, hide leaves the count at 1 and the overlay up.
            if (mCountOfLaunches++ == 0) {
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mRootView.addView(mProgressView, lp);
            }
        }

        void removeProgressView() {
            // Surplus hides at zero are ignored, keeping the count non-negative.
            if (mCountOfLaunches > 0) {
                if (--mCountOfLaunches == 0) {
                    mRootView.removeView(mProgressView);
                }
            }
        }
    }
}
