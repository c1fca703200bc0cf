/*
 * Draws a bar with evenly spaced ticks and two pins that the user can drag. The range is held as
 * two tick indices. Changing start, end or interval resets the pins to the full range, while
 * setRangePinsByIndices and setRangePinsByValue clamp and store them, and each of these changes
 * reaches the listener through notifyRangeChange. Sizes and colours go into BarModel and PinModel,
 * which updateModels rebuilds on each size change. onDraw and the touch code turn indices into x
 * positions with xOf.
 */
package de.prinorel.android.presentation.view.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with ticks from tickStart to tickEnd (one every tickInterval) and two pins marking a
 * range of ticks. Dragging a pin snaps it to the nearest tick; the pins never cross.
 */
public class RangeBar extends View {

    /**
     * Listener for pin moves. onRangeChange and onRangeChangeListener are told of every change;
     * onRangeChangeLeft and onRangeChangeRight only when the user drags that pin.
     */
    public interface OnRangeBarChangeListener {

        /**
         * Default methods let a listener override only the callbacks it needs.
         */
        default void onRangeChange(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue) {
        }

        default void onRangeChangeRight(RangeBar rangeBar, int rightPinIndex, String rightPinValue) {
        }

        default void onRangeChangeLeft(RangeBar rangeBar, int leftPinIndex, String leftPinValue) {
        }

        default void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                           String leftPinValue, String rightPinValue) {
        }
    }

    private static final int DEFAULT_BAR_COLOR = Color.LTGRAY;
    private static final int DEFAULT_ACTIVE_COLOR = 0xFF0099CC;

    private double mTickStart = 0;
    private double mTickEnd = 5;
    private double mTickInterval = 1;
    private int mLeftIndex;
    /**
     * Evaluated in field order, after the tick defaults above are set. With 0 to 5 in steps of 1
     * there are 6 ticks, so the right pin starts at index 5.
     */
    private int mRightIndex = getTickCount() - 1;
    private int mTickColor = DEFAULT_BAR_COLOR;
    /**
     * When true, pin labels are drawn only while that pin is being dragged.
     */
    private boolean mTemporaryPins = true;

    private OnRangeBarChangeListener mListener;

    private BarModel mBarModel;
    private PinModel mPinModel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 0 while no pin is dragged, -1 for the left and 1 for the right pin.
     */
    private int mPressedPin;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public void setTickStart(double tickStart) {
        mTickStart = tickStart;
        resetPins();
    }

    public void setTickEnd(double tickEnd) {
        mTickEnd = tickEnd;
        resetPins();
    }

    public void setTickInterval(double tickInterval) {
        // Non-positive intervals are ignored, which keeps the divisions in getTickCount and
        // indexOf from using zero.
        if (tickInterval > 0) {
            mTickInterval = tickInterval;
            resetPins();
        }
    }

    public void setTickColor(int tickColor) {
        mTickColor = tickColor;
        updateModels();
    }

    public void setTemporaryPins(boolean temporaryPins) {
        mTemporaryPins = temporaryPins;
        updateModels();
    }

    public float getTickStart() {
        return (float) mTickStart;
    }

    public float getTickEnd() {
        return (float) mTickEnd;
    }

    public double getTickInterval() {
        return mTickInterval;
    }

    public int getTickCount() {
        // The 1e-9 absorbs rounding. For example, 0 to 0.3 in steps of 0.1 divides to
        // 2.9999999999999996, which floors to 3 and gives 4 ticks. When end is not above start
        // there is a single tick.
        return mTickEnd > mTickStart ? (int) Math.floor((mTickEnd - mTickStart) / mTickInterval + 1e-9) + 1 : 1;
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    public String getLeftPinValue() {
        return valueAt(mLeftIndex);
    }

    public String getRightPinValue() {
        return valueAt(mRightIndex);
    }

    public void setRangePinsByValue(double leftPinValue, double rightPinValue) {
        // Values are rounded to the nearest tick and then clamped by setRangePinsByIndices.
        setRangePinsByIndices(indexOf(leftPinValue), indexOf(rightPinValue));
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        // Clamps into range. With 6 ticks, (4, 2) becomes left 4 and right 4, and (-3, 9) becomes
        // 0 and 5. The listener is notified even when nothing changed.
        final int last = getTickCount() - 1;
        mLeftIndex = Math.max(0, Math.min(leftPinIndex, last));
        mRightIndex = Math.max(mLeftIndex, Math.min(rightPinIndex, last));
        notifyRangeChange();
        invalidate();
    }

    private void resetPins() {
        setRangePinsByIndices(0, getTickCount() - 1);
    }

    private int indexOf(double value) {
        // Example: start 0, interval 1, value 2.4 gives index 2. The result is not clamped here.
        return (int) Math.round((value - mTickStart) / mTickInterval);
    }

    private String valueAt(int index) {
        // Capped at the larger of start and end. Whole numbers print without a fraction: start 0,
        // interval 0.5, index 4 gives "2", and index 3 gives "1.5".
        final double value = Math.min(mTickStart + index * mTickInterval, Math.max(mTickStart, mTickEnd));
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void notifyRangeChange() {
        if (mListener != null) {
            final String left = getLeftPinValue();
            final String right = getRightPinValue();
            mListener.onRangeChange(this, mLeftIndex, mRightIndex, left, right);
            // Both combined callbacks get the same arguments on every change, onRangeChange first.
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, left, right);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height prefers 56 dp within the parent's limits, while the width always takes the spec's
        // size.
        final int height = resolveSize((int) dp(56), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateModels();
    }

    private void updateModels() {
        // The bar is inset 16 dp on each side and sits at two-thirds of the view's height. Its
        // length never goes below 0, even on narrow views.
        final float margin = dp(16);
        mBarModel = new BarModel.Builder()
                .setX(margin)
                .setY(getHeight() * 2f / 3f)
                .setLength(Math.max(0, getWidth() - 2 * margin))
                .setBarWeight(dp(2))
                .setBarColor(DEFAULT_BAR_COLOR)
                .setTickHeightDP(4)
                .setTickColor(mTickColor)
                .build();
        // Pin labels are placed at a quarter of the height, above the bar. Font sizes are in dp
        // and are converted in drawPin.
        mPinModel = new PinModel.Builder()
                .setPinColor(DEFAULT_ACTIVE_COLOR)
                .setTextColor(Color.DKGRAY)
                .setCircleColor(DEFAULT_ACTIVE_COLOR)
                .setCircleRadius(dp(8))
                .setYPinCoordinate(getHeight() / 4f)
                .setPinRadiusDP(12)
                .setMinFont(10)
                .setMaxFont(14)
                .setPinsAreTemporary(mTemporaryPins)
                .build();
        // Tick colour and temporary-pin changes also come through here, so the new models take
        // effect on the next draw.
        invalidate();
    }

    private float xOf(int index) {
        // At least one segment, so a single tick does not divide by zero. Example: 6 ticks, bar x
        // 16 and length 500 put index 2 at 216.
        final int segments = Math.max(1, getTickCount() - 1);
        return mBarModel.getX() + mBarModel.getLength() * index / segments;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first size change has built the models.
        if (mBarModel == null) {
            return;
        }
        final float y = mBarModel.getY();
        mPaint.setStrokeWidth(mBarModel.getBarWeight());
        mPaint.setColor(mBarModel.getBarColor());
        canvas.drawLine(mBarModel.getX(), y, mBarModel.getX() + mBarModel.getLength(), y, mPaint);
        final float tickHeight = dp(mBarModel.getTickHeightDP());
        final int tickCount = getTickCount();
        // Ticks are skipped when they would crowd the bar. With a 300 px bar and 8 px tick
        // half-height, at most 37 ticks are drawn.
        if (tickCount <= mBarModel.getLength() / tickHeight) {
            mPaint.setColor(mBarModel.getTickColor());
            for (int i = 0; i < tickCount; i++) {
                canvas.drawLine(xOf(i), y - tickHeight, xOf(i), y + tickHeight, mPaint);
            }
        }
        mPaint.setColor(mPinModel.getPinColor());
        // The selected stretch between the pins is drawn over the grey bar in the pin colour.
        canvas.drawLine(xOf(mLeftIndex), y, xOf(mRightIndex), y, mPaint);
        drawPin(canvas, mLeftIndex, mPressedPin < 0);
        drawPin(canvas, mRightIndex, mPressedPin > 0);
    }

    private void drawPin(Canvas canvas, int index, boolean pressed) {
        final float x = xOf(index);
        mPaint.setColor(mPinModel.getCircleColor());
        canvas.drawCircle(x, mBarModel.getY(), mPinModel.getCircleRadius(), mPaint);
        // Labels show while a pin is pressed, larger while dragged, and always when pins are not
        // temporary.
        if (pressed || !mPinModel.getPinsAreTemporary()) {
            mPaint.setColor(mPinModel.getTextColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(pressed ? mPinModel.getMaxFont() : mPinModel.getMinFont()));
            canvas.drawText(valueAt(index), x, mPinModel.getYPinCoordinate(), mPaint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are refused while disabled, and before the models exist, since xOf needs them.
        if (!isEnabled() || mBarModel == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                final float x = event.getX();
                // Picks the nearer pin, with ties going to the left one. When both pins share a
                // tick, a touch to their right takes the right pin so the pair can still be pulled
                // apart.
                mPressedPin = Math.abs(x - xOf(mLeftIndex)) <= Math.abs(x - xOf(mRightIndex)) && !(mLeftIndex == mRightIndex && x > xOf(mRightIndex)) ? -1 : 1;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen pin jumps to the touched tick at once.
                movePressedPin(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                movePressedPin(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the pressed pin and redrawing hides temporary labels again.
                mPressedPin = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                // Only a completed tap counts as a click, so click listeners and accessibility
                // services see it, but a cancelled gesture does not.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return false;
        }
    }

    private void movePressedPin(float x) {
        final int segments = Math.max(1, getTickCount() - 1);
        // Maps x to the nearest tick. Example: bar x 16, length 500, 5 segments, touch at 276
        // gives fraction 0.52, then 2.6, rounded to 3.
        final float fraction = mBarModel.getLength() > 0 ? (x - mBarModel.getX()) / mBarModel.getLength() : 0;
        final int index = Math.max(0, Math.min(segments, Math.round(fraction * segments)));
        // A pin that would pass the other one stays where it is rather than stopping at the other
        // pin. Its own callback fires before the combined ones.
        if (mPressedPin < 0 && index != mLeftIndex && index <= mRightIndex) {
            mLeftIndex = index;
            if (mListener != null) {
                mListener.onRangeChangeLeft(this, mLeftIndex, getLeftPinValue());
            }
            notifyRangeChange();
        } else if (mPressedPin > 0 && index != mRightIndex && index >= mLeftIndex) {
            mRightIndex = index;
            if (mListener != null) {
                mListener.onRangeChangeRight(this, mRightIndex, getRightPinValue());
            }
            notifyRangeChange();
        }
        invalidate();
    }
}
