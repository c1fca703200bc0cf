/*
 * Search suggestion row that carries the suggested category it stands for next to its display
 * text; SectionSearchAdapter gives it the category view type.
 */
package de.prinorel.android.presentation.adapter.search;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import de.prinorel.android.data.dto.search2.suggestion.SuggestedCategory;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;

@SuppressLint("ParcelCreator")
@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public class CategorySearchItem extends BaseSearchItem {

    /**
     * Public and assignable after construction, so code reading the item can reach the category
     * directly.
     */
    public SuggestedCategory category;

    public CategorySearchItem(final @NonNull CharSequence text, final @Nonnull SuggestedCategory category) {
        super(text);
        this.category = category;
    }

}
