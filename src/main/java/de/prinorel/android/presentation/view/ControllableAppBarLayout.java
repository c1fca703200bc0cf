/*
 * AppBarLayout that listens to its own offset changes. It sorts each offset into expanded,
 * collapsed or in between, and tells a listener only when that state changes.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * AppBarLayout that tells whether it is expanded, collapsed or in between.
 */
public class ControllableAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        COLLAPSED, EXPANDED, IDLE
    }

    public interface OnStateChangeListener {
        void onStateChange(@NonNull State state);
    }

    /**
     * Starts as EXPANDED, so the first callback at offset 0 notifies no one.
     */
    private State mState = State.EXPANDED;
    private OnStateChangeListener mOnStateChangeListener;

    public ControllableAppBarLayout(Context context) {
        super(context);
        addOnOffsetChangedListener(this);
    }

    public ControllableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener(this);
    }

    /**
     * With a null listener, state changes are still tracked but reported to no one.
     */
    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }

    public State getState() {
        return mState;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mState) {
            mState = state;
            if (mOnStateChangeListener != null) {
                mOnStateChangeListener.onStateChange(state);
            }
        }
    }
}
