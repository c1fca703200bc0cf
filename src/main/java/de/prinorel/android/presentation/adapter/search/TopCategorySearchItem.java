/*
 * Search suggestion row carrying a top category; the adapter gives it its own view type but binds
 * it with the same holder class as categories.
 */
package de.prinorel.android.presentation.adapter.search;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import de.prinorel.android.data.dto.search.category.TopCategory;

@SuppressLint("ParcelCreator")
public class TopCategorySearchItem extends BaseSearchItem {

    public TopCategory topCategory;

    public TopCategorySearchItem(final @NonNull CharSequence text, final @NonNull TopCategory topCategory) {
        super(text);
        this.topCategory = topCategory;
    }

}
