/*
 * Draws a top shadow for a view group in one of two ways, chosen by platform level. From Lollipop
 * on, it raises the preceding sibling with translationZ so that the platform casts that sibling's
 * shadow onto the target. On earlier levels, it adds a child view that uses the constructor's
 * drawable, is as tall as the shadow radius and is pinned to the top of the group. A null target
 * is ignored.
 */
package de.prinorel.android.presentation.utils.view;

import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ShadowApplier {

    /**
     * Drawable resource used only on the pre-Lollipop path, as the background of the added shadow
     * view.
     */
    private final int mShadowResId;

    public ShadowApplier(@DrawableRes final int shadowResId) {
        mShadowResId = shadowResId;
    }

    public void applyShadow(@Nullable final ViewGroup targetView, final int shadowRadius) {
        if (targetView != null) {
            addShadow(targetView, shadowRadius);
        }
    }

    @SuppressWarnings("deprecation")
    private void addShadow(@NonNull final ViewGroup viewGroup, final int shadowRadius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ViewGroup parent = (ViewGroup) viewGroup.getParent();
            final int viewIndex = parent.indexOfChild(viewGroup);
            // For a target at index 2, the child at index 1 is raised. At index 0 there is no
            // earlier sibling, so a lone child passes the work up to its parent, while a first
            // child with siblings gets no shadow.
            if (viewIndex > 0) {
                final View view = parent.getChildAt(viewIndex - 1);
                view.setTranslationZ(
                        shadowRadius);   //use the same z level as the view shadow effect
            } else if (parent.getChildCount() == 1) {
                addShadow(parent, shadowRadius);
            }
        } else {
            final View shadow = new View(viewGroup.getContext());
            shadow.setBackgroundResource(mShadowResId);

            if (viewGroup instanceof FrameLayout) {
                final FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                shadowRadius);
                layoutParams.gravity = Gravity.TOP;
                // Because it is added last, the shadow is drawn above the frame's other children.
                viewGroup.addView(shadow, layoutParams);
            } else if (viewGroup instanceof LinearLayout) {
                // Horizontal linear layouts, like group types not handled below, get no shadow
                // view. Index 0 places the strip before all existing children.
                if (((LinearLayout) viewGroup).getOrientation() == LinearLayout.VERTICAL) {
                    final LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    shadowRadius);
                    layoutParams.gravity = Gravity.TOP;
                    viewGroup.addView(shadow, 0, layoutParams);
                }
            } else if (viewGroup instanceof RelativeLayout) {
                final RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                shadowRadius);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                viewGroup.addView(shadow, layoutParams);
            }
        }
    }
}
