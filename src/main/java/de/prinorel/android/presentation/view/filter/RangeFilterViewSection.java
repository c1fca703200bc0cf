package de.prinorel.android.presentation.view.filter;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import de.prinorel.android.presentation.view.RangeBarLayout;

/**
 * Filter section holding a RangeBarLayout; every pin move counts as a filter change.
 */
public class RangeFilterViewSection extends FilterViewSection {

	private static final int TEN_CONSTANT = 10;

	private RangeBarLayout mRangeBarLayout;

	/**
	 * Assigned after the base constructor returns but before init, so init attaches a non-null
	 * listener.
	 */
	private final RangeBarLayout.OnRangeChangeListener mRangeChangeListener = new RangeBarLayout.OnRangeChangeListener() {
		@Override
		public void onRangeChanged(@NonNull final RangeBarLayout rangeBarLayout, final int leftPinIndex, final int
				rightPinIndex, @NonNull final String leftValue, @NonNull final String rightValue) {

			// Pin data is ignored here; listeners read it back through the getters.
			notifyFilterChanged();
		}
	};

	/**
	 * Simple constructor to use when creating a view programmatically.
	 *
	 * @param context The context.
	 */
	public RangeFilterViewSection(final Context context) {
		super(context);
		this.init();
	}

	/**
	 * Constructor that is called when inflating a view from XML.
	 *
	 * @param context The context.
	 * @param attrs   The attr set.
	 */
	public RangeFilterViewSection(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	/**
	 * Perform inflation from XML and apply a style from attributes.
	 *
	 * @param context      The context.
	 * @param attrs        The attr set.
	 * @param defStyleAttr Default style attribute.
	 */
	public RangeFilterViewSection(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.init();
	}

	/**
	 * Perform inflation from XML and apply a style from attributes.
	 *
	 * @param context      The context.
	 * @param attrs        The attr set.
	 * @param defStyleAttr Default style attribute.
	 * @param defStyleRes  Default style resource.
	 */
	public RangeFilterViewSection(final Context context, final AttributeSet attrs, final int defStyleAttr, final int
			defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.init();
	}

	/**
	 * Get the index of left thumb.
	 *
	 * @return Index of left thumb.
	 */
	public int getLeftIndex() {
		return mRangeBarLayout.getLeftIndex();
	}

	/**
	 * Get the index of right thumb.
	 *
	 * @return Index of right thumb.
	 */
	public int getRightIndex() {
		return mRangeBarLayout.getRightIndex();
	}

	/**
	 * Get the left thumb value.
	 *
	 * @return Value of left thumb.
	 */
	public String getLeftValue() {
		return mRangeBarLayout.getLeftValue();
	}

	/**
	 * Get the right thumb value.
	 *
	 * @return Value of right thumb.
	 */
	public String getRightValue() {
		return mRangeBarLayout.getRightValue();
	}

	/**
	 * Sets specified positions for both of pins.
	 *
	 * @param leftPinIndex  position to be set.
	 * @param rightPinIndex position to be set.
	 */
	public void setRangePinsByIndices(final int leftPinIndex, final int rightPinIndex) {
		mRangeBarLayout.setRangePinsByIndices(leftPinIndex, rightPinIndex);
	}

	/**
	 * Sets specified values for both of pins.
	 *
	 * @param leftPinValue  value to be set.
	 * @param rightPinValue value to be set.
	 */
	public void setRangePinsByValue(final float leftPinValue, final float rightPinValue) {
		mRangeBarLayout.setRangePinsByValue(leftPinValue, rightPinValue);
	}

	/**
	 * Sets the state of activity for this class.
	 *
	 * @param enabled true means Active, false means Inactive.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// The bar is a separate child and does not follow this view's enabled state on its own.
		super.setEnabled(enabled);
		mRangeBarLayout.setEnabled(enabled);
	}

	/**
	 * Setup the range of values.
	 *
	 * @param min Minimum value.
	 * @param max Maximum value.
	 */
	public void setupRange(@IntRange(from = 0) final int min, @IntRange(from = 0) final int max) {
		// 10^(ceil(log10(max)))
		float tickEnd = (float) Math.pow(TEN_CONSTANT, Math.ceil(Math.log10(max)));
		// 10^((int)log10(tickEnd)) / 10
		int tickInterval = (int) Math.pow(TEN_CONSTANT, ((int) Math.log10(tickEnd))) / TEN_CONSTANT;
		// Unsubscribe range change listener on setup parameters.
		mRangeBarLayout.setRangeChangeListener(null);
		// Ticks always start at 0 and min does not affect the range. For max 350: log10 is about
		// 2.54, rounded up to 3, so tickEnd is 1000 and the interval is 1000 / 10 = 100. For max
		// 5: tickEnd is 10 and the interval is 1. Because of integer division, max 0 or 1 gives an
		// interval of 0.
		mRangeBarLayout.setTickStart(0);
		mRangeBarLayout.setTickEnd(tickEnd);
		mRangeBarLayout.setTickInterval(tickInterval);
		// Re-attached only after all three setters run, so setting up the range never notifies the
		// filter listener.
		mRangeBarLayout.setRangeChangeListener(mRangeChangeListener);
	}

	@Override
	public void clearFilter() {
		// Unlike setupRange, the range listener stays attached during the reset.
		mRangeBarLayout.reset();
	}

	private void init() {
		// Created in code and appended after the inflated section views.
		mRangeBarLayout = new RangeBarLayout(this.getContext());
		this.addView(mRangeBarLayout);
		mRangeBarLayout.setRangeChangeListener(mRangeChangeListener);
	}

}
