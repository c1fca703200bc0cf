// Stand-in for com.lapism:searchview (not served on Maven Central): SearchItem, one row of the
// suggestion list, as far as the app uses it (text constructor, get_text(), get_icon()).
package com.lapism.searchview;

public class SearchItem {

    private final CharSequence mText;

    public SearchItem(final CharSequence text) {
        mText = text;
    }

    public CharSequence get_text() {
        return mText;
    }

    /**
     * Icon resource of the row; rows built from a text alone have none (0).
     */
    public int get_icon() {
        return 0;
    }
}
