/*
 * Search suggestion that acts as a section heading owning a fixed list of sub-items, which
 * SectionSearchAdapter places right after the heading in its flat list.
 */
package de.prinorel.android.presentation.adapter.search;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("ParcelCreator")
public class SectionSearchItem extends BaseSearchItem {

    /**
     * Filled once from the constructor's list, so later changes to the caller's list do not reach
     * this item.
     */
    private final List<BaseSearchItem> mSubItems = new ArrayList<>();

    public SectionSearchItem(@NonNull final CharSequence text,
                             @NonNull final List<BaseSearchItem> subItems) {
        super(text);
        mSubItems.addAll(subItems);
    }

    /**
     * Returns a read-only view of the stored sub-items.
     */
    public List<BaseSearchItem> getSubItems() {
        return Collections.unmodifiableList(mSubItems);
    }

}
