/*
 * LinearLayout fixed to vertical orientation that stacks ExpandableLinearLayout sections one below
 * the other.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical list of expandable sections.
 */
public class AccordionView extends LinearLayout {

    public AccordionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addSectionView(ExpandableLinearLayout sectionView) {
        // Each section matches the parent's width and wraps its content height.
        addView(sectionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
