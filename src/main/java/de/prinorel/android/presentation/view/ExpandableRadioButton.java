package de.prinorel.android.presentation.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;

/**
 * A radio button that can contain additional material.
 */
public class ExpandableRadioButton extends AppCompatRadioButton {

    /**
     * Key to store super saved instance state
     */
    private static final String KEY_SUPER_STATE = "super_state_" + ExpandableRadioButton.class.getName();

    /**
     * Key to store if the expand view is expanded or collapsed
     */
    private static final String KEY_EXPAND_STATE = "expand_state_" + ExpandableRadioButton.class.getName();

    /**
     * The view that should be placed under the radio button if this is in expanded state.
     */
    private ViewGroup mExpandableView;

    /**
     * true: display {@link #mExpandableView} / false: hide {@link #mExpandableView}
     */
    private boolean mExpanded;

    /**
     * Hold a reference to a event listener
     */
    private OnExpandListener mExpandListener;

    /**
     * The expand or collapse animation that was started last
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Executed when RadioButton are layouted and ready to set up extra data
     */
    private final ViewTreeObserver.OnPreDrawListener mOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        // Runs once the button has been laid out, so its parent, position and width are known
        // before the expandable view is inserted and sized.
        @Override
        public boolean onPreDraw() {
            setupExpand();
            setupToggle();

            // Unregisters itself so the view is inserted and its margins moved only once. Running
            // on every frame would repeat this work.
            getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
            // Returning true lets the current frame draw.
            return true;
        }
    };

    /**
     * {@link OnClickListener} set by client. This is set by {@link #setOnClickListener(OnClickListener)}.
     */
    private View.OnClickListener mClientClickListener;

    /**
     * {@link android.view.View.OnClickListener} to handle clicks by client and to react on them itself.
     */
    private final View.OnClickListener mInternalClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Toggles before calling the client listener, so the client already sees the new
            // isExpanded() value.
            toggleExpand(true);

            if (mClientClickListener != null) {
                mClientClickListener.onClick(view);
            }
        }
    };

    /**
     * Constructor
     * 
     * @param context The Context the view is running in, through which it can access the current
     *            theme, resources, etc.
     */
    public ExpandableRadioButton(Context context) {
        super(context);
        init();
    }

    /**
     * Constructor
     * 
     * @param context The Context the view is running in, through which it can access the current
     *            theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public ExpandableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor
     * 
     * @param context The Context the view is running in, through which it can access the current
     *            theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource
     *            that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public ExpandableRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setOnClickListener(OnClickListener OnClickListener) {
        // Only stores the listener. The internal listener stays registered with the superclass and
        // forwards clicks to this one. Passing null leaves only the expand toggle.
        mClientClickListener = OnClickListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the expandable view's visibility in step with the button. GONE and INVISIBLE are
        // copied over.
        updateExpandVisibility();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state in a Bundle. Both keys include the class name so they stay
        // distinct.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putBoolean(KEY_EXPAND_STATE, mExpanded);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));
            final boolean expand = bundle.getBoolean(KEY_EXPAND_STATE);
            // A restore that changes the state jumps straight to the final height. It does not
            // animate and does not notify the expand listener.
            if (mExpanded != expand) {
                mExpanded = expand;
                updateExpandableState();
            }
        } else {
            // A state that is not a Bundle is passed to the superclass unchanged.
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * @return true when this radio button is in expanded state, false otherwise
     */
    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Set expandable view. The layout params of the button and the view will be changed!
     * 
     * @param expandableView The view to display when this radio button is expanded.
     *            Set {@code null} to remove the expandable view.
     * @param expand {@code true} to display view immediately, {@code false} otherwise.
     */
    public void setExpandableView(@Nullable ViewGroup expandableView, boolean expand) {
        // Detaches the previous view first, which gives its bottom margin back to this button.
        if (mExpandableView != null) {
            removeExpand();
        }
        if (expandableView == null) {
            // The toggle drawable is removed only when clearing. A new view keeps it and
            // setupToggle sets it again.
            removeToggle();
        }

        mExpandableView = expandableView;

        if (mExpandableView != null) {
            mExpanded = expand;
            // If the button has no position in a parent yet, nothing is inserted here. The
            // pre-draw listener retries on the first draw.
            setupExpand();
            setupToggle();
        }
    }

    /**
     * @return The event listener to listen on. Result can be {@code null}.
     */
    public OnExpandListener getExpandListener() {
        return mExpandListener;
    }

    /**
     * @param expandListener The event listener to set. Set to {@code null} to reset it.
     */
    public void setExpandListener(OnExpandListener expandListener) {
        this.mExpandListener = expandListener;
    }

    public void toggleExpand(boolean animate) {
        // Does nothing while disabled or without an expandable view. Passing animate as false
        // finishes the animation at once, but the listeners still fire.
        if (mExpandableView != null && isEnabled()) {
            if (mExpanded) {
                mExpanded = false;
                startCollapseAnimation(!animate);
            } else {
                mExpanded = true;
                startExpandAnimation(!animate);
            }
            // The activated state mirrors mExpanded, so the toggle drawable selector can show the
            // current direction.
            setActivated(mExpanded);
        }
    }

    /**
     * Do some initialisations for this class
     */
    private void init() {
        getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
        // Must call the superclass directly, because the overridden setOnClickListener only
        // records the client listener.
        superSetOnClickListener(mInternalClickListener);
    }

    /**
     * Sets this as OnClickListener for {@link android.widget.TextView}.{@link #setOnClickListener(OnClickListener)}
     */
    private void superSetOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * Do all things to set expandable view up
     */
    private void setupExpand() {
        tryToAddExpandedDataToViewHierarchy();
        updateExpandableState();
    }

    /**
     * Set toggle drawable up
     */
    private void setupToggle() {
        if (mExpandableView != null) {
            setRightToggleDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down_up_selector_grey));
        }
    }

    /**
     * Remove expand view from view hierarchy
     */
    private void removeExpand() {
        if (mExpandableView != null) {
            final ViewParent parent = mExpandableView.getParent();
            if (parent instanceof ViewGroup) {
                // The casts require the parent to use MarginLayoutParams. Any other type throws
                // ClassCastException.
                final ViewGroup.MarginLayoutParams layoutParamsEx = (ViewGroup.MarginLayoutParams) getLayoutParams();
                final ViewGroup.MarginLayoutParams layoutParamsIn = (ViewGroup.MarginLayoutParams) mExpandableView.getLayoutParams();

                if (layoutParamsEx != null && layoutParamsIn != null) {
                    // Reverses the margin move made on insertion. The bottom margin goes back to
                    // the button. The view is removed only when both views have layout params.
                    layoutParamsEx.bottomMargin = layoutParamsIn.bottomMargin;
                    ((ViewGroup) parent).removeView(mExpandableView);
                }
            }
        }
    }

    /**
     * Removes toggle drawable
     */
    private void removeToggle() {
        setRightToggleDrawable(null);
    }

    /**
     * Tries to add the expanded view to view hierarchy.
     */
    private void tryToAddExpandedDataToViewHierarchy() {
        final int viewPositionInParent = ViewUtils.getViewPositionInParent(this);
        // A position of -1 skips insertion. A view that already has a parent is left where it is.
        if (mExpandableView != null && -1 != viewPositionInParent && mExpandableView.getParent() == null) {
            final ViewGroup parentView = (ViewGroup) getParent();
            // Inserted directly after the button, so it appears underneath it in the same parent.
            parentView.addView(mExpandableView, viewPositionInParent + 1);

            final ViewGroup.MarginLayoutParams layoutParamsEx = (ViewGroup.MarginLayoutParams) getLayoutParams();
            final ViewGroup.MarginLayoutParams layoutParamsIn = (ViewGroup.MarginLayoutParams) mExpandableView.getLayoutParams();

            // The expandable view takes over the button's horizontal margins and its bottom
            // margin. With a button bottomMargin of 16, the view gets 16 and the button 0, so the
            // gap ends up below the pair.
            layoutParamsIn.leftMargin = layoutParamsEx.leftMargin;
            layoutParamsIn.rightMargin = layoutParamsEx.rightMargin;
            layoutParamsIn.bottomMargin = layoutParamsEx.bottomMargin;
            layoutParamsEx.bottomMargin = 0;

            mExpandableView.requestLayout();
        }
    }

    /**
     * Update {@link #mExpandableView} to its current state.
     */
    private void updateExpandableState() {
        // Layout params exist only once the view has been added to a parent. Before that, the
        // state is applied later.
        if (mExpandableView != null && mExpandableView.getLayoutParams() != null) {
            final ViewGroup.LayoutParams layoutParams = mExpandableView.getLayoutParams();
            // Before the first layout getWidth() is 0. This is why sizing is deferred to the
            // pre-draw listener.
            layoutParams.width = getWidth();

            if (mExpanded) {
                // when expand is shown fully.
                setCurrentExpandHeight(getExpandWholeHeight());
                updateExpandVisibility();
            } else {
                // when expand is not shown.
                setCurrentExpandHeight(0);
                updateExpandVisibility();
            }

            setActivated(mExpanded);
        }
    }

    /**
     * Update 'visibility state' to expandableView depending on its and parent's view state.
     */
    private void updateExpandVisibility() {
        if (mExpandableView != null) {
            switch (getVisibility()) {
                case View.VISIBLE:
                    if (mExpanded) {
                        if ((mExpandableView.getChildAt(0) instanceof HandledClickUrlTextView) && (mExpandableView.getChildAt(0) != null)) {
                            for (int i = 0; i < mExpandableView.getChildCount(); i++) {
                                View tmp = mExpandableView.getChildAt(i);
                                final ViewGroup.LayoutParams params = ((ViewGroup) tmp.getParent()).getLayoutParams();
                                if (params != null) {
                                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    mExpandableView.requestLayout();
                                }
                            }
                        }
                        mExpandableView.setVisibility(View.VISIBLE);
                    } else {
                        // When collapsed, the view is INVISIBLE rather than GONE. It keeps its
                        // place in the parent at height 0.
                        mExpandableView.setVisibility(View.INVISIBLE);
                    }
                    break;
                case View.INVISIBLE:
                    mExpandableView.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    mExpandableView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Get current width and measure all children without limitation
     *
     * @return The height the child view need to get the whole content displayed.
     */
    private int getExpandWholeHeight() {
        int wholeHeight = 0;

        if (mExpandableView != null) {
            // Measures at the button's exact width with unbounded height, which gives the height
            // needed to show all content.
            mExpandableView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            wholeHeight = mExpandableView.getMeasuredHeight();
        }

        return wholeHeight;
    }

    /**
     * @return The current height of {@link #mExpandableView}.
     */
    private int getCurrentExpandHeight() {
        // Returns the last laid-out height, not a pending layoutParams.height. A toggle during an
        // animation starts from whatever height was last drawn.
        return mExpandableView == null ? 0 : mExpandableView.getHeight();
    }

    /**
     * Set the height of the {@link #mExpandableView}.
     * 
     * @param height The new height of the {@link #mExpandableView}. Set 0 to hide completely.
     */
    private void setCurrentExpandHeight(int height) {
        if (mExpandableView != null) {
            final ViewGroup.LayoutParams layoutParams = mExpandableView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                mExpandableView.requestLayout();
            }
        }
    }

    /**
     * Set right toggle drawable up
     */
    @SuppressLint("InlinedApi")
    @SuppressWarnings("deprecation")
    private void setRightToggleDrawable(@Nullable Drawable rightToggleDrawable) {
        final Drawable[] compoundDrawables = getCompoundDrawables();

        // The array holds left, top, right and bottom. Only slot 2 is replaced. On API 17+ that
        // slot is set as the end drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], rightToggleDrawable, compoundDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], rightToggleDrawable, compoundDrawables[3]);
        }
    }

    /**
     * Set height of child from its current height to maximum height.
     * 
     * @param immediateFinish true to finish animation by its start. False to animate it.
     */
    private void startExpandAnimation(boolean immediateFinish) {
        if (mExpandableView != null) {
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            // mExpanded is already true here, so the view becomes visible before it starts to
            // grow.
            updateExpandVisibility();

            final int fromHeight = getCurrentExpandHeight();
            final int toHeight = getExpandWholeHeight();

            // Animates from the current height. Toggling mid-collapse grows from the partly
            // collapsed height rather than from 0.
            final ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final Integer value = (Integer) animation.getAnimatedValue();
                    setCurrentExpandHeight(value);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // nothing to do
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (mExpanded && mExpandListener != null) {
                        mExpandListener.onExpanded(ExpandableRadioButton.this);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // nothing to do
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // nothing to do
                }
            });

            final AnimatorSet animatorSet = new AnimatorSet();
            // Fades in alongside the height change with the default duration. Alpha always starts
            // at 0, even when expanding from a partial height.
            animatorSet.play(animator).with(ObjectAnimator.ofFloat(mExpandableView, "alpha", new float[] { 0.0f, 1.0f }));
            animatorSet.setInterpolator(new LinearInterpolator());

            mAnimatorSet = animatorSet;
            animatorSet.start();
            if (immediateFinish) {
                // Calling end() right after start() jumps to the final height and alpha. It also
                // invokes onAnimationEnd, so the expand listener is called without an animation
                // too.
                animatorSet.end();
            }
        }
    }

    /**
     * Set height of child from its current height to zero.
     * 
     * @param immediateFinish true to finish animation by its start. False to animate it.
     */
    private void startCollapseAnimation(boolean immediateFinish) {
        if (mExpandableView != null) {
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            final int fromHeight = getCurrentExpandHeight();
            final int toHeight = 0;

            final ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final Integer value = (Integer) animation.getAnimatedValue();
                    setCurrentExpandHeight(value);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // nothing to do
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Visibility is updated only after the height reaches 0. This keeps the view
                    // visible while it shrinks, then makes it INVISIBLE.
                    updateExpandVisibility();
                    if (!mExpanded && mExpandListener != null) {
                        mExpandListener.onCollapsed(ExpandableRadioButton.this);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // nothing to do
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // nothing to do
                }
            });

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator).with(ObjectAnimator.ofFloat(mExpandableView, "alpha", new float[] { 1.0f, 0.0f }));
            animatorSet.setInterpolator(new LinearInterpolator());

            mAnimatorSet = animatorSet;
            animatorSet.start();
            if (immediateFinish) {
                animatorSet.end();
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked of expanding/collapsing action of an
     * {@link de.prinorel.android.presentation.view.ExpandableRadioButton}.
     */
    public interface OnExpandListener {

        /**
         * Called when {@link de.prinorel.android.presentation.view.ExpandableRadioButton} is fully expanded.
         * 
         * @param radioButton The specific {@link de.prinorel.android.presentation.view.ExpandableRadioButton} which was expanded.
         */
        void onExpanded(ExpandableRadioButton radioButton);

        /**
         * Called when {@link de.prinorel.android.presentation.view.ExpandableRadioButton} is fully collapsed.
         * 
         * @param radioButton The specific {@link de.prinorel.android.presentation.view.ExpandableRadioButton} which was collapsed.
         */
        void onCollapsed(ExpandableRadioButton radioButton);

    }

}
