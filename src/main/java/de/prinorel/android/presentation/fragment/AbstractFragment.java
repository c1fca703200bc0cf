/*
 * Base fragment that builds its own dependency component from the host activity on attach and
 * takes a StateHandler from it. It forwards resume, pause and detach to that handler. Once the
 * view exists, it can shift the root view below the activity's toolbar after the first layout
 * pass. Other helpers reach the host activity for the toolbar, keyboard, focus, exception listener
 * and notifications. The host must be an AbstractFragmentActivity, because several methods cast
 * getActivity() to it.
 */
package de.prinorel.android.presentation.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.AbstractFragmentActivityWithToolbar;
import de.prinorel.android.presentation.activity.MainActivity_;
import de.prinorel.android.presentation.di.DaggerPresentationFragmentComponent;
import de.prinorel.android.presentation.di.PresentationFragmentComponent;
import de.prinorel.android.presentation.di.modules.PresentationFragmentModule;
import de.prinorel.android.presentation.handler.ExceptionHandler;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.view.CustomToolbar;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

public abstract class AbstractFragment extends Fragment implements AbstractFragmentActivity.OnLogoClickListener {

    /**
     * Null until the first onAttach, so onResume, onPause, onDestroy and showNotifications all
     * rely on attach having run.
     */
    protected PresentationFragmentComponent mComponent;

    protected StateHandler mStateHandler;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The component must exist before the state handler can be read from it.
        initDIComponent();
        mStateHandler = mComponent.getStateHandler();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar handling waits until here because it needs the root view.
        setupToolbar(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStateHandler.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStateHandler.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The handler is cleared on each detach; the next attach fetches a handler again from a
        // newly built component.
        mStateHandler.clear();
    }

    /* Needed by LeakCanary */
    @Override
    public void onDestroy() {
        // The fragment goes to the component's ref watcher only after super.onDestroy, labelled
        // with its simple class name.
        super.onDestroy();
        mComponent.getRefWatcher().watch(this, getClass().getSimpleName());
    }

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Children are updated only while an activity is attached; the fragment list and its
        // entries can be null, hence the checks.
        if (getActivity() != null) {
            final FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager != null) {
                final List<Fragment> fragments = childFragmentManager.getFragments();
                if (fragments != null) {
                    for (final Fragment f : fragments) {
                        if (f != null) {
                            f.setMenuVisibility(menuVisible);
                        }
                    }
                }
            }
        }
    }

    /**
     * leads to {@link MainActivity_} with start tab selected
     * The {@link Context} is passed here to have no leak (instead of passing the {@link Activity}
     *
     * @param toolbar the supplied toolbar
     * @param context the context that will be used to start the activity
     */
    @Override
    public void onLogoClick( @NonNull final Toolbar toolbar,  final Context context) {

            // Every AppCompatImageView child gets the click listener, but only when the toolbar
            // has a logo set.
            for (int i = 0; i < toolbar.getChildCount(); i++) {

                if ( toolbar.getChildAt(i) instanceof AppCompatImageView ) {

                    // the toolbar may not have a logo in rare cases ...
                    if ( toolbar.getLogo() != null ) {


                        toolbar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The activity is started from the passed context rather than from
                                // the fragment, with the start tab chosen by its title resource.
                                MainActivity_.intent(context).mTabByTitleToDisplay(R.string.title_tab_start).start();
                            }
                        });
                    }
                }
            }
        }

    @NonNull
    protected PresentationFragmentComponent getFragmentComponent() {
        return mComponent;
    }

    @NonNull
    public StateHandler getStateHandler() {
        return mStateHandler;
    }

    @Nullable
    protected Toolbar getToolbar() {
        // Returns null when the host is not an AbstractFragmentActivityWithToolbar; the activity's
        // own toolbar can also be null.
        CustomToolbar customToolbar = null;
        if (getActivity() instanceof AbstractFragmentActivityWithToolbar) {
            final AbstractFragmentActivityWithToolbar activity = ((AbstractFragmentActivityWithToolbar) getActivity());
            customToolbar = activity.getCustomToolbar();
        }
        return customToolbar;
    }

    protected void hideKeyboard() {
        // Does nothing while no activity is attached; a host of another type makes the cast throw
        // ClassCastException.
        final AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();
        if(activity != null) {
            activity.hideKeyboard();
        }
    }

    protected void resetFocus() {
        final AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();
        if(activity != null) {
            activity.resetFocus();
        }
    }

    /**
     * Set logo in the action bar
     * @param idRes The resource id
     */
    protected void setLogo(@DrawableRes int idRes) {
        // getToolbar only ever returns a CustomToolbar or null, so this cast holds.
        final CustomToolbar toolbar = (CustomToolbar) getToolbar();
        if (toolbar != null) {
            toolbar.setLogo(idRes);
            toolbar.setTitle(null); // remove automatic title
            // Runs after setLogo so that the logo check inside onLogoClick passes.
            onLogoClick(toolbar, getContext());
        }
    }

    /**
     * In general all {@link Fragment toolbars} are aligned
     * in such a way that the icons don't overlap the status bar with its clock.
     * In some cases though this can't be done i.e. in splash screens.
     */
    protected boolean shouldAutoLayoutToolbar() {
        // With the default false, setupToolbar registers no layout listener; subclasses opt in by
        // overriding.
        return false;
    }

    /**
     * Sets listener that will be notified when an exception occurred
     *
     * @param exceptionListener to be inserted
     */
    protected void setExceptionListener(@NonNull final ExceptionHandler.ExceptionListener exceptionListener) {
        final AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();
        if (activity != null) {
            activity.setExceptionListener(exceptionListener);
        }
    }

    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    protected void showNotifications(final BaseEvent event) {
        // Caps the number of notifications shown for the event's trace at 100.
        ConradApplication.getApplication().mapAndShowNotifications(event.trace, mComponent.getToastErrorController(), 100);
    }

    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    protected void showNotifications(final BaseEvent event, int maxNotificationsToShow) {
        ConradApplication.getApplication().mapAndShowNotifications(event.trace, mComponent.getToastErrorController(), maxNotificationsToShow);
    }

    private void initDIComponent() {
         // Chains the fragment component to the host activity's component, so the fragment
         // receives activity-level dependencies such as the state handler and ref watcher.
         mComponent = DaggerPresentationFragmentComponent.builder()
                .presentationActivityComponent(((AbstractFragmentActivity) getActivity()).getActivityComponent())
                .presentationFragmentModule(new PresentationFragmentModule(this))
                .build();
    }

    private void autoLayoutToolbar(@NonNull final View rootView, @NonNull final Toolbar toolbar) {
        // For example, if the toolbar's bottom is at 200 px and the root's top is at 80 px, deltaY
        // is 120 and the top margin grows by 120. Nothing moves when the root already starts at or
        // below the toolbar, or when its layout params carry no margins.
        if (toolbar.isShown()) {
            final Rect toolbarRect = new Rect();
            toolbar.getGlobalVisibleRect(toolbarRect);
            final Rect rootViewRect = new Rect();
            rootView.getGlobalVisibleRect(rootViewRect);
            final int deltaY = toolbarRect.bottom - rootViewRect.top;
            if (deltaY > 0) {
                final ViewGroup.LayoutParams lp = rootView.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    // The margin is added to its current value, so each call shifts the view
                    // further; the one-shot listener limits this to one call per view creation.
                    mlp.topMargin += deltaY;
                    rootView.requestLayout();
                    rootView.invalidate();
                }
            }
        }
    }

    private void setupToolbar(@Nullable final View rootView) {
        final Toolbar toolbar = getToolbar();
        if (shouldAutoLayoutToolbar() && rootView != null && toolbar != null) {
            // Waits for a global layout so that both rectangles hold real screen positions; the
            // listener removes itself on its first call.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Checked again because the subclass's answer may have changed between
                    // registration and layout.
                    if (shouldAutoLayoutToolbar()) {
                        autoLayoutToolbar(rootView, toolbar);
                    }
                }
            });
        }
    }
}
