package de.prinorel.android.presentation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import de.prinorel.android.presentation.utils.ConfigurableDurationScroller;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * ViewPager, set scrolling automatically.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * We use the ConfigurableDurationScroller to control duration of the scroll.
     */
    @Nullable
    private ConfigurableDurationScroller mScroller;
    /**
     * Delay before the scroll will be started again in milliseconds.
     */
    private long mInterval = DEFAULT_INTERVAL;
    /**
     * Handler to manage scrolling event between them.
     */
    private Handler mHandler;

    /**
     * With this many pages or fewer, a scroll message changes nothing.
     */
    private static final int ADAPTER_ITEM_MIN = 1;
    /**
     * Default value in milliseconds.
     */
    private static final int DEFAULT_INTERVAL = 3000;
    private static final int MESSAGE_CODE_SCROLL = 0;
    /**
     * We increase the scrolling speed for the smooth change of items during idle time.
     */
    private static final double M_SCROLL_FACTOR = 7d;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Ability to start scrolling timer again.
     */
    public void startAutoScroll() {
        sendScrollMessage(mInterval);
    }

    /**
     * Ability to intercept events of touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        stopAutoScroll();
        return super.onTouchEvent(ev);
    }

    /**
     * We use the ConfigurableDurationScroller.
     * @param factor scroll duration factor passed to the scroller
     */
    public void setScrollDurationFactor(double factor) {
        if (mScroller != null) {
            mScroller.setScrollDurationFactor(factor);
        }
    }

    /**
     * This mInterval means delay before the scroll will be started again in milliseconds.
     * @param interval delay in milliseconds
     */
    public void setInterval(long interval) {
        mInterval = interval;
    }

    /**
     * Here the logic, how items should be changed.
     */
    private void initScrolling() {
        // An adapter must be set before the first scroll message fires, because getAdapter() is
        // used without a null check. With 3 pages the sequence is 0, 1, 2, 0.
        PagerAdapter adapterViewPager = getAdapter();
        int currentItem = getCurrentItem();
        int totalCount = adapterViewPager.getCount();
        int nextItem;
        if (totalCount > ADAPTER_ITEM_MIN) {
            nextItem = ++currentItem;
            if (nextItem == totalCount) {
                // start scrolling from begin again
                setCurrentItem(0, true);
            } else {
                setCurrentItem(nextItem, true);
            }
        }
    }

    /**
     * Prepare to override scroller. We will try to replace config scroller for ViewPager.
     */
    private void init() {
        mHandler = new ScrollMessageHandler(this);
        injectCustomScroller();
    }

    /**
     * @param time delay before scroller start will be fired
     */
    private void sendScrollMessage(@NonNull Long time) {
        /* remove any pending posts of messages with code 0 that are in the message queue */
        mHandler.removeMessages(MESSAGE_CODE_SCROLL);
        // Removing first keeps at most one pending scroll, so repeated calls restart the timer
        // instead of stacking scrolls.
        mHandler.sendEmptyMessageDelayed(MESSAGE_CODE_SCROLL, time);
    }

    /**
     * ViewPager keeps its scroller in a private field, so reflection is used
     * to replace it. Reflection may fail, so it is wrapped with catch to prevent app broke.
     */
    private void injectCustomScroller() {
        try {
            Class<?> viewpager = ViewPager.class;
            // If these private ViewPager fields cannot be found, mScroller stays null.
            // setScrollDurationFactor then does nothing, and the handler never scrolls.
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = viewpager.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // Reusing ViewPager's own interpolator keeps the animation curve, so only the duration
            // changes.
            mScroller = new ConfigurableDurationScroller(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
            Timber.i(e, "Can't change scroller for %s", getClass().getName());
        }
    }

    private void stopAutoScroll() {
        /* pause scroll while touch event from the user */
        mHandler.removeMessages(MESSAGE_CODE_SCROLL);
    }

    /**
     * Implemented to use weak (WeakReference) a handler references to avoid memory leaks.
     */
    private static class ScrollMessageHandler extends Handler {

        /**
         * Pending messages do not keep the pager alive. Once it is collected, the message chain
         * stops.
         */
        private final WeakReference<AutoScrollViewPager> mAutoScrollViewPager;

        ScrollMessageHandler(AutoScrollViewPager mAutoScrollViewPager) {
            this.mAutoScrollViewPager = new WeakReference<>(mAutoScrollViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_CODE_SCROLL) {
                AutoScrollViewPager autoScrollViewPager = mAutoScrollViewPager.get();
                if (autoScrollViewPager != null && autoScrollViewPager.mScroller != null) {
                    // we need to increase the default scrolling speed for the smooth scrolling
                    autoScrollViewPager.mScroller.setScrollDurationFactor(M_SCROLL_FACTOR);
                    autoScrollViewPager.initScrolling();
                    // we need to return speed of scrolling to the normal speed immediately after
                    autoScrollViewPager.mScroller.setScrollDurationFactor(1d);
                    // The scroll animation's duration is added to the delay, so the next interval
                    // counts from the end of the animation.
                    autoScrollViewPager.sendScrollMessage(autoScrollViewPager.mInterval + autoScrollViewPager.mScroller.getDuration());
                }
            }
        }
    }
}
