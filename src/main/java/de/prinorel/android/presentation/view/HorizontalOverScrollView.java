/*
 * Each constructor sets the over-scroll mode to always. The edge effect then shows even when the
 * content fits and there is nothing to scroll, and this holds whether the view is built in code or
 * inflated.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that always shows the over-scroll effect.
 */
public class HorizontalOverScrollView extends HorizontalScrollView {

    public HorizontalOverScrollView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
