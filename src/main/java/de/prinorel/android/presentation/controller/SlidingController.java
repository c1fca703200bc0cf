package de.prinorel.android.presentation.controller;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Controller for sliding views up.
 */
public class SlidingController {

    /*------------*
     | Interfaces |
     *------------*/

    /**
     * Callback when view has been slide up to end.
     */
    public interface OnSlideUpListener {

        /**
         * Gets triggered when view has been slide up to edge.
         *
         * @param view          The view which has been slide up.
         * @param slidDistanceY The current amount of pixels which view has been slide up.
         */
        void onSlideUp(@NonNull View view, float slidDistanceY);
    }

    /*----------*
     | Surface  |
     *----------*/

    // Default time in ms, after view should go back.
    public static final int BACK_ANIMATION_DELAY = 1000;

    /*--------*
     | Fields |
     *--------*/

    // Limits for scroll movement, if its action on to different axis.
    private static final int SCROLL_EDGE = 3;
    /**
     * A move counts as horizontal only while vertical travel is at most 10 px and horizontal
     * travel is larger.
     */
    private static final int TOUCH_AXIS_EDGE = 10;

    private final int mEdgeDistance;
    private final View mView;
    private final int mBackAnimationDelay;

    // Listener which might be NULL.
    @Nullable
    private OnSlideUpListener mOnSlideUpListener;

    // Default movement values.
    private float mDistanceY;
    private float mDistanceX;

    // Sliding controller has been triggered.
    private boolean mCallbackTriggered;
    // Controller should wait until reset done.
    private boolean mWaitForReset;
    // Since scroll start, movement has been fixed to the X axis.
    private boolean mFixAxisX;

    // Raw touch position of the previous handled event.
    private float mLastRawX;
    private float mLastRawY;

    // Simple touch listener for given view, which handles default touch action.
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean result = false;
            // Up and cancel are never consumed. After a triggered slide the view stays up until
            // the delayed reset, otherwise it returns at once unless a reset is already pending.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mCallbackTriggered) {
                    delayedReset();
                } else {
                    reset(false);
                }
                mCallbackTriggered = false;
                result = mCallbackTriggered;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Down forces a reset: it cancels any pending delayed reset, releases the axis
                // lock and clears accumulated distance.
                reset(true);
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                result = mCallbackTriggered;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !mCallbackTriggered) {
                // We will handle this move only if we don't already fix the axis X
                if (mFixAxisX == false) {
                    // Movement since the previous event is added to the stored distance.
                    // Positive when the finger moves up: a previous y of 500 and a current y
                    // of 480 add 20.
                    final float rawY = event.getRawY();
                    final float rawX = event.getRawX();
                    mDistanceY += mLastRawY - rawY;
                    mDistanceX += mLastRawX - rawX;
                    mLastRawY = rawY;
                    mLastRawX = rawX;

                    final float absDistanceY = Math.abs(mDistanceY);
                    final float absDistanceX = Math.abs(mDistanceX);

                    // When vertical and horizontal travel differ by less than 3 px, the event
                    // is consumed without moving the view until a direction emerges.
                    if (Math.abs(absDistanceY - absDistanceX) < SCROLL_EDGE) {
                        // Directions very close to each other let's wait and do nothing for now
                        return true;
                    }

                    // The axis lock lasts until the next reset and returns false, so later
                    // moves in this gesture are ignored here.
                    if (absDistanceY <= TOUCH_AXIS_EDGE && absDistanceX > absDistanceY && !mCallbackTriggered) {
                        // Sliding's direction is likely towards the X axis, its not a up-slide
                        mFixAxisX = true;
                        return result;
                    }
                    // Stored clamped to 0..edgeDistance: with an edge of 200, 250 becomes 200 and
                    // -30 becomes 0, so downward travel never builds up a negative value.
                    mDistanceY = Math.max(0, Math.min(mDistanceY, mEdgeDistance));
                    mView.setTranslationY(-mDistanceY);
                    result = true;
                    // Fires at most once per gesture and only with a listener set.
                    // mCallbackTriggered then blocks further moves until the next up, cancel or
                    // down.
                    if (mOnSlideUpListener != null && !mCallbackTriggered && mDistanceY >= mEdgeDistance) {
                        mCallbackTriggered = true;
                        final float sendDistance = mDistanceY;
                        // The listener runs after the touch event has been handled, with the
                        // distance captured at trigger time.
                        mView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the listener may be cleared before the
                                // posted runnable runs.
                                if (mOnSlideUpListener != null) {
                                    mOnSlideUpListener.onSlideUp(mView, sendDistance);
                                }
                            }
                        });

                        delayedReset();
                    }
                }
            } else {
                // Other actions are consumed only while a slide is triggered.
                result = mCallbackTriggered;
            }
            return result;
        }
    };

    // Reset action triggers reset of view. This runnable gets delayed when necessary.
    private final Runnable mResetAction = new Runnable() {
        @Override
        public void run() {
            mWaitForReset = false;
            SlidingController.this.reset(false);
        }
    };

    /*-------------*
     | Constructor |
     *-------------*/

    /**
     * @param view               The view which should has been slide-able.
     * @param edgeDistance       The maximum scroll distance from view.
     * @param backAnimationDelay Animation delay for going back to the start position.
     */
    public SlidingController(@NonNull View view, int edgeDistance, int backAnimationDelay) {
        mView = view;
        mEdgeDistance = edgeDistance;
        // A negative delay falls back to 1000 ms. Zero is kept and resets immediately.
        mBackAnimationDelay = backAnimationDelay < 0 ? BACK_ANIMATION_DELAY : backAnimationDelay;
        mView.setOnTouchListener(mOnTouchListener);
    }

    // Creates a new controller for the given view.
    public static SlidingController newInstance(@NonNull View view, int edgeDistance, int backAnimationDelay) {
        return new SlidingController(view, edgeDistance, backAnimationDelay);
    }

    private void delayedReset() {
        // Ensures at most one delayed reset is pending.
        if (!mWaitForReset) {
            mWaitForReset = true;
            mView.postDelayed(mResetAction, mBackAnimationDelay);
        }
    }

    private void reset(boolean force) {
        // Never directly reset if already pending and not forced.
        if (force || !mWaitForReset) {
            // Reset all actions and animations.
            mFixAxisX = false;
            mWaitForReset = false;
            mView.removeCallbacks(mResetAction);
            // Cancels a running animation so the return animation starts from the current
            // translation.
            if (mView.hasTransientState()) {
                mView.animate().cancel();
            }
            if (mDistanceY != 0) {
                // Animates back only if the view moved. The distances are cleared immediately,
                // without waiting for the animation to finish.
                mView.animate().translationY(0).start();
            }
            mDistanceY = 0;
            mDistanceX = 0;
        }
    }

    /*----------------*
     | Public Methods |
     *----------------*/

    public void setOnSlideUpListener(@Nullable OnSlideUpListener onSlideUpListener) {
        mOnSlideUpListener = onSlideUpListener;
    }
}
