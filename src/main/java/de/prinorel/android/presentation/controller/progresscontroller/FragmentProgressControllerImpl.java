/*
 * Shows, hides and checks a shared progress overlay on a fragment's view hierarchy, holding the
 * fragment only weakly. Each public method first checks that it is on the main thread. It then
 * picks the overlay host: the fragment's root view if that is a FrameLayout, otherwise the root's
 * parent if that is a FrameLayout. The chosen host goes to the base class, which keeps a per-host
 * counter so that nested show and hide calls balance.
 */
package de.prinorel.android.presentation.controller.progresscontroller;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class FragmentProgressControllerImpl extends ProgressControllerImpl implements ProgressController {

    /**
     * Weak so that the controller does not keep a destroyed fragment alive; once it is cleared,
     * show and hide do nothing and isShown returns false.
     */
    private final WeakReference<Fragment> mFragmentReference;

    public FragmentProgressControllerImpl(@LayoutRes final int progressLayoutId,
                                          @NonNull final Fragment fragment) {
        super(progressLayoutId);
        mFragmentReference = new WeakReference<Fragment>(fragment);
    }

    @Override
    public void showProgress() {
        ensureMainThread();
        final Fragment fragment = mFragmentReference.get();
        if (fragment != null) {
            final View v = fragment.getView();
            if (v != null) {
                // A FrameLayout root can stack the full-size overlay over its content directly;
                // other roots fall back to their parent, and if neither fits, the call is silently
                // ignored.
                if (v instanceof FrameLayout) {
                    showProgress((FrameLayout) v);
                } else {
                    final ViewParent vp = v.getParent();
                    if (vp instanceof FrameLayout) {
                        showProgress((FrameLayout) vp);
                    }
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        ensureMainThread();
        final Fragment fragment = mFragmentReference.get();
        if (fragment != null) {
            final View v = fragment.getView();
            if (v != null) {
                if (v instanceof FrameLayout) {
                    hideProgress((FrameLayout) v);
                } else {
                    final ViewParent vp = v.getParent();
                    if (vp instanceof FrameLayout) {
                        hideProgress((FrameLayout) vp);
                    }
                }
            }
        }
    }

    @Override
    public boolean isShown() {
        ensureMainThread();
        final Fragment fragment = mFragmentReference.get();
        if (fragment != null) {
            final View v = fragment.getView();
            if (v != null) {
                if (v instanceof FrameLayout) {
                    // Returns as soon as a host is found; a non-FrameLayout root whose parent is
                    // also not a FrameLayout ends in false.
                    return isProgressShown((FrameLayout) v);
                }
                final ViewParent vp = v.getParent();
                if (vp instanceof FrameLayout) {
                    return isProgressShown((FrameLayout) vp);
                }
            }
        }
        return false;
    }
}
