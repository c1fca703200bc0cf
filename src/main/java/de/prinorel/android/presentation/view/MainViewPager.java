/*
 * Replaces the ViewPager's private scroller with a ConfigurableDurationScroller, built with the
 * pager's own static interpolator, so page-change animations can be slowed down or sped up.
 * setScrollDurationFactor forwards to that scroller. If the reflection fails, mScroller stays
 * null, the factor is ignored and the default scroller remains in use.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import de.prinorel.android.presentation.utils.ConfigurableDurationScroller;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * The main screen's pager, whose page change animation duration can be scaled.
 */
public class MainViewPager extends ViewPager {

    /**
     * Null when the reflective swap failed; every use checks for this.
     */
    private ConfigurableDurationScroller mScroller;

    public MainViewPager(Context context) {
        super(context);
        injectCustomScroller();
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectCustomScroller();
    }

    public void setScrollDurationFactor(double factor) {
        if (mScroller != null) {
            mScroller.setScrollDurationFactor(factor);
        }
    }

    /**
     * Runs after super() so the base constructor cannot overwrite the replacement. The field names
     * refer to the support ViewPager's internals, and any lookup or access failure is caught and
     * logged.
     */
    private void injectCustomScroller() {
        try {
            final Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            final Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // get(null) reads the static interpolator field, so the new scroller keeps the pager's
            // usual easing.
            mScroller = new ConfigurableDurationScroller(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
            Timber.i(e, "Can't change scroller for %s", getClass().getName());
        }
    }
}
