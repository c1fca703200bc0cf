/*
 * Reports each selected page together with a flag saying whether it was reached by a user drag,
 * tracked from scroll-state transitions.
 */
package de.prinorel.android.presentation.listener;

import android.support.v4.view.ViewPager;

public abstract class AbstractSmartOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private int mPreviousState;
    private boolean mUserScrollChanged;

    /**
     * The flag becomes true on a DRAGGING to SETTLING transition and false on a SETTLING to IDLE
     * transition; any other transition leaves it unchanged.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (mPreviousState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            mUserScrollChanged = true;
        } else if (mPreviousState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
            mUserScrollChanged = false;
        }
        mPreviousState = state;
    }

    @Override
    public void onPageSelected(int position) {
        onPageSelected(position, mUserScrollChanged);
    }

    public abstract void onPageSelected(int position, boolean fromUser);
}
