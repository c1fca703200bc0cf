/*
 * A FrameLayout that shows a text child clipped to a maximum number of lines and, when the text
 * has more lines, shows an indicator child whose click animates the container between the clipped
 * and the full height. onMeasure does the real work: after setText or an animation end raises the
 * relayout flag, it measures the text with no line limit, caches the full height and line count,
 * then applies the limit and shows the indicator only when the text exceeds it. onClick flips the
 * collapsed flag, stores it per position in an optional caller-owned SparseBooleanArray so reused
 * list rows keep their state, and runs an animation that drives both the container height and the
 * text view's max height. The text and indicator children are looked up once in onFinishInflate
 * and used afterwards without null checks.
 */
package de.prinorel.android.presentation.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

public class FrameExpandableTextView extends FrameLayout implements View.OnClickListener {

    /**
     * Line limit used when attribute index 0 is absent from the XML.
     */
    private static final int MAX_COLLAPSED_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * Text alpha at the start of each animation; it rises linearly to 1 by the end.
     */
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;

    private static final @IdRes int DEFAULT_TEXT_VIEW_ID = R.id.text_view;
    private static final @IdRes int DEFAULT_INDICATOR_VIEW_ID = R.id.indicator_view;

    protected TextView mTextView;
    protected View mIndicatorView;

    @IdRes private int mTextViewId;
    @IdRes private int mIndicatorViewId;

    /**
     * Raised by setText and at animation end; onMeasure only re-derives the line limit and
     * indicator state while it is true, then lowers it.
     */
    private boolean mRelayout;
    private boolean mCollapsed = true; // Default is true

    private int mMaxCollapsedLines;
    /**
     * Container height minus text view height, taken after a collapsed layout; the animation
     * subtracts it so the text's max height leaves room for what sits below it.
     */
    private int mMarginBetweenTxtAndBottom;

    private int mAnimationDuration;
    private float mAnimAlphaStart;
    /**
     * True from a click until the animation ends; onInterceptTouchEvent returns it, so children
     * receive no touches meanwhile.
     */
    private boolean mAnimating;

    private OnExpandStateChangeListener mListener;

    /* Cache the expanded height of textView in the pre-drawing period */
    private int mFullHeightCached;
    /**
     * Line count measured with no line limit; exposed through getRealLineCount.
     */
    private int mFullLineCount;

    /**
     * Caller-owned map from row position to collapsed state; stays null unless the three-argument
     * setText is used.
     */
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(@NonNull FrameExpandableTextView textView, boolean isExpanded);
    }

    /* Animates the container height from the start to the end height while the text view
     * fades from the start alpha back to fully opaque.
     */
    class ExpandCollapseAnimation extends Animation {
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        ExpandCollapseAnimation(@NonNull View view, int startHeight, int endHeight) {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(mAnimationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Evaluate the new height
            int newHeight = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);

            // Apply the changes
            mTextView.setMaxHeight(newHeight - mMarginBetweenTxtAndBottom);
            // Alpha is skipped when the start value is exactly 1. Example: start 0.7 at
            // interpolated time 0.5 gives 0.7 + 0.5 * 0.3 = 0.85.
            if (Float.compare(mAnimAlphaStart, 1.f) != 0) {
                applyAlphaAnimation(mTextView, mAnimAlphaStart + interpolatedTime * (1.f - mAnimAlphaStart));
            }
            // Writing the pixel height into the layout params and requesting layout resizes the
            // container each frame; onAnimationEnd restores WRAP_CONTENT afterwards.
            mTargetView.getLayoutParams().height = newHeight;
            mTargetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation framework that this animation changes the view's bounds.
            return true;
        }
    }

    public FrameExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FrameExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the indicator is hidden, which onMeasure does whenever the text
        // fits within the limit.
        if (mIndicatorView.getVisibility() != VISIBLE) return;

        // Reverse collapsed status
        mCollapsed = !mCollapsed;
        mIndicatorView.setActivated(!mCollapsed);
        // Records the new state so a recycled row restores it through the three-argument setText.
        if(mCollapsedStatus != null) mCollapsedStatus.put(mPosition, mCollapsed);

        // Now, the animation starts! Keep the intercepter going on
        mAnimating = true;

        // Ready to start animation
        final Animation animation;
        if (mCollapsed) {
            // Collapse target is min(limit, lineCount) + 1 line heights plus paddings; with limit
            // 8 and 20 laid-out lines that is 9 line heights.
            int endHeight = calculateTextViewHeightForLineCount(mTextView,
                    Math.min(mMaxCollapsedLines, mTextView.getLineCount()) + 1);
            animation = new ExpandCollapseAnimation(this, getHeight(), endHeight);
        } else {
            // Expand target is the full height cached by the last measuring pass.
            animation = new ExpandCollapseAnimation(this, getHeight(), mFullHeightCached);
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                applyAlphaAnimation(mTextView, mAnimAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ending clears the animation, lowers the intercept flag and raises the relayout
                // flag, and returns to WRAP_CONTENT so the next onMeasure applies the limit for
                // the new state; the listener receives expanded as !mCollapsed.
                clearAnimation();
                mAnimating = false;
                mRelayout = true;
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
                if (mListener != null) {
                    mListener.onExpandStateChanged(FrameExpandableTextView.this, !mCollapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        // Cancels any animation still attached before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept the click event while animating
        return mAnimating;
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void setText(@Nullable CharSequence text) {
        // Forces the next onMeasure to recompute line count, full height and indicator state for
        // the new text.
        mRelayout = true;
        if (TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        } else {
            //noinspection StringConcatenationMissingWhitespace
            mTextView.setText(text + "\n");
        }
        // Empty or null text hides the whole view, and onMeasure skips its work while the view is
        // GONE.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;

        // Positions never stored default to collapsed.
        boolean isCollapsed = collapsedStatus.get(position, true);
        // Drops any animation left from another row and restores WRAP_CONTENT, since an animation
        // can leave a fixed pixel height behind.
        clearAnimation();
        mCollapsed = isCollapsed;
        mIndicatorView.setActivated(!mCollapsed);
        setText(text);
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @NonNull
    public CharSequence getText() {
        // Returns an empty string before the children have been found.
        return mTextView == null ? "" : mTextView.getText();
    }

    /**
     * The id is only read by findViews in onFinishInflate, so it must be set before inflation
     * finishes to take effect.
     */
    public void setTextViewId(@IdRes int textViewId) {
        mTextViewId = textViewId;
    }

    public void setIndicatorId(@IdRes int indicatorId) {
        mIndicatorViewId = indicatorId;
    }

    @Nullable
    public TextView getTargetTextView() {
        return mTextView;
    }

    @Nullable
    public View getIndicatorView() {
        return mIndicatorView;
    }

    public int getRealLineCount() {
        return mFullLineCount;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no relayout was requested since the previous onMeasure() call,
        // just delegate the measurement to the parent
        if (!mRelayout || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        mRelayout = false;
        // Zeroing the cache here makes the caching block below run in every relayout pass.
        mFullHeightCached = 0;

        // Reset the visibility of indicator
        mIndicatorView.setVisibility(View.GONE);

        // Reset the maximum lines
        mTextView.setMaxLines(Integer.MAX_VALUE);

        // At this moment, do not know how many lines the textView contains, so measure it
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cache the textView height for future use
        if (mFullHeightCached == 0) {
            // Read right after measuring with no max lines, so it is the full count.
            mFullLineCount = mTextView.getLineCount();
            // Full height is lineCount + 1 line heights plus paddings; 20 lines gives 21 line
            // heights.
            mFullHeightCached = calculateTextViewHeightForLineCount(mTextView, mTextView.getLineCount() + 1);
        }

        // The line count decides whether to show or hide the indicator
        if (mTextView.getLineCount() > mMaxCollapsedLines) {
            // Remain its collapsed status when the layout orientation changes
            if (mCollapsed) {
                // Only the collapsed state is clipped, so a re-measure such as after rotation
                // keeps an expanded view expanded.
                mTextView.setMaxLines(mMaxCollapsedLines);
            }
            mIndicatorView.setVisibility(View.VISIBLE);

            // Measure it again
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // textView just get the height, it does not get the updated height yet
            // The margin between textView bottom and container bottom will be available at the first
            // calling onMeasure() after finished !collapsing! Do not update the height of container
            // because it will be gotten by calling onMeasure() again and cause "flashing" animation
            if (mCollapsed) {
                // Posted so the margin is read after layout, when both heights reflect the
                // collapsed size.
                mTextView.post(mMarginCalculationAction);
            }
        }
    }

    private void init(AttributeSet attrs) {
        // Get style attributes value
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FrameExpandableTextView);
        // Attributes are read by index 0 to 4 in the styleable's order, each falling back to its
        // default constant.
        mMaxCollapsedLines = typedArray.getInt(0, MAX_COLLAPSED_LINES);
        mAnimationDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);
        mAnimAlphaStart = typedArray.getFloat(2, DEFAULT_ANIM_ALPHA_START);
        mTextViewId = typedArray.getResourceId(3, DEFAULT_TEXT_VIEW_ID);
        mIndicatorViewId = typedArray.getResourceId(4, DEFAULT_INDICATOR_VIEW_ID);
        typedArray.recycle();

        // Stays hidden until setText receives non-empty text.
        setVisibility(View.GONE);

    }

    private void findViews() {
        mTextView = (TextView) findViewById(mTextViewId);
        mIndicatorView = findViewById(mIndicatorViewId);

        // Activated means expanded, matching what onClick and setText set.
        mIndicatorView.setActivated(!mCollapsed);
        mIndicatorView.setOnClickListener(this);
    }

    private static void applyAlphaAnimation(@NonNull View view, float alpha) {
        view.setAlpha(alpha);
    }

    private static int calculateTextViewHeightForLineCount(@NonNull TextView textView, int lineCount) {
        Layout layout = textView.getLayout();
        // Height is lineHeight * lineCount plus compound top and bottom padding plus the layout's
        // bottom minus top padding; it uses getLayout(), which exists once the text view has been
        // measured.
        int textRawHeight = textView.getLineHeight() * lineCount;

        int internalPadding = layout.getBottomPadding() - layout.getTopPadding();
        int externalPadding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textRawHeight + externalPadding + internalPadding;
    }

    private final Runnable mMarginCalculationAction = new Runnable() {
        @Override
        public void run() {
            // Runs on the text view's message queue after the collapsed layout pass.
            mMarginBetweenTxtAndBottom = getHeight() - mTextView.getHeight();
        }
    };
}
