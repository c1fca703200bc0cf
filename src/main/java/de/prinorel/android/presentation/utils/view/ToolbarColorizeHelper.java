/*
 * Tints a toolbar in a single colour: its title and subtitle text, every image view in its
 * subtree, and each compound drawable of every text view in that subtree.
 */
package de.prinorel.android.presentation.utils.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class ToolbarColorizeHelper {

    private ToolbarColorizeHelper() {
    }

    public static void colorizeToolbar(@NonNull final Toolbar toolbarView,
            @ColorInt final int toolbarIconsColor) {
        toolbarView.setTitleTextColor(toolbarIconsColor);
        toolbarView.setSubtitleTextColor(toolbarIconsColor);
        applyColorViewTree(toolbarView, toolbarIconsColor);
    }

    private static void applyColorViewTree(@NonNull final ViewGroup root,
            @ColorInt final int color) {
        final List<ImageView> imageViewList = ViewUtils.findViewsByClass(root, ImageView.class);
        for (final ImageView imageView : imageViewList) {
            // SRC_ATOP keeps the icon's alpha shape and replaces its colours with the given
            // colour.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        final List<TextView> textViewList = ViewUtils.findViewsByClass(root, TextView.class);
        for (final TextView textView : textViewList) {
            // The array holds the left, top, right and bottom drawables; unset slots are null and
            // are skipped.
            final Drawable[] drawables = textView.getCompoundDrawables();
            for (final Drawable drawable : drawables) {
                if (drawable != null) {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }
}
