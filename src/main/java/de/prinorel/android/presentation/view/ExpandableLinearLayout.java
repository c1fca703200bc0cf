package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

/**
 * Vertical layout whose first child is a header and whose other children are the content. A
 * click on the header shows or hides the content; it starts collapsed.
 */
public class ExpandableLinearLayout extends LinearLayout {

    /**
     * The first content child (the second child), or null while there is none.
     */
    @Nullable
    protected View mExpandedContentView;

    private View mHeaderView;
    private boolean mExpanded;
    private boolean mExpandable = true;

    private String mCollapsedText;
    private String mExpandedText;
    private TextView mTextChangerView;

    public ExpandableLinearLayout(Context context) {
        super(context);
        init();
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        if (getContext() instanceof AbstractFragmentActivity
                && ((AbstractFragmentActivity) getContext()).getActivityComponent() != null) {
            ((AbstractFragmentActivity) getContext()).getActivityComponent().getPresentationViewSubComponent().inject(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (getChildCount() == 1 || child == getChildAt(0)) {
            mHeaderView = child;
            mHeaderView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExpandable) {
                        setExpanded(!mExpanded);
                    }
                }
            });
            onHeaderViewUpdated();
        } else {
            if (child == getChildAt(1)) {
                mExpandedContentView = child;
            }
            child.setVisibility(mExpanded ? VISIBLE : GONE);
        }
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
        updateText();
        if (expanded) {
            onLayoutExpanded();
        } else {
            onLayoutCollapsed();
        }
    }

    /**
     * A layout that is not expandable shows its content and ignores header clicks.
     */
    public void setExpandable(boolean expandable) {
        mExpandable = expandable;
        if (!expandable) {
            expand();
        }
    }

    /**
     * Shows the first text on the given view while collapsed and the second while expanded.
     */
    public void setTextChanger(String collapsedText, String expandedText, TextView textView) {
        mCollapsedText = collapsedText;
        mExpandedText = expandedText;
        mTextChangerView = textView;
        updateText();
    }

    private void updateText() {
        if (mTextChangerView != null) {
            mTextChangerView.setText(mExpanded ? mExpandedText : mCollapsedText);
        }
    }

    protected void onLayoutExpanded() {
    }

    protected void onLayoutCollapsed() {
    }

    /**
     * Called when the header view has been (re)placed.
     */
    protected void onHeaderViewUpdated() {
    }
}
