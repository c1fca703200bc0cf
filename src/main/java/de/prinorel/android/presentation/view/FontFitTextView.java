/*
 * Recomputes the text size whenever the width or the text changes. refitText starts from the size
 * the view had when it was constructed and measures with the view's own Paint. It steps down one
 * pixel at a time until the text fits between the paddings or the 8 px floor is reached.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Single-line text view that shrinks its text size until the text fits its width.
 */
public class FontFitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_PX = 8f;

    /**
     * Upper bound for fitting, taken from the size that attributes or the style gave the view at
     * construction.
     */
    private float mMaxTextSize;

    public FontFitTextView(Context context) {
        super(context);
        mMaxTextSize = getTextSize();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    public FontFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    private void refitText(int width) {
        final int available = width - getPaddingLeft() - getPaddingRight();
        // Returns early before layout, while the width is still 0. It also returns when
        // onTextChanged runs from the superclass constructor, because mMaxTextSize is not yet
        // assigned then and is still 0.
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        final String text = getText().toString();
        float size = mMaxTextSize;
        getPaint().setTextSize(size);
        // Example: if the measured width grows in step with the size, text 300 px wide at 48 px
        // with 250 px of room stops at 40 px.
        while (size > MIN_TEXT_SIZE_PX && getPaint().measureText(text) > available) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        // Only the final size goes to the view; the loop sizes just the Paint, so no layout is
        // requested on each step.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
