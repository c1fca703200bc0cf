/*
 * Animates screen transitions. makeScaleUpAnimation builds activity options that grow the next
 * screen out of a source view. runEnterAnimation handles the receiving side: it reads the origin
 * view's screen position and size from a Bundle under a caller-chosen prefix. It then waits for
 * the target view's pre-draw pass so the final layout is known, and animates the view from the
 * origin's place and size into its own.
 */
package de.prinorel.android.presentation.utils;

import android.animation.TimeInterpolator;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

public final class AnimationsHelper {

    /**
     * These suffixes are appended to the caller's identifier to form the Bundle keys. For example,
     * "image" + ".top" gives "image.top". The sender must store ints under the same keys.
     */
    public static final String ORIGINAL_POSITION_TOP = ".top";

    public static final String ORIGINAL_POSITION_LEFT = ".left";

    public static final String ORIGINAL_VIEW_WIDTH = ".width";

    public static final String ORIGINAL_VIEW_HEIGHT = ".height";

    private static final int ANIM_DURATION = 500;

    private static final TimeInterpolator DECELERATOR = new DecelerateInterpolator();

    private AnimationsHelper() {
        // NO-OP
    }

    public static Bundle makeScaleUpAnimation(@NonNull View source) {
        // The start rectangle covers the whole source view, from its own origin to its width and
        // height.
        return ActivityOptions.makeScaleUpAnimation(source, //
                                                    0, 0, //
                                                    source.getWidth(), source.getHeight())
                              .toBundle();
    }

    public static void runEnterAnimation(@NonNull Bundle bundle, @NonNull String bundleIdentifier, @NonNull final View view) {
        // A missing key reads as 0. An absent width or height therefore starts the view at zero
        // scale, and absent top and left start it at the screen's corner.
        final int originViewTop = bundle.getInt(bundleIdentifier + ORIGINAL_POSITION_TOP);
        final int originViewLeft = bundle.getInt(bundleIdentifier + ORIGINAL_POSITION_LEFT);
        final int originViewWidth = bundle.getInt(bundleIdentifier + ORIGINAL_VIEW_WIDTH);
        final int originViewHeight = bundle.getInt(bundleIdentifier + ORIGINAL_VIEW_HEIGHT);

        // Avoid the animation being occasionally interrupted by subsequent layout runs
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so the animation starts once
                // rather than on every later frame.
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                // Figure out where the view was on screen and the scale
                // so that we can scale it from there
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                // The offsets move the view back over the origin. An origin left of 100 with the
                // view now at 40 gives a 60 px shift, and an origin 200 px wide over a 400 px view
                // gives a width scale of 0.5.
                final int leftDelta = originViewLeft - location[0];
                final int topDelta = originViewTop - location[1];

                final float widthScale = (float) originViewWidth / view.getWidth();
                final float heightScale = (float) originViewHeight / view.getHeight();

                runEnterAnimation(view, leftDelta, topDelta, widthScale, heightScale);
                return true;
            }
        });
    }

    private static void runEnterAnimation(View view, int leftDelta, int topDelta, float widthScale, float heightScale) {
        // The pivot sits at the top-left corner, so scaling keeps the view anchored at the
        // translated origin instead of shrinking about its centre.
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(widthScale);
        view.setScaleY(heightScale);
        view.setTranslationX(leftDelta);
        view.setTranslationY(topDelta);
        view.animate()
            .setDuration(ANIM_DURATION)
            .scaleX(1).scaleY(1)
            .translationX(0).translationY(0)
            .setInterpolator(DECELERATOR)
            .start();
    }
}
