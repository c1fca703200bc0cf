/*
 * Builds styled text with a leading icon and rewrites image URLs to ask for a size.
 * addStickyDrawableLeft puts three spaces before the text and lays a CenteredImageSpan over the
 * first of them. CenteredImageSpan takes its width from the drawable's bounds and copies the
 * paint's font metrics, so the line keeps the text's height. It then draws the drawable shifted
 * down inside the line. The drawable is kept only weakly and is reloaded through ImageSpan once it
 * has been collected.
 */
package de.prinorel.android.presentation.utils.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Adds a vertically centered drawable to the beginning of the sequence.
     *
     * @param context          a context used to get {@link ImageSpan}.
     * @param drawableResId    a resource identifier of a drawable.
     * @param sequenceToAppend an input {@link CharSequence}.
     * @return a new {@link CharSequence} with the drawable added to the beginning of it.
     */
    public static @NonNull
    CharSequence addStickyDrawableLeft(@NonNull Context context,
                                       @DrawableRes int drawableResId,
                                       @NonNull CharSequence sequenceToAppend) {
        // The image span covers only the first space, so the other two stay as a gap between the
        // icon and the text.
        String text = "   " + sequenceToAppend;
        SpannableString sb = new SpannableString(text);
        CenteredImageSpan imageSpan = new CenteredImageSpan(context, drawableResId);
        // Exclusive on both sides, so text inserted at either edge of the first character is not
        // pulled into the image span.
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * @param imageURL    image Url string
     * @param imageWight  image Max width
     * @param imageHeight image Max height
     * @return "imageUrl?x=$..."
     */
    public static String setImageSizeOnImageURL(String imageURL, int imageWight, int imageHeight) {

        // Only a non-null URL containing the host string, with both sizes above zero, is changed.
        // Everything else comes back as given, including null.
        if (imageURL != null && imageWight > 0 && imageHeight > 0 && imageURL.contains("asset.shop.example")) {
            if (imageURL.contains("?")) {
                imageURL = TextUtils.substring(imageURL, 0, TextUtils.indexOf(imageURL, '?'));
            }
            imageURL += "?" + "x=" + imageWight + "&" + "y" + "=" + imageHeight;
        }
        return imageURL;
    }

    private static class CenteredImageSpan extends ImageSpan {

        /**
         * Weak, so the span does not keep the drawable alive. getCachedDrawable creates a new one
         * once the reference has been cleared.
         */
        WeakReference<Drawable> mDrawableRef;

        CenteredImageSpan(@NonNull Context context,
                          @DrawableRes int drawableRes) {
            super(context, drawableRes);
        }

        @Override
        public int getSize(Paint paint,
                           CharSequence text,
                           int start,
                           int end,
                           Paint.FontMetricsInt fontMetricsInt) {
            Drawable cachedDrawable = getCachedDrawable();
            Rect rect = cachedDrawable.getBounds();
            // The metrics object is null when only the width is asked for. Otherwise the paint's
            // own metrics are copied in, so the image does not make the line taller.
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                fontMetricsInt.ascent = fmPaint.ascent;
                fontMetricsInt.descent = fmPaint.descent;
                fontMetricsInt.top = fmPaint.top;
                fontMetricsInt.bottom = fmPaint.bottom;
            }
            // The right edge of the bounds serves as the width. It equals the drawable's width
            // when the bounds start at zero.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas,
                         CharSequence text,
                         int start,
                         int end,
                         float x,
                         int top,
                         int y,
                         int bottom,
                         Paint paint) {
            Drawable cachedDrawable = getCachedDrawable();
            canvas.save();
            // Subtraction binds tighter than the shift, so this is half of (bottom minus height).
            // For example, bottom 60 and height 20 give an offset of 20.
            int transY = bottom - cachedDrawable.getIntrinsicHeight() >> 1;
            canvas.translate(x, transY);
            cachedDrawable.draw(canvas);
            canvas.restore();
        }

        Drawable getCachedDrawable() {
            Drawable d = null;

            if (mDrawableRef != null) {
                d = mDrawableRef.get();
            }

            if (d == null) {
                d = getDrawable();
                mDrawableRef = new WeakReference<>(d);
            }

            return d;
        }

    }
}
