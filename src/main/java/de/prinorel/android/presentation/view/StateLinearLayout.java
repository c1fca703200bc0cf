package de.prinorel.android.presentation.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * LinearLayout that takes the drawable state (pressed, focused) of its children.
 */
public class StateLinearLayout extends LinearLayout {

    public StateLinearLayout(Context context) {
        super(context);
        setAddStatesFromChildren(true);
    }
}
