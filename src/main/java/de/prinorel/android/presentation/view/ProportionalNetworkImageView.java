/*
 * Measures the image at the full given width and derives the height from the drawable's aspect
 * ratio plus vertical padding. The height spec is ignored on that path. Before a drawable is
 * loaded, or when the drawable has no positive intrinsic width, measuring falls back to the
 * superclass.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Network image that takes the full width and a height keeping the image's aspect ratio.
 */
public class ProportionalNetworkImageView extends NetworkImageView {

    public ProportionalNetworkImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        // Intrinsic width is -1 for drawables with no size, so this check also keeps the division
        // below from dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int contentWidth = width - getPaddingLeft() - getPaddingRight();
            // Example: width 1080, no padding, image 800×600 gives 1080 × 600 / 800 = 810. Integer
            // division truncates any remainder.
            final int height = contentWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()
                    + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
