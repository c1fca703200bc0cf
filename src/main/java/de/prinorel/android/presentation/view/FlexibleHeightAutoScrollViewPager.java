/*
 * Makes the auto-scrolling pager as tall as its active page. onMeasure measures that page at the
 * pager's width with unbounded height, then passes the page's height as an upper bound to the
 * normal measuring. When ViewUtils finds no active page, the given specs are used unchanged.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.prinorel.android.presentation.utils.view.ViewUtils;

/**
 * An auto scroll view pager that measures the displayed view before
 * calculating its own height depending on it.
 */
@SuppressWarnings("UnusedDeclaration")
public class FlexibleHeightAutoScrollViewPager extends AutoScrollViewPager {

    public FlexibleHeightAutoScrollViewPager(Context context) {
        this(context, null);
    }

    public FlexibleHeightAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final View activeViewViewPager = ViewUtils.getActiveViewViewPager(this);
        if (activeViewViewPager == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // UNSPECIFIED lets the page report its full content height instead of the pager's own
            // limit.
            final int measureHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            activeViewViewPager.measure(widthMeasureSpec, measureHeight);
            // AT_MOST caps the pager at the page's height: a page measuring 300 px allows at most
            // 300 px.
            final int measureHeightSet = MeasureSpec.makeMeasureSpec(activeViewViewPager.getMeasuredHeight(), MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, measureHeightSet);
        }
    }
}
