/*
 * Loops a drawable through its levels forever and asks a view to redraw on each frame. The
 * constructor builds one ObjectAnimator that counts from 0 to levelCount with linear timing and
 * restarts endlessly. Each value is written to the drawable as its level modulo levelCount, and
 * each update posts an invalidate on the target view. start and stop run and cancel that animator,
 * and the duration can be changed through it at any time.
 */
package de.prinorel.android.presentation.utils.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Wrapper for custom {@link Drawable} animation
 */
public class CustomAnimatedProgressDrawableWrapper {

    /**
     * The number of distinct levels and also the animator's end value. It must not be zero,
     * because set takes the value modulo it.
     */
    private final int mLevelCount;

    private final Drawable mDrawable;

    private final View mTargetView;

    private ObjectAnimator mAnimator;

    public CustomAnimatedProgressDrawableWrapper(@NonNull View targetView,
                                                 @NonNull Drawable drawable,
                                                 int levelCount) {
        mLevelCount = levelCount;
        mDrawable = drawable;
        mTargetView = targetView;
        setupProgressDrawable();
    }

    public long getDuration() {
        return mAnimator.getDuration();
    }

    public void setDuration(long duration) {
        mAnimator.setDuration(duration);
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void start() {
        mAnimator.start();
    }

    public void stop() {
        mAnimator.cancel();
    }

    public ObjectAnimator getAnimator() {
        return mAnimator;
    }

    private void setupProgressDrawable() {
        // The property reads and writes the drawable's level directly, so no reflection on a named
        // setter is needed.
        mAnimator = ObjectAnimator.ofInt(mDrawable, new Property<Drawable, Integer>(Integer.class, "custom property") {
            @Override
            public Integer get(Drawable object) {
                return object.getLevel();
            }

            @Override
            public void set(Drawable object, Integer value) {
                // The modulo maps the end value back to 0. With 12 levels, value 12 becomes level
                // 0, so the loop wraps without showing a frame twice.
                object.setLevel(value % mLevelCount);
            }
        }, 0, mLevelCount);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // postInvalidate can be called from any thread. The new level only becomes visible
                // once the view draws again.
                mTargetView.postInvalidate();
            }
        });
    }
}
