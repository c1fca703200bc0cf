/*
 * Extends the base activity so that the first setContentView call wraps the layout with a toolbar
 * inside an AppBarLayout. initToolbar uses the layout root directly if it is a CoordinatorLayout
 * with a direct AppBarLayout child; otherwise it moves the root into an inflated CoordinatorLayout
 * template. It then inserts the toolbar at the top of the app bar and installs it as the support
 * action bar. In landscape the toolbar scrolls away and returns on upward scrolling; otherwise it
 * stays pinned, and configuration changes re-expand the app bar and reapply this. Setting a logo
 * makes it open the main activity's start tab.
 */
package de.prinorel.android.presentation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomToolbar;

public abstract class AbstractFragmentActivityWithToolbar extends AbstractFragmentActivity implements AbstractFragmentActivity.OnLogoClickListener {

    /**
     * Null until the first setContentView; the methods below that check it do nothing before then.
     */
    protected CustomToolbar mToolbar;

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        initToolbar();
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolbar();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-expands the app bar first, then recomputes the scroll flags for the new orientation.
        restoreToolbarScrollOffset();
        setLandscapeToolBarScrollable(true);
    }

    @Override
    public void onLogoClick(final @NonNull Toolbar toolbar, final Context context) {
        // Treats each AppCompatImageView child of the toolbar as the logo view and attaches the
        // start-tab click handler; nothing is attached while the toolbar has no logo.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof AppCompatImageView && mToolbar.getLogo() != null) {
                toolbar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_.intent(context).mTabByTitleToDisplay(R.string.title_tab_start).start();
                    }
                });
            }
        }
    }

    @NonNull
    public CustomToolbar getCustomToolbar(){
        return mToolbar;
    }

    public void setLandscapeToolBarScrollable(final boolean scrollable) {
        if (mToolbar != null) {
            final View rootView = findViewById(android.R.id.content);
            final AppBarLayout appBarLayout = ViewUtils.findViewByClass(rootView, AppBarLayout.class);
            if (appBarLayout != null) {
                // The first child is the toolbar view, which insertToolbar placed at index 0 in
                // front of the spacer. Example: landscape with scrollable true gives
                // ENTER_ALWAYS|SCROLL, so it hides on downward scrolling and returns on any upward
                // scroll; every other case sets flags 0 and pins it.
                final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
                if (scrollable && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                } else {
                    params.setScrollFlags(0);
                }
                mToolbar.requestLayout();
            }
        }
    }

    public void restoreToolbarScrollOffset() {
        if (mToolbar != null) {
            final View rootView = findViewById(android.R.id.content);
            final AppBarLayout appBarLayout = ViewUtils.findViewByClass(rootView, AppBarLayout.class);
            if (appBarLayout != null) {
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                if (behavior != null) {
                    final CoordinatorLayout parent = (CoordinatorLayout) appBarLayout.getParent();
                    // A pre-scroll of -Integer.MAX_VALUE, the largest upward scroll, drives the
                    // behavior's offset back to a fully expanded app bar.
                    behavior.onNestedPreScroll(parent, appBarLayout, null, 0, -Integer.MAX_VALUE, new int[2]);
                }
            }
        }
    }

    protected void enableUpNavigation() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setTitle(final String title) {
        final ActionBar actionBar = getSupportActionBar();
        // Null or empty titles are ignored, so the existing title is kept.
        if (actionBar != null && !TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
    }

    protected void setLogo(@DrawableRes final int resId) {
        if (mToolbar != null) {
            // Clears both the toolbar title and the activity title so only the logo shows, then
            // wires the logo click.
            mToolbar.setLogo(resId);
            mToolbar.setTitle(null);
            super.setTitle(null);
            onLogoClick(mToolbar, this);
        }
    }

    private void initToolbar() {
        if (mToolbar == null) {
            // The first child of the content frame is the root of the layout passed to
            // setContentView.
            final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            CoordinatorLayout container;
            // Both conditions are needed: a CoordinatorLayout without a direct AppBarLayout child
            // is wrapped like any other root.
            if (rootView instanceof CoordinatorLayout && isAppBarLayoutChildExist(rootView)) {
                // The container is already a CoordinatorLayout, so we just get it from the layout.
                container = (CoordinatorLayout) rootView;
            } else {
                container = inflateCoordinatorLayout(rootView);
            }
            insertToolbar(container);
            setSupportActionBar(mToolbar);
        }
    }

    @SuppressLint("InflateParams")
    private CoordinatorLayout inflateCoordinatorLayout(final View viewToInject) {
        // Inflated without a parent; the root is moved into it and the container is added to the
        // content frame. The cast of the moved view's params relies on addView having converted
        // them, so the ScrollingViewBehavior, which lays the view out below the app bar, must be
        // set after addView.
        final CoordinatorLayout container = (CoordinatorLayout) LayoutInflater.from(this).inflate(R.layout.view_coordinator_layout_template, null);
        ((ViewGroup) viewToInject.getParent()).removeView(viewToInject);
        container.addView(viewToInject);
        addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final CoordinatorLayout.Behavior<View> behavior = new AppBarLayout.ScrollingViewBehavior();
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewToInject.getLayoutParams();
        params.setBehavior(behavior);
        return container;
    }

    @SuppressLint("InflateParams")
    private void insertToolbar(final CoordinatorLayout container) {
        // If the container has no AppBarLayout, the toolbar is still inflated and made the action
        // bar but is not added to any view.
        final AppBarLayout appBarLayout = ViewUtils.findViewByClass(container, AppBarLayout.class);
        final View toolbarView = LayoutInflater.from(this).inflate(R.layout.view_toolbar, null);
        mToolbar = (CustomToolbar) toolbarView.findViewById(R.id.view_toolbar);
        if (appBarLayout != null) {
            // Adds a 1-pixel spacer with no scroll flags at index 0; the toolbar then goes in
            // front of it at index 0.
            fixTransparentToolbar(appBarLayout);
            appBarLayout.addView(toolbarView, 0);
        }
        setLandscapeToolBarScrollable(true);
    }

    private static void fixTransparentToolbar(@NonNull final AppBarLayout appBarLayout) {
        final View child = new View(appBarLayout.getContext());
        final AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, 1);
        params.setScrollFlags(0);
        appBarLayout.addView(child, 0, params);
    }

    /**
     * Checks direct children only; an AppBarLayout nested deeper does not count.
     */
    private static boolean isAppBarLayoutChildExist(@NonNull final View rootView) {
        boolean appBarLayoutExists = false;

        if (rootView instanceof ViewGroup) {
            final ViewGroup rootViewGroup = (ViewGroup) rootView;
            for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
                appBarLayoutExists = rootViewGroup.getChildAt(i) instanceof AppBarLayout;
                if (appBarLayoutExists) {
                    break;
                }
            }
        }

        return appBarLayoutExists;
    }

}
