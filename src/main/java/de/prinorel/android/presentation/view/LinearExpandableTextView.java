/*
 * Collapsible text container: a vertical LinearLayout that shows at most a configured number of
 * lines of a child TextView and animates its own height between that collapsed size and the full
 * text height when toggle() is called. setText marks a relayout; the next onMeasure measures the
 * text at unlimited lines, caches the full height and line count, clamps to the collapsed line
 * count and shows the indicator child only when the text has more lines than that limit. toggle
 * flips the state, runs ExpandCollapseAnimation from the current height to the cached or collapsed
 * target, then restores WRAP_CONTENT and requests another relayout pass. When bound through the
 * three-argument setText, the collapsed state of each list position is kept in a caller-owned
 * SparseBooleanArray.
 */
package de.prinorel.android.presentation.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

public class LinearExpandableTextView extends LinearLayout
{
    /**
     * Told after each expand or collapse animation ends; isExpanded is the inverse of the new
     * collapsed flag.
     */
    public interface OnExpandStateChangeListener
    {
        void onExpandStateChanged(@NonNull final LinearExpandableTextView tv, final boolean isExpanded);
    }

    /* animation default values */
    private final static int DEFAULT_ANIM_DURATION = 300;
    private final static float DEFAULT_ANIM_ALPHA_START = 0.7f;
    private final static int DEFAULT_TEXT_VIEW_ID = R.id.text_view;
    private final static int DEFAULT_INDICATOR_VIEW_ID = R.id.indicator_view;
    /**
     * Fallback for the first styleable attribute when the layout gives no value.
     */
    private final static int MAX_COLLAPSED_LINES = 8;

    /**
     * Posted after a collapsed relayout so that it runs once layout has happened; it records how
     * much of this container's height is not taken by the text view, and the animation subtracts
     * this from each frame's height.
     */
    private final Runnable mMarginCalculationAction = new Runnable()
    {
        @Override
        public void run()
        {
            mMarginBetweenTxtAndBottom = getHeight() - mTextView.getHeight();
        }
    };
    private int mMaxCollapsedLines;
    /**
     * Caller-owned collapsed state keyed by list position; null until the three-argument setText
     * is used, so toggle skips writing state back.
     */
    private SparseBooleanArray mCollapsedStatus;
    /* other values */
    private boolean mCollapsed = true; //default is true
    private int mPosition;
    /**
     * Container height minus text view height; the text view gets a max height of the animated
     * height minus this, so margins or siblings keep their share during animation.
     */
    private int mMarginBetweenTxtAndBottom;
    /**
     * Full text height is computed only on a relayout where this is still 0. setText resets it so
     * new text refreshes it.
     */
    private int mFullHeightCached;
    /**
     * Line count of the text measured at unlimited lines, taken in the same pass that fills
     * mFullHeightCached.
     */
    private int mFullLineCount;
    /**
     * True from toggle until the animation ends; onInterceptTouchEvent uses it to keep touches
     * away from the children meanwhile.
     */
    private boolean mAnimating;
    /**
     * When true, the next onMeasure does the full measure-and-clamp pass instead of a plain
     * measure; cleared at the start of that pass.
     */
    private boolean mRelayout;
    @IdRes
    private int mTextViewId;
    @IdRes
    private int mIndicatorViewId;
    private int mAnimationDuration;
    private float mAnimAlphaStart;
    protected TextView mTextView;
    protected View mIndicatorView;
    private OnExpandStateChangeListener mListener;

    public LinearExpandableTextView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LinearExpandableTextView(final Context context, final AttributeSet attrs, @AttrRes final int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinearExpandableTextView(final Context context,
                                    final AttributeSet attrs,
                                    @AttrRes final int defStyleAttr,
                                    @StyleRes final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * hides controls if text is short and toggle visibilities
     */
    public void toggle()
    {
        if (mIndicatorView.getVisibility() == View.VISIBLE)
        {
            mCollapsed = !mCollapsed;
            mIndicatorView.setActivated(!mCollapsed);
            // Writes the new state back so a recycled row bound to the same position restores it.
            if (mCollapsedStatus != null) {
                mCollapsedStatus.put(mPosition, mCollapsed);
            }

            mAnimating = true;

            final Animation animation;
            if (mCollapsed)
            {
                animation = new ExpandCollapseAnimation(
                        this,
                        getHeight(),
                        calculateTextViewHeightForLineCount(mTextView, Math.min(mMaxCollapsedLines, mTextView
                                .getLineCount()) + 1)
                              );
            }
            else
            {
                animation = new ExpandCollapseAnimation(this, getHeight(), mFullHeightCached);
            }
            // Keeps the final frame applied until onAnimationEnd clears the animation and resets
            // the height.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(final Animation animation)
                {
                    applyAlphaAnimation(mTextView, mAnimAlphaStart);
                }

                @Override
                public void onAnimationEnd(final Animation animation)
                {
                    clearAnimation();
                    mAnimating = false;

                    // The relayout flag and WRAP_CONTENT hand the final size back to onMeasure,
                    // which re-applies the line clamp and indicator visibility for the new state.
                    mRelayout = true;
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    requestLayout();
                    if (null != mListener)
                    {
                        mListener.onExpandStateChanged(LinearExpandableTextView.this, !mCollapsed);
                    }
                }

                @Override
                public void onAnimationRepeat(final Animation animation)
                {
                    //nothing;
                }
            });

            // Cancels any running animation first so two ExpandCollapseAnimations never drive the
            // height together.
            clearAnimation();
            startAnimation(animation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev)
    {
        return mAnimating;
    }

    public boolean isCollapsed()
    {
        return mCollapsed;
    }

    public void setOnExpandStateChangeListener(@Nullable final OnExpandStateChangeListener listener)
    {
        mListener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void setText(@Nullable final CharSequence text)
    {
        // Zeroing the cached height forces onMeasure to recompute full height and line count for
        // the new text; empty or null text hides the whole view.
        mRelayout = true;
        mFullHeightCached = 0;
        mTextView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * For list rows: positions missing from collapsedStatus default to collapsed. The layout
     * params are reset to WRAP_CONTENT because a recycled view may still carry a fixed height from
     * an earlier animation. Must be called after inflation, since mIndicatorView is dereferenced.
     */
    public void setText(@Nullable final CharSequence text, @NonNull final SparseBooleanArray collapsedStatus, final int position)
    {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        final boolean isCollapsed = collapsedStatus.get(position, true);

        clearAnimation();
        mCollapsed = isCollapsed;
        mIndicatorView.setActivated(!mCollapsed);
        setText(text);
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();

    }

    @NonNull
    public CharSequence getText()
    {
        // Returns an empty string before onFinishInflate has looked up the text view.
        return mTextView == null ? "" : mTextView.getText();
    }

    public void setTextViewId(@IdRes final int textViewId)
    {
        mTextViewId = textViewId;
    }

    public void setIndicatorId(@IdRes final int indicatorId)
    {
        this.mIndicatorViewId = indicatorId;
    }

    @Nullable
    public TextView getTargetTextView()
    {
        return mTextView;
    }

    @Nullable
    public View getIndicatorView()
    {
        return mIndicatorView;
    }

    public int getRealLineCount()
    {
        return mFullLineCount;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Child lookup must wait until inflation has added the children.
        findViews();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        if (!mRelayout || getVisibility() == GONE)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else
        {
            mRelayout = false;

            mIndicatorView.setVisibility(GONE);
            mTextView.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (mFullHeightCached == 0)
            {
                mFullLineCount = mTextView.getLineCount();
                // One extra line of height is added, matching the collapse target in toggle.
                mFullHeightCached = calculateTextViewHeightForLineCount(mTextView, mFullLineCount + 1);
            }

            if (mTextView.getLineCount() > mMaxCollapsedLines)
            {
                if (mCollapsed)
                {
                    mTextView.setMaxLines(mMaxCollapsedLines);
                }

                mIndicatorView.setVisibility(VISIBLE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                if (mCollapsed)
                {
                    // Posting defers the margin reading until after layout, when getHeight returns
                    // the new sizes.
                    mTextView.post(mMarginCalculationAction);
                }
            }
        }
    }

    private void init(final AttributeSet attrs)
    {
        setOrientation(LinearLayout.VERTICAL);
        // attributes are read by their index within the FrameExpandableTextView styleable
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FrameExpandableTextView);
        // Attributes are read by position 0 to 4, so the styleable's attribute order must match
        // these indexes.
        mMaxCollapsedLines = typedArray.getInt(0, MAX_COLLAPSED_LINES);
        mAnimationDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);
        mAnimAlphaStart = typedArray.getFloat(2, DEFAULT_ANIM_ALPHA_START);

        mTextViewId = typedArray.getResourceId(3, DEFAULT_TEXT_VIEW_ID);
        mIndicatorViewId = typedArray.getResourceId(4, DEFAULT_INDICATOR_VIEW_ID);
        typedArray.recycle();

        // Starts hidden until setText receives non-empty text.
        setVisibility(GONE);
    }

    private void findViews()
    {
        // The layout must contain a view with the indicator id: it is dereferenced right away and
        // in toggle and onMeasure.
        mTextView = (TextView) findViewById(mTextViewId);
        mIndicatorView = findViewById(mIndicatorViewId);
        mIndicatorView.setActivated(!mCollapsed);
    }

    /**
     * Needs a TextView that has been laid out, since getLayout is dereferenced. Result is line
     * height × lines + top and bottom compound padding + layout bottom padding − layout top
     * padding; e.g. line height 40, 9 lines, paddings 16 and 16 and no layout padding give 392.
     */
    private static int calculateTextViewHeightForLineCount(@NonNull final TextView textView, final int lines)
    {
        final Layout layout = textView.getLayout();
        final int bottomPaddingHeight = textView.getLineHeight() * lines;
        final int internalPadding = layout.getBottomPadding() - layout.getTopPadding();
        final int verticalPadding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return bottomPaddingHeight + verticalPadding + internalPadding;
    }

    private static void applyAlphaAnimation(@NonNull final View view, final float alpha)
    {
        view.setAlpha(alpha);
    }

    class ExpandCollapseAnimation extends Animation
    {
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        ExpandCollapseAnimation(@NonNull final View view,
                                final int startHeight,
                                final int endHeight)
        {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(mAnimationDuration);
        }

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t)
        {
            // Linear interpolation: start 200, end 400 at interpolatedTime 0.5 gives 300.
            final int newHeight = (int) (mStartHeight + ((mEndHeight - mStartHeight) * interpolatedTime));
            mTextView.setMaxHeight(newHeight - mMarginBetweenTxtAndBottom);
            // The text fades from mAnimAlphaStart up to 1; e.g. 0.7 at time 0.5 gives 0.85. With a
            // start value of exactly 1 nothing changes, so the step is skipped.
            if (Float.compare(mAnimAlphaStart, 1.0f) != 0)
            {
                applyAlphaAnimation(mTextView, mAnimAlphaStart + ((1 - mAnimAlphaStart) * interpolatedTime));
            }
            mTargetView.getLayoutParams().height = newHeight;
            mTargetView.requestLayout();
        }

        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight)
        {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds()
        {
            return true;
        }
    }
}
