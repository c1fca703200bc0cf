/*
 * Drives the shared progress overlay on one container view held by weak reference, so the overlay
 * lives in whichever ViewGroup the caller supplies. Each method checks for the main thread,
 * resolves the reference and delegates to the base class. A collected container makes show and
 * hide no-ops and isShown false.
 */
package de.prinorel.android.presentation.controller.progresscontroller;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.R;

import java.lang.ref.WeakReference;

public class FrameProgressControllerImpl extends ProgressControllerImpl implements ProgressController {

    private final WeakReference<ViewGroup> mViewReference;

    /**
     * Factory using the default progress layout that accepts only FrameLayout or CoordinatorLayout
     * parents; null or any other view type throws IllegalArgumentException instead of building a
     * controller.
     */
    @NonNull
    public static ProgressController createFor(@Nullable final View parentView){
        if(parentView instanceof FrameLayout || parentView instanceof CoordinatorLayout){
            return new FrameProgressControllerImpl(R.layout.view_progress_screen, (ViewGroup) parentView);
        }else{
            throw new IllegalArgumentException("The parent view must be an instance of FrameLayout or CoordinatorLayout");
        }
    }

    /**
     * This constructor does no type check, so the caller picks both the container and the layout.
     */
    public FrameProgressControllerImpl(@LayoutRes final int progressLayoutId,
                                       @NonNull final ViewGroup parentView) {
        super(progressLayoutId);
        mViewReference = new WeakReference<ViewGroup>(parentView);
    }

    @Override
    public void showProgress() {
        ensureMainThread();
        final ViewGroup view = mViewReference.get();
        if (view != null) {
            showProgress(view);
        }
    }

    @Override
    public void hideProgress() {
        ensureMainThread();
        final ViewGroup view = mViewReference.get();
        if (view != null) {
            hideProgress(view);
        }
    }

    @Override
    public boolean isShown() {
        ensureMainThread();
        final ViewGroup view = mViewReference.get();
        return view != null && isProgressShown(view);
    }

}
