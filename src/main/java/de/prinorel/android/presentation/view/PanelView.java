/*
 * Shows a title and a subtitle inside a FrameLayout and hides either line when it is set to null.
 * All constructors call init, which builds the child views that the setters and getters then read
 * and write.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;

/**
 * Simple panel view with title and subtitle.
 */
public class PanelView extends FrameLayout {

    private TextView mTitleView;
    private TextView mSubTitleView;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setTitle(@Nullable CharSequence title) {
        // A null title only hides the view and leaves its old text in place, so getTitle may
        // return text that is not on screen. An empty, non-null title is shown as an empty visible
        // line.
        if (title == null) {
            ViewUtils.changeViewVisibilities(View.GONE, mTitleView);
        } else {
            mTitleView.setText(title);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mTitleView);
        }
    }

    @NonNull
    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setSubTitle(@Nullable CharSequence subTitle) {
        // Same rule as setTitle: null hides the subtitle and keeps its old text.
        if (subTitle == null) {
            ViewUtils.changeViewVisibilities(View.GONE, mSubTitleView);
        } else {
            mSubTitleView.setText(subTitle);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mSubTitleView);
        }
    }

    @NonNull
    public CharSequence getSubTitle() {
        return mSubTitleView.getText();
    }

    private void init() {
        // Inflating with attachToRoot false lets this view supply layout params for the inflated
        // root, which is then added as the single child. findViewById on this still reaches the
        // nested text views.
        final View view = LayoutInflater
                .from(getContext()).inflate(R.layout.view_panel_view,
                        this, false);
        this.addView(view);
        mTitleView = (TextView) findViewById(R.id.view_panel_titleTextView);
        mSubTitleView = (TextView) findViewById(R.id.view_panel_subtitleTextView);
    }
}
