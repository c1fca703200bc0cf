/*
 * Wraps a RangeBar and two EditText fields inflated from one layout into a single range picker.
 * Tick setup, pin placement and value reads are passed straight through to the inner RangeBar.
 * When the bar reports a change, its listener copies the left and right pin values into the min
 * and max fields and then forwards the event to the optional listener. Every constructor ends in
 * init(), which must finish before any other method runs, since all delegating methods dereference
 * the fields it sets.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.view.slider.RangeBar;

import de.prinorel.android.presentation.R;

public class RangeBarLayout extends FrameLayout {
    private RangeBar mRangeBar;
    private EditText mEditTextMin;
    private EditText mEditTextMax;

    /**
     * Optional outside listener; stays null until setRangeChangeListener is called, and passing
     * null removes it.
     */
    private
    @Nullable
    RangeBarLayout.OnRangeChangeListener mRangeChangeListener;

    public RangeBarLayout(Context context) {
        this(context, null);
    }

    public RangeBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Same as the three-argument constructor, but uses the style-resource super constructor, which
     * exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RangeBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A ViewGroup's setEnabled does not reach its children, so the inner bar is switched
        // explicitly to follow the container.
        mRangeBar.setEnabled(enabled);
    }

    public void setTickStart(float tickStart) {
        mRangeBar.setTickStart(tickStart);
    }

    public void setTickInterval(float tickInterval) {
        mRangeBar.setTickInterval(tickInterval);
    }

    public void setTickEnd(float tickEnd) {
        mRangeBar.setTickEnd(tickEnd);
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        mRangeBar.setRangePinsByIndices(leftPinIndex, rightPinIndex);
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        mRangeBar.setRangePinsByValue(leftPinValue, rightPinValue);
    }

    public void setRangeChangeListener(@Nullable RangeBarLayout.OnRangeChangeListener rangeChangeListener) {
        this.mRangeChangeListener = rangeChangeListener;
    }

    public float getTickStart() {
        return mRangeBar.getTickStart();
    }

    public float getTickEnd() {
        return mRangeBar.getTickEnd();
    }

    /**
     * Widens the bar's value to double, although setTickInterval takes a float.
     */
    public double getTickInterval() {
        return mRangeBar.getTickInterval();
    }

    public int getTickCount() {
        return mRangeBar.getTickCount();
    }

    public int getLeftIndex() {
        return mRangeBar.getLeftIndex();
    }

    public int getRightIndex() {
        return mRangeBar.getRightIndex();
    }

    public String getLeftValue() {
        return mRangeBar.getLeftPinValue();
    }

    public String getRightValue() {
        return mRangeBar.getRightPinValue();
    }

    public
    @Nullable
    RangeBarLayout.OnRangeChangeListener getRangeChangeListener() {
        return mRangeChangeListener;
    }

    public void reset() {
        // Moves the pins to the first and last tick, e.g. with 11 ticks to indices 0 and 10, then
        // empties both text fields.
        mRangeBar.setRangePinsByIndices(0, mRangeBar.getTickCount() - 1);
        mEditTextMin.setText(null);
        mEditTextMax.setText(null);
    }

    private void init() {
        // Inflates with this view as parent, so the children are attached here and the
        // findViewById calls below look inside this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_rangebar, this);
        mRangeBar = (RangeBar) findViewById(R.id.view_rangebar_rangeBar);
        mEditTextMin = (EditText) findViewById(R.id.view_rangebar_editTextMin);
        mEditTextMax = (EditText) findViewById(R.id.view_rangebar_editTextMax);
        mRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue,
                                              String rightPinValue) {
                mEditTextMin.setText(leftPinValue);
                mEditTextMax.setText(rightPinValue);
                // Checked on every change because the outside listener is optional and may be
                // unset at any time.
                if (mRangeChangeListener != null) {
                    mRangeChangeListener.onRangeChanged(RangeBarLayout.this, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue);
                }
            }
        });

    }

    public interface OnRangeChangeListener {
        void onRangeChanged(@NonNull RangeBarLayout view, int leftPinIndex, int rightPinIndex, @NonNull String leftPinValue, @NonNull String rightPinValue);
    }
}
