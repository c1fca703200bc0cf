/*
 * Places the shared progress overlay over an activity's whole content area, the
 * android.R.id.content container, holding the activity weakly. Each method checks for the main
 * thread and, while the activity is still reachable, delegates to the base class with that
 * container. Once the activity is collected, show and hide do nothing and isShown returns false.
 */
package de.prinorel.android.presentation.controller.progresscontroller;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

import java.lang.ref.WeakReference;

public class ScreenProgressControllerImpl extends ProgressControllerImpl implements ProgressController {

    private final WeakReference<AbstractFragmentActivity> mActivityReference;

    public ScreenProgressControllerImpl(@LayoutRes final int progressLayoutId,
                                        @NonNull final AbstractFragmentActivity activity) {
        super(progressLayoutId);
        mActivityReference = new WeakReference<>(activity);
    }

    @Override
    public void showProgress() {
        ensureMainThread();
        final AbstractFragmentActivity activity = mActivityReference.get();
        if (activity != null) {
            // Looked up on every call rather than cached, so a replaced content view is picked up;
            // the cast requires the content container to be a FrameLayout.
            final FrameLayout view = (FrameLayout) activity.findViewById(android.R.id.content);
            showProgress(view);
        }
    }

    @Override
    public void hideProgress() {
        ensureMainThread();
        final AbstractFragmentActivity activity = mActivityReference.get();
        if (activity != null) {
            final FrameLayout view = (FrameLayout) activity.findViewById(android.R.id.content);
            hideProgress(view);
        }
    }

    @Override
    public boolean isShown() {
        ensureMainThread();
        final AbstractFragmentActivity activity = mActivityReference.get();
        if (activity != null) {
            final FrameLayout view = (FrameLayout) activity.findViewById(android.R.id.content);
            return isProgressShown(view);
        } else {
            return false;
        }
    }
}
