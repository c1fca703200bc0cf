/*
 * Each of the three constructors turns on indicator mode right after the superclass constructor.
 * The bar therefore shows a rating set from code but ignores touches, whether it is built in code
 * or inflated from a layout.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * Read-only rating bar showing review stars.
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context) {
        super(context);
        setIsIndicator(true);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
    }
}
