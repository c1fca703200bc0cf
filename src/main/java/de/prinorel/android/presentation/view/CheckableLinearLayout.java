package de.prinorel.android.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * LinearLayout row that can be checked (the store selection list marks the chosen store); the
 * checked state shows as the activated state.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        setActivated(checked);
    }

    @Override
    public boolean isChecked() {
        return isActivated();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
