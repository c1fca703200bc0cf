package de.prinorel.android.presentation.utils.view;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Raises the text above the baseline by a share of its ascent, e.g. for the cents of a price.
 */
public class LiftCharacterSpan extends MetricAffectingSpan {

    private final float mRatio;

    public LiftCharacterSpan(float ratio) {
        mRatio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (textPaint.ascent() * mRatio);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (textPaint.ascent() * mRatio);
    }
}
