package de.prinorel.android.application.event;

import de.prinorel.android.data.dto.search.category.CategoryTreeItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.data.dto.search.category.CategoryTreeItem}.
 */
public class CategorySubListServiceEvent extends BaseEvent{

    /**
     * A list of category-tree-items JSON objects.
     */
    @Nullable
    public final List<CategoryTreeItem> categories;

    /**
     * The parameter is List<CategoryTreeItem> with no wildcard, so callers must pass exactly that
     * type. It is stored by reference and may be null.
     */
    public CategorySubListServiceEvent(@Nonnull Trace trace, @Nullable List<CategoryTreeItem> categories) {
        super(trace);
        this.categories = categories;
    }
}
