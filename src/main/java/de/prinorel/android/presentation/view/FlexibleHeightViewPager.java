package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import de.prinorel.android.presentation.utils.view.ViewUtils;

/**
 * A {@link ViewPager} implementation that measure the displayed view before
 * calculating new height depending on it.
 */
@SuppressWarnings("UnusedDeclaration")
public class FlexibleHeightViewPager extends ViewPager {

	/**
	 * Constructs a new FlexibleHeightViewpager with the default {@link AttributeSet}
	 *
	 * @param context The context in which this viewpager should be displayed.
	 * @see #FlexibleHeightViewPager(android.content.Context, android.util.AttributeSet)
	 */
	public FlexibleHeightViewPager(Context context) {
		this(context, null);
	}

	/**
	 * Constructs a new FlexibleHeightViewpager with specified {@link AttributeSet}
	 *
	 * @param context The context in which this viewpager should be displayed.
	 * @param attrs The {@link AttributeSet} of the XML tag that is inflating the view.
	 */
	public FlexibleHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without an active page, the normal ViewPager measuring applies.
		final View activeViewViewPager = ViewUtils.getActiveViewViewPager(this);

		if (activeViewViewPager == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			final int measureHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			// Measures the active page with unbounded height to find the height its content needs.
			activeViewViewPager.measure(widthMeasureSpec, measureHeight);

			// The parent's heightMeasureSpec is ignored in this branch. The pager is limited to
			// the page height instead, so with a 240 px page it measures at most 240 px.
			final int measureHeightSet = MeasureSpec.makeMeasureSpec(activeViewViewPager.getMeasuredHeight(), MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, measureHeightSet);
		}
	}
}
