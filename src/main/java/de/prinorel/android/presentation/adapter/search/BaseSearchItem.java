/*
 * Base for every search suggestion item; when mSpanned is set, SectionSearchAdapter shows it in
 * place of the plain text.
 */
package de.prinorel.android.presentation.adapter.search;

import android.text.Spanned;

import com.lapism.searchview.SearchItem;

public class BaseSearchItem extends SearchItem {

    protected Spanned mSpanned;

    public BaseSearchItem(final CharSequence text) {
        super(text);
    }

    public Spanned getSpanned() {
        return mSpanned;
    }

    public void setSpanned(final Spanned spanned) {
        mSpanned = spanned;
    }

}
