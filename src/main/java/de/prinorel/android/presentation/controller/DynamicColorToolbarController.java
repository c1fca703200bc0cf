/*
 * Restyles a toolbar inside a collapsible app bar as the bar moves between expanded, collapsed and
 * idle. Each state change reported by the app bar calls updateToolbarColors. That method switches
 * icon colors and animates the background between the two configured colors. It hides the title
 * while expanded and restores it when collapsed. A separate offset listener snaps a nearly
 * collapsed bar shut. The four colors are 0 until set, so the setters must run before the first
 * state change, or updateToolbarColors(true) must follow them.
 */
package de.prinorel.android.presentation.controller;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import de.prinorel.android.presentation.utils.view.ToolbarColorizeHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.ControllableAppBarLayout;

public class DynamicColorToolbarController {

    private final Toolbar mToolbar;
    private final ControllableAppBarLayout mControllableAppBarLayout;
    private int mExpandedIconColor;
    private int mCollapsedIconColor;
    private int mExpandedBgColor;
    private int mCollapsedBgColor;
    private CharSequence mToolbarTitle;
    private CharSequence mToolbarSubtitle;
    /**
     * Starts null, so the first update always counts as a change; an initial EXPANDED state then
     * takes the expanded branch, because null is not IDLE.
     */
    private ControllableAppBarLayout.State mLastState;
    private boolean mToolbarTitleEnabled = true;

    public DynamicColorToolbarController(@NonNull Toolbar toolbar, @NonNull ControllableAppBarLayout controllableAppBarLayout) {
        mToolbar = toolbar;
        mControllableAppBarLayout = controllableAppBarLayout;
        init();
    }

    private void init() {
        mToolbarTitle = mToolbar.getTitle();
        mToolbarSubtitle = mToolbar.getSubtitle();
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        mControllableAppBarLayout.setOnStateChangeListener(new ControllableAppBarLayout.OnStateChangeListener() {
            @Override
            public void onStateChange(@NonNull ControllableAppBarLayout.State state) {
                updateToolbarColors(false);
            }
        });
        final int statusBarHeight = getStatusBarHeight();
        mControllableAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 fully expanded and reaches minus the scroll range fully
                // collapsed, so realOffset is what is left before full collapse. A range of 300
                // and an offset of -280 give 20. If the last handled state was EXPANDED and 20 is
                // below a status bar height of, say, 24, the bar collapses at once without
                // animation.
                int realOffset = appBarLayout.getTotalScrollRange() + verticalOffset;
                if (mLastState == ControllableAppBarLayout.State.EXPANDED &&
                        realOffset != 0 && realOffset < statusBarHeight) {
                    mControllableAppBarLayout.setExpanded(false, false);
                }
            }
        });
    }

    /*-------------------*
     | Public Interfaces |
     *-------------------*/

    public void setExpandedIconColor(int expandedIconColor) {
        mExpandedIconColor = expandedIconColor;
    }

    public void setCollapsedIconColor(int collapsedIconColor) {
        mCollapsedIconColor = collapsedIconColor;
    }

    public void setExpandedBgColor(int expandedBgColor) {
        mExpandedBgColor = expandedBgColor;
    }

    public void setCollapsedBgColor(int collapsedBgColor) {
        mCollapsedBgColor = collapsedBgColor;
    }

    public void updateToolbarColors(boolean forceUpdate) {
        final ControllableAppBarLayout.State currentState = mControllableAppBarLayout.getState();
        if (currentState != mLastState || forceUpdate) {
            if (ControllableAppBarLayout.State.COLLAPSED == currentState) {
                setToolbarTitleEnabled(true);
                applyToolbarColor(mCollapsedIconColor);
                ViewUtils.animateColorBackground(mToolbar, mExpandedBgColor, mCollapsedBgColor);
            } else if (ControllableAppBarLayout.State.IDLE != mLastState &&
                    ControllableAppBarLayout.State.EXPANDED == currentState) {
                setToolbarTitleEnabled(false);
                applyToolbarColor(mExpandedIconColor);
                ViewUtils.animateColorBackground(mToolbar, mCollapsedBgColor, mExpandedBgColor);
            } else if (ControllableAppBarLayout.State.IDLE == currentState &&
                    mLastState == ControllableAppBarLayout.State.COLLAPSED) {
                // Leaving collapsed for idle already restores the expanded look, which is why the
                // second branch skips a later idle-to-expanded step.
                setToolbarTitleEnabled(false);
                applyToolbarColor(mExpandedIconColor);
                ViewUtils.animateColorBackground(mToolbar, mCollapsedBgColor, mExpandedBgColor);
            }
            // Recorded on every change, even one that restyles nothing, such as expanded to idle.
            mLastState = currentState;
        }
    }

    private void setToolbarTitleEnabled(boolean enabled) {
        // Disabling saves the toolbar's current title and subtitle before clearing them, so text
        // set while shown is what returns. Enabling restores only non-empty values.
        if (enabled != mToolbarTitleEnabled) {
            if (enabled) {
                if (!TextUtils.isEmpty(mToolbarTitle)) {
                    mToolbar.setTitle(mToolbarTitle);
                }
                if (!TextUtils.isEmpty(mToolbarSubtitle)) {
                    mToolbar.setSubtitle(mToolbarSubtitle);
                }
            } else {
                mToolbarTitle = mToolbar.getTitle();
                mToolbarSubtitle = mToolbar.getSubtitle();
                mToolbar.setTitle(null);
                mToolbar.setSubtitle(null);
            }
            mToolbarTitleEnabled = enabled;
        }
    }

    private void applyToolbarColor(@ColorInt final int color) {
        // Posting defers the colorizing to the toolbar's message queue; the color is final so the
        // runnable can capture it.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                ToolbarColorizeHelper.colorizeToolbar(mToolbar, color);
            }
        });
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Stays 0 when the platform resource is not found; the snap in the offset listener then
        // never fires for a remainder of 0 or more.
        int resourceId = mControllableAppBarLayout.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mControllableAppBarLayout.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
