/*
 * Scroller that stretches or shrinks every scroll started with a duration, by scaling that
 * duration in startScroll before handing it on.
 */
package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scroll durations are multiplied by a factor.
 */
public class ConfigurableDurationScroller extends Scroller {

    private double mScrollDurationFactor = 1;

    public ConfigurableDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double scrollDurationFactor) {
        mScrollDurationFactor = scrollDurationFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: a 250 ms scroll with factor 2.5 lasts 625 ms. The int cast truncates, and the
        // default factor 1 keeps durations unchanged.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollDurationFactor));
    }
}
