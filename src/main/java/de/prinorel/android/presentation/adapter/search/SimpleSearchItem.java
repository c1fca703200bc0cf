/*
 * Search suggestion row with only display text, shown with the simple view type.
 */
package de.prinorel.android.presentation.adapter.search;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class SimpleSearchItem extends BaseSearchItem {
    public SimpleSearchItem(CharSequence text) {
        super(text);
    }
}
