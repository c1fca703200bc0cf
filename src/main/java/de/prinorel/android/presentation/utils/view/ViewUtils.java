package de.prinorel.android.presentation.utils.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.DrawableUtils;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

/**
 * This class provides helper methods encapsulating various view
 * inspections and modifications.
 */
public final class ViewUtils {
    private ViewUtils() {
        // don't create any instance from this class
    }

    /**
     * The counter starts at 1 because 0 is not a usable view id.
     */
    private static final AtomicInteger NEXT_GENERATED_ID = new AtomicInteger(1);

    // 2^24-1 is the highest generated id, above it the counter rolls over to 1
    private static final int HIGH_EDGE_VALUE = (1 << 24) - 1;

    private static final float PROPORTION = 0.8f;

    public static int generateViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) return View.generateViewId();
        // The compare-and-set loop retries when another thread moves the counter in between, so no
        // id is handed out twice.
        while (true) {
            final int result = NEXT_GENERATED_ID.get();
            int newValue = result + 1;
            if (newValue > HIGH_EDGE_VALUE) newValue = 1; // roll over to 1, not 0
            if (NEXT_GENERATED_ID.compareAndSet(result, newValue)) return result;
        }
    }

    /**
     * Same as {@link View#setVisibility(int)}, but can take an array of views to change their
     * visibility all in one call.
     * If view in array is {@code null} it's skipped.
     *
     * @param visibilityMode See {@link Visibility}.
     * @param views          List of views for change visibilityMode to the argument's passed value.
     */
    public static void changeViewVisibilities(@Visibility final int visibilityMode,
            @Nullable final View... views) {
        if (views != null) {
            for (final View view : views) {
                if (view != null) {
                    view.setVisibility(visibilityMode);
                }
            }
        }
    }

    /**
     * Same as {@link View#setVisibility(int)}, but can take a list of view ids to change their
     * visibility all in one call.
     * If no view is found for an id it's skipped.
     *
     * @param visibilityMode See {@link View#setVisibility(int)}.
     * @param rootView       The root view, that contains all ui elements.
     * @param ids            List of view ids for change visibilityMode to the argument's passed value.
     */
    public static void changeViewVisibilitiesById(@Visibility final int visibilityMode,
            @Nullable final View rootView, @IdRes final int... ids) {
        if (rootView == null) {
            return;
        }
        for (@IdRes final int id : ids) {
            final View view = rootView.findViewById(id);
            if (view != null) {
                view.setVisibility(visibilityMode);
            }
        }
    }

    /**
     * Searches the given view and its child views recursively for the first view of the given class type.
     *
     * @param view         the view to search in (may have children)
     * @param viewClass    the class of the view to search for
     * @param <T>          the type of view, must extend view
     * @return the view or null
     */
    @Nullable
    public static <T> T findViewByClass(
            @NonNull final View view,
            @NonNull final Class<T> viewClass) {
        T result = null;
        final Class<?> clz = view.getClass();

        // Checks the view itself first and does not descend into a matching view. The search is
        // depth-first in child order.
        if (viewClass.isAssignableFrom(clz)) {
            result = viewClass.cast(view);
        } else if (ViewGroup.class.isAssignableFrom(clz)) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                result = findViewByClass(child, viewClass);
                if (result != null) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Searches the given view and its parents recursively for the first view of the given class type.
     *
     * @param view         the view to start the search at
     * @param viewClass    the class of the view to search for
     * @param <T>          the type of view, must extend view
     * @return the view or null
     */
    @Nullable
    public static <T> T findViewInHierarchy(@NonNull final View view, @NonNull final Class<T> viewClass) {
        T result = null;
        final Class<?> clz = view.getClass();

        // The upward walk ends at the first parent that is not a View, such as the window root.
        if (viewClass.isAssignableFrom(clz)) {
            result = viewClass.cast(view);
        } else {
            final ViewParent parent = view.getParent();

            if (parent instanceof View) {
                result = findViewInHierarchy((View) parent, viewClass);
            }
        }
        return result;
    }

    /**
     * Searches the given view and its child views recursively for all views of the given class type.
     *
     * @param view         the view to search in (may have children)
     * @param clz          the class of the view to search for
     * @param <T>          the type of view, must extend view
     * @return the views, never null
     */
    @NonNull
    public static <T> List<T> findViewsByClass(
            @NonNull final View view,
            @NonNull final Class<T> clz) {
        final List<T> result = new ArrayList<>();
        final Class<?> viewClass = view.getClass();
        // Unlike findViewByClass, a matching group is still descended into, so nested matches are
        // also returned, in depth-first order.
        if (clz.isAssignableFrom(viewClass)) {
            result.add(clz.cast(view));
        }
        if (ViewGroup.class.isAssignableFrom(viewClass)) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                result.addAll(findViewsByClass(child, clz));
            }
        }
        return result;
    }

    /**
     * Finds the child of the given {@link ViewPager} which shows the current item,
     * reading the hidden position field of {@link ViewPager.LayoutParams} via reflection.
     *
     * @param viewPager View to search child in it
     * @return The found {@link View}, otherwise {@code null}
     */
    @Nullable
    public static View getActiveViewViewPager(@Nonnull final ViewPager viewPager) {
        final PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null || pagerAdapter.getCount() == 0 || viewPager.getChildCount() == 0) {
            return null;
        }

        final int posFromPagerAdapter = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            final View v = viewPager.getChildAt(i);
            final ViewPager.LayoutParams lp = (ViewPager.LayoutParams) v.getLayoutParams();
            // Decor views such as tab strips are not pages, so they have no page position.
            if (lp.isDecor) {
                continue;
            }
            int posFromViewHolder;
            try {
                // If the position field cannot be read, the method returns null at once instead of
                // checking the other children.
                final Field pos = ViewPager.LayoutParams.class.getDeclaredField("position");
                pos.setAccessible(true);
                posFromViewHolder = pos.getInt(lp);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                return null;
            }

            if (posFromViewHolder == posFromPagerAdapter) {
                return v;
            }
        }
        return null;
    }


    /**
     * A helper method to avoid duplicated logic.
     * Method applies {@link RelativeSizeSpan} to text string,
     * changes their text size to 80% proportionally.
     *
     * @param preferenceName     Name for text which you are want to set, it will set on top line.
     * @param value              Value text for set, it will set on bottom line.
     * @param textViewSettingsItem {@link TextView} view with 2 lines.
     */
    public static void updateTwoLinedView(String preferenceName,
            final CharSequence value,
            final TextView textViewSettingsItem) {
        final SpannableStringBuilder settingsItemName =
                new SpannableStringBuilder(preferenceName);
        settingsItemName.append('\n');
        settingsItemName.append(String.valueOf(value));
        // The span starts at the newline, so only the value line is shrunk. For example, "Sound"
        // and "On" give "Sound\nOn", with span 5..8 at 80%.
        settingsItemName.setSpan(new RelativeSizeSpan(PROPORTION), preferenceName.length(),
                settingsItemName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewSettingsItem.setText(settingsItemName);
    }

    /**
     * Change color background in some view form to another view for aesthetic appeal.
     *
     * @param view      View for change color.
     * @param colorFrom color from start change.
     * @param colorTo   color to finish change.
     */
    public static void animateColorBackground(@NonNull final View view,
            @ColorInt final int colorFrom,
            @ColorInt final int colorTo) {
        // ArgbEvaluator blends each ARGB channel separately. The animator runs for the default
        // ValueAnimator duration.
        final ValueAnimator colorAnimation =
                ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                view.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });

        colorAnimation.start();
    }

    /**
     * Calculate position of argument view.
     *
     * @param view View for inspection.
     * @return If the view has some parent view - returns it position in parent,
     * otherwise returns {@code -1}
     */
    public static int getViewPositionInParent(@Nullable final View view) {
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return -1;
        }

        final ViewGroup parent = (ViewGroup) view.getParent();
        final int viewCount = parent.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            final View child = parent.getChildAt(i);
            // Compared by identity, not by equals.
            if (view == child) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Increase touch area in list/grid view for small-square views which have planned custom touch computation in them.
     * The minimal value for touch is three {@link ViewConfiguration#getScaledTouchSlop()}.
     *
     * @param view View which should be available for get big touch by user.
     */
    public static void increaseTouchArea(@NonNull final View view) {
        final Rect rect = new Rect();
        // The hit rect is in the parent's coordinates, which is what the parent's TouchDelegate
        // expects.
        view.getHitRect(rect);

        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        final int minDistance = 3 * touchSlop;

        // increase the size of the view
        if (Math.min(rect.width(), rect.height()) < minDistance) {
            // With a slop of 8px, minDistance is 24, and each side moves out by 12. A 20x20 view
            // grows to 44x44.
            final float delta = minDistance / 2.0f;
            final int deltaInt = Math.round(delta);
            rect.inset(-deltaInt, -deltaInt);
        }

        // increase touched area
        final View parent = (View) view.getParent();
        if (parent != null) {
            final TouchDelegate touchDelegate = new TouchDelegate(rect, view);

            // A parent holds only one TouchDelegate, so this replaces any delegate set earlier on
            // the same parent.
            parent.setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Requests focus for the given view and opens the keyboard for it.
     *
     * @param view the target view
     */
    public static void requestFocus(@NonNull final View view) {
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT lets the system decide whether the keyboard actually opens.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Set up error color indication to argument field.
     *
     * @param editText Text field to set color indication.
     */
    public static void updateEditTextBackground(@Nullable final EditText editText) {
        if (editText == null) {
            return;
        }
        final Drawable backgroundDrawable = editText.getBackground();
        if (backgroundDrawable == null) {
            return;
        }

        // The drawable is mutated when possible, so the red filter does not spread to other views
        // sharing the same background state.
        final Drawable dr = DrawableUtils.canSafelyMutateDrawable(backgroundDrawable)
                ? backgroundDrawable.mutate() : backgroundDrawable;

        dr.setColorFilter(
                AppCompatDrawableManager.getPorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Get color id (from taken from {@link R}) which used in our programm.
     *
     * @param colorType Which color you want ("green", "red" or "yellow").
     * @return Color that attached to text view for customSearh field in our GUI.
     */
    @ColorInt
    public static int getResourceColor(@NonNull final String colorType) {
        int colorId = android.R.attr.textColorLink;

        // Matching is exact and case-sensitive.
        if ("green".equals(colorType)) {
            colorId = R.color.custom_search_product_available;
        } else if ("red".equals(colorType)) {
            colorId = R.color.custom_search_product_not_available;
        } else if ("yellow".equals(colorType)) {
            colorId = R.color.custom_search_product_soon_in_stock;
        }

        if (colorId == android.R.attr.textColorLink) {
            final TypedArray attrs = ConradApplication.getAppContext()
                    .obtainStyledAttributes(new int[] {colorId});
            final int color = attrs.getColor(0, Color.BLACK);
            attrs.recycle();
            return color;
        }
        return ContextCompat.getColor(ConradApplication.getAppContext(), colorId);
    }

    /**
     * Extends snackbar text view to at most 3 lines.
     *
     * @param snackbar Snackbar to be formatted.
     */
    public static void setSnackbar3LinesOfText(final Snackbar snackbar) {
        final TextView snackTv;
        snackTv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackTv.setMaxLines(3);
    }

    /**
     * Format int to string, put it in brackets.
     *
     * @param ratingCount Any positive integer number.
     * @return String representation of number in brackets or empty string if number was not positive.
     */
    public static String formatRatingCount(final int ratingCount) {
        // A fixed locale keeps the digits stable across device settings. For example, 12 gives
        // "(12)", and 0 or a negative count gives "".
        return ratingCount > 0 ? String.format(Locale.GERMANY, "(%d)", ratingCount) : "";
    }

    /**
     * Helper class to catch convenient visibility java annotation for methods/variables.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    public @interface Visibility {
        // values from android.view.View will be used
    }
}
