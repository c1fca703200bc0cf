/*
 * Prefixes a bullet to each highlight text. A null highlight clears the view instead of showing a
 * lone bullet.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

/**
 * One product highlight, shown as a bullet point.
 */
public class HighlightsView extends AppCompatTextView {

    private static final String BULLET = "\u2022 ";

    public HighlightsView(Context context) {
        super(context);
    }

    public void setHighlightText(String highlightText) {
        setText(highlightText == null ? "" : BULLET + highlightText);
    }
}
