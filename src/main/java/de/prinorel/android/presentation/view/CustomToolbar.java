/*
 * Adds no behaviour to the support Toolbar. Each constructor hands its arguments to the matching
 * superclass constructor, so the class can be named in layouts and behaves exactly like the
 * support Toolbar.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The app's toolbar; a plain support Toolbar.
 */
public class CustomToolbar extends Toolbar {

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
